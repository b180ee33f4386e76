/*
 * Supplies the balance Retrofit instance to Dagger: get() resolves a Retrofit.Builder from the
 * provider it was created with and passes it to NetworkModule.INSTANCE.providesBalanceClient.
 * Nothing is cached here, so each get() repeats the module call. A null result fails at once
 * through checkNotNullFromProvides.
 */
package com.zenbefen.rct.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesBalanceClientFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvidesBalanceClientFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesBalanceClient(builderProvider.get());
  }

  public static NetworkModule_ProvidesBalanceClientFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvidesBalanceClientFactory(builderProvider);
  }

  public static Retrofit providesBalanceClient(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesBalanceClient(builder));
  }
}
