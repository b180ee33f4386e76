/*
 * Supplies a SurveyRepository to Dagger by taking a SurveyService from the stored provider and
 * passing it to the providesSurveyRepo method of the SurveyModule singleton. get asks the provider
 * on every call and stores no repository of its own.
 */
package com.zenbefen.rct.more.di;

import com.zenbefen.rct.more.data.service.SurveyService;
import com.zenbefen.rct.more.domin.repository.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyModule_ProvidesSurveyRepoFactory implements Factory<SurveyRepository> {
  private final Provider<SurveyService> serviceProvider;

  public SurveyModule_ProvidesSurveyRepoFactory(Provider<SurveyService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SurveyRepository get() {
    return providesSurveyRepo(serviceProvider.get());
  }

  public static SurveyModule_ProvidesSurveyRepoFactory create(
      Provider<SurveyService> serviceProvider) {
    return new SurveyModule_ProvidesSurveyRepoFactory(serviceProvider);
  }

  public static SurveyRepository providesSurveyRepo(SurveyService service) {
    // A null return from the module method makes checkNotNullFromProvides throw, so a missing
    // repository fails here at injection time and not later in a use case.
    return Preconditions.checkNotNullFromProvides(SurveyModule.INSTANCE.providesSurveyRepo(service));
  }
}
