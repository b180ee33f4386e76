/*
 * Builds the OkHttpClient for Dagger from two Interceptor providers, named interceptor and header.
 * get() resolves both providers in that order on every call and passes them to
 * NetworkModule.INSTANCE.providesClient. checkNotNullFromProvides fails at once if the module
 * returns null.
 */
package com.zenbefen.rct.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> headerProvider;

  public NetworkModule_ProvidesClientFactory(Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> headerProvider) {
    this.interceptorProvider = interceptorProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesClient(interceptorProvider.get(), headerProvider.get());
  }

  public static NetworkModule_ProvidesClientFactory create(
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> headerProvider) {
    return new NetworkModule_ProvidesClientFactory(interceptorProvider, headerProvider);
  }

  /**
   * Both parameters are of type Interceptor, so swapping them would still compile. The first must
   * come from interceptorProvider and the second from headerProvider.
   */
  public static OkHttpClient providesClient(Interceptor interceptor, Interceptor header) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesClient(interceptor, header));
  }
}
