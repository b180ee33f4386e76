/*
 * Supplies the RCT Retrofit instance to Dagger: each get() takes a Retrofit.Builder from its
 * provider and passes it to NetworkModule.INSTANCE.providesRctClient. Only the provider is stored,
 * so every get() calls the module again. checkNotNullFromProvides raises an exception if the
 * module returns null.
 */
package com.zenbefen.rct.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRctClientFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvidesRctClientFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesRctClient(builderProvider.get());
  }

  public static NetworkModule_ProvidesRctClientFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvidesRctClientFactory(builderProvider);
  }

  public static Retrofit providesRctClient(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRctClient(builder));
  }
}
