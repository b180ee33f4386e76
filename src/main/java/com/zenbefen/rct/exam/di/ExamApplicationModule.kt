/*
 * Supplies one app-wide ExamService, which Retrofit builds from the interface using the Retrofit
 * instance tagged RetrofitForExam.
 */
package com.zenbefen.rct.exam.di

import com.zenbefen.rct.base.di.qualifier.RetrofitForExam
import com.zenbefen.rct.exam.data.service.ExamService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ExamApplicationModule {

    @Provides
    @Singleton
    fun providesExamService(@RetrofitForExam retrofit: Retrofit): ExamService {
        return retrofit.create(ExamService::class.java)
    }
}
