/*
 * Dagger module that binds SurveyRepository to SurveyRepoImpl. It is unscoped, so each injection
 * gets a new wrapper around the shared service.
 */
package com.zenbefen.rct.more.di

import com.zenbefen.rct.more.data.repository.SurveyRepoImpl
import com.zenbefen.rct.more.data.service.SurveyService
import com.zenbefen.rct.more.domin.repository.SurveyRepository
import dagger.Module
import dagger.Provides

@Module
object SurveyModule {
    @Provides
    fun providesSurveyRepo(
        service: SurveyService
    ): SurveyRepository {
        return SurveyRepoImpl(service)
    }
}
