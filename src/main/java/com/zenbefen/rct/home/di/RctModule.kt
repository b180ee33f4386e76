/*
 * Binds the repository interface to RctRepoImpl and supplies NetworkUtils. Neither provider has a
 * scope, so each injection builds a new instance.
 */
package com.zenbefen.rct.home.di

import com.zenbefen.rct.base.utils.NetworkUtils
import com.zenbefen.rct.home.data.repository.RctRepoImpl
import com.zenbefen.rct.home.data.service.RctService
import com.zenbefen.rct.home.domain.repository.RctRepository
import dagger.Module
import dagger.Provides

@Module
object RctModule {

    @Provides
    fun providesRctRepo(rctService: RctService): RctRepository {
        return RctRepoImpl(rctService)
    }
    @Provides
    fun providesNetworkUtil(): NetworkUtils {
        return NetworkUtils()
    }

}
