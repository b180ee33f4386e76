/*
 * Binds ExamRepository to an ExamRepoImpl that wraps the injected ExamService. The binding has no
 * scope, so every injection gets a new repository.
 */
package com.zenbefen.rct.exam.di

import com.zenbefen.rct.exam.data.repository.ExamRepoImpl
import com.zenbefen.rct.exam.data.service.ExamService
import com.zenbefen.rct.exam.domain.repository.ExamRepository
import dagger.Module
import dagger.Provides

@Module
object ExamModule {

    @Provides
    fun providesAuthRepo(
        service: ExamService
    ) : ExamRepository {
        return ExamRepoImpl(
            service
        )
    }

}
