/*
 * Builds the exam service for Dagger. get() takes a Retrofit from the provider and passes it to
 * the module's providesExamService, while the static methods let callers create the factory or
 * build the service directly.
 */
package com.zenbefen.rct.exam.di;

import com.zenbefen.rct.exam.data.service.ExamService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ExamApplicationModule_ProvidesExamServiceFactory implements Factory<ExamService> {
  private final Provider<Retrofit> retrofitProvider;

  public ExamApplicationModule_ProvidesExamServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExamService get() {
    // A Retrofit is requested on every call. Whether that is the same instance each time depends
    // on how the provider is scoped.
    return providesExamService(retrofitProvider.get());
  }

  public static ExamApplicationModule_ProvidesExamServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ExamApplicationModule_ProvidesExamServiceFactory(retrofitProvider);
  }

  public static ExamService providesExamService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(ExamApplicationModule.INSTANCE.providesExamService(retrofit));
  }
}
