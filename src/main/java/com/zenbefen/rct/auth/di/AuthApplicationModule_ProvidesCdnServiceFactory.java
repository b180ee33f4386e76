/*
 * Turns a Retrofit instance into a CdnService through the AuthApplicationModule INSTANCE; get()
 * fetches Retrofit from its provider on each call and delegates to the static providesCdnService.
 */
package com.zenbefen.rct.auth.di;

import com.zenbefen.rct.auth.data.service.CdnService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthApplicationModule_ProvidesCdnServiceFactory implements Factory<CdnService> {
  private final Provider<Retrofit> retrofitProvider;

  public AuthApplicationModule_ProvidesCdnServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CdnService get() {
    return providesCdnService(retrofitProvider.get());
  }

  public static AuthApplicationModule_ProvidesCdnServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AuthApplicationModule_ProvidesCdnServiceFactory(retrofitProvider);
  }

  public static CdnService providesCdnService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, keeping a
    // null CdnService out of the graph.
    return Preconditions.checkNotNullFromProvides(AuthApplicationModule.INSTANCE.providesCdnService(retrofit));
  }
}
