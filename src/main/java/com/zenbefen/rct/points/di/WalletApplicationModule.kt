/*
 * Builds the balance service once per singleton component from the Retrofit instance marked
 * RetrofitForBalance, so both relative endpoint paths resolve against that instance's base URL.
 */
package com.zenbefen.rct.points.di

import com.zenbefen.rct.base.di.qualifier.RetrofitForBalance
import com.zenbefen.rct.points.data.service.BalanceService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object WalletApplicationModule {

    @Provides
    @Singleton
    fun providesBalanceService(@RetrofitForBalance retrofit: Retrofit): BalanceService {
        return retrofit.create(BalanceService::class.java)
    }
}
