/*
 * Binds the repository interfaces to their implementations for Dagger. These providers have no
 * scope annotation, so each injection builds a new repository. Each of those repositories still
 * wraps the one singleton service provided by AuthApplicationModule.
 */
package com.zenbefen.rct.auth.di

import com.zenbefen.rct.auth.data.repository.AuthRepoImpl
import com.zenbefen.rct.auth.data.repository.ProfileRepoImpl
import com.zenbefen.rct.auth.data.service.AuthService
import com.zenbefen.rct.auth.data.service.CdnService
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.auth.domain.repository.CdnRepository
import dagger.Module
import dagger.Provides

@Module
object AuthModule {

    @Provides
    fun providesAuthRepo(authService: AuthService): AuthRepository {
        return AuthRepoImpl(authService)
    }

    @Provides
    fun providesCdnRepo(cdnService: CdnService): CdnRepository {
        return ProfileRepoImpl(cdnService)
    }
}
