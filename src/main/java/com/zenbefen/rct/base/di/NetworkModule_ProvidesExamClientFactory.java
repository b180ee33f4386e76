/*
 * Supplies the exam Retrofit instance to Dagger: each get() takes a Retrofit.Builder from its
 * provider and passes it to NetworkModule.INSTANCE.providesExamClient. The factory holds no
 * result, so each get() calls the module again. A null return is turned into an exception by
 * checkNotNullFromProvides.
 */
package com.zenbefen.rct.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesExamClientFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvidesExamClientFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesExamClient(builderProvider.get());
  }

  public static NetworkModule_ProvidesExamClientFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvidesExamClientFactory(builderProvider);
  }

  public static Retrofit providesExamClient(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesExamClient(builder));
  }
}
