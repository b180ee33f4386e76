/*
 * Supplies a SurveyService to Dagger by taking a Retrofit instance from the stored provider and
 * passing it to the providesSurveyService method of the SurveyApplicationModule singleton. get
 * asks the provider on every call and keeps nothing between calls.
 */
package com.zenbefen.rct.more.di;

import com.zenbefen.rct.more.data.service.SurveyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SurveyApplicationModule_ProvidesSurveyServiceFactory implements Factory<SurveyService> {
  private final Provider<Retrofit> retrofitProvider;

  public SurveyApplicationModule_ProvidesSurveyServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurveyService get() {
    return providesSurveyService(retrofitProvider.get());
  }

  public static SurveyApplicationModule_ProvidesSurveyServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SurveyApplicationModule_ProvidesSurveyServiceFactory(retrofitProvider);
  }

  public static SurveyService providesSurveyService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing service
    // fails here at injection time instead of at its first use.
    return Preconditions.checkNotNullFromProvides(SurveyApplicationModule.INSTANCE.providesSurveyService(retrofit));
  }
}
