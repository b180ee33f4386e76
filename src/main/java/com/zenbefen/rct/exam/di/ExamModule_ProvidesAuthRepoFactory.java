/*
 * Builds the exam repository for Dagger. get() takes an exam service from the provider and hands
 * it to the module's providesAuthRepo, and the static methods create the factory or build the
 * repository directly.
 */
package com.zenbefen.rct.exam.di;

import com.zenbefen.rct.exam.data.service.ExamService;
import com.zenbefen.rct.exam.domain.repository.ExamRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExamModule_ProvidesAuthRepoFactory implements Factory<ExamRepository> {
  private final Provider<ExamService> serviceProvider;

  public ExamModule_ProvidesAuthRepoFactory(Provider<ExamService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ExamRepository get() {
    // The service is requested again on every call and is not cached here.
    return providesAuthRepo(serviceProvider.get());
  }

  public static ExamModule_ProvidesAuthRepoFactory create(Provider<ExamService> serviceProvider) {
    return new ExamModule_ProvidesAuthRepoFactory(serviceProvider);
  }

  public static ExamRepository providesAuthRepo(ExamService service) {
    // A null result from the module method throws here, so no null repository is handed out.
    return Preconditions.checkNotNullFromProvides(ExamModule.INSTANCE.providesAuthRepo(service));
  }
}
