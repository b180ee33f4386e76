/*
 * Supplies the auth Retrofit instance to Dagger: each get() takes a Retrofit.Builder from its
 * provider and passes it to NetworkModule.INSTANCE.providesAuthClient. The factory keeps no
 * result, so every get() calls the module again. checkNotNullFromProvides turns a null from the
 * module into an exception.
 */
package com.zenbefen.rct.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAuthClientFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvidesAuthClientFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesAuthClient(builderProvider.get());
  }

  public static NetworkModule_ProvidesAuthClientFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvidesAuthClientFactory(builderProvider);
  }

  public static Retrofit providesAuthClient(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAuthClient(builder));
  }
}
