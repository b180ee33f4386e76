/*
 * Supplies the CDN Retrofit instance to Dagger: each get() takes a Retrofit.Builder from its
 * provider and passes it to NetworkModule.INSTANCE.providesCdnClient. The factory stores only the
 * provider, so every get() calls the module again. checkNotNullFromProvides rejects a null result
 * with an exception.
 */
package com.zenbefen.rct.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesCdnClientFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvidesCdnClientFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesCdnClient(builderProvider.get());
  }

  public static NetworkModule_ProvidesCdnClientFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvidesCdnClientFactory(builderProvider);
  }

  public static Retrofit providesCdnClient(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesCdnClient(builder));
  }
}
