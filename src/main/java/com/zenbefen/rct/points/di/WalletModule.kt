/*
 * Binds the domain BalanceRepository to BalanceRepoImpl. There is no scope annotation, so each
 * injection gets a new wrapper around the same singleton service.
 */
package com.zenbefen.rct.points.di

import com.zenbefen.rct.points.data.repository.BalanceRepoImpl
import com.zenbefen.rct.points.data.service.BalanceService
import com.zenbefen.rct.points.domain.repository.BalanceRepository
import dagger.Module
import dagger.Provides

@Module
object WalletModule {

    @Provides
    fun providesBalanceRepo(service: BalanceService): BalanceRepository {
        return BalanceRepoImpl(service)
    }
}
