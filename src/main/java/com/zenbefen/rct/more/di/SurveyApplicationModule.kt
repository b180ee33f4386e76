/*
 * Dagger module that builds SurveyService from the Retrofit instance tagged with the
 * RetrofitForSurvey qualifier.
 */
package com.zenbefen.rct.more.di

import com.zenbefen.rct.base.di.qualifier.RetrofitForSurvey
import com.zenbefen.rct.more.data.service.SurveyService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object SurveyApplicationModule {
    @Provides
    @Singleton
    fun providesSurveyService(
        @RetrofitForSurvey retrofit: Retrofit
    ): SurveyService {
        // With Singleton scope, every class that injects SurveyService shares this one generated
        // proxy within the component.
        return retrofit.create(SurveyService::class.java)
    }
}
