/*
 * Supplies one RctService per component, generated by Retrofit from the interface using the
 * Retrofit instance bound under the RetrofitForRCT qualifier.
 */
package com.zenbefen.rct.home.di

import com.zenbefen.rct.base.di.qualifier.RetrofitForRCT
import com.zenbefen.rct.home.data.service.RctService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object RctApplicationModule {

    @Provides
    @Singleton
    fun providesRctService(@RetrofitForRCT retrofit: Retrofit): RctService {
        return retrofit.create(RctService::class.java)
    }

}
