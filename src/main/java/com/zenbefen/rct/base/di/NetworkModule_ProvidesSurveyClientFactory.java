/*
 * Supplies the survey Retrofit instance to Dagger: get() resolves a Retrofit.Builder from its
 * provider and passes it to NetworkModule.INSTANCE.providesSurveyClient. Since the factory keeps
 * no result, each get() makes the module call again. A null result is turned into an exception by
 * checkNotNullFromProvides.
 */
package com.zenbefen.rct.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSurveyClientFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvidesSurveyClientFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesSurveyClient(builderProvider.get());
  }

  public static NetworkModule_ProvidesSurveyClientFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvidesSurveyClientFactory(builderProvider);
  }

  public static Retrofit providesSurveyClient(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSurveyClient(builder));
  }
}
