/*
 * Turns an OkHttpClient into a Retrofit.Builder: get() pulls the client from its provider on each
 * call and passes it to NetworkModule.INSTANCE.providesRetrofitBuilder. A null result fails at
 * once. Retrofit.Builder is the input type that the auth, balance, CDN, exam, RCT and survey
 * client factories take.
 */
package com.zenbefen.rct.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvidesRetrofitBuilderFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return providesRetrofitBuilder(clientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitBuilderFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvidesRetrofitBuilderFactory(clientProvider);
  }

  public static Retrofit.Builder providesRetrofitBuilder(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRetrofitBuilder(client));
  }
}
