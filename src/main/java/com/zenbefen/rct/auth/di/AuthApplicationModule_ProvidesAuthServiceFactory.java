/*
 * Turns a Retrofit instance into an AuthService through the AuthApplicationModule INSTANCE for
 * Dagger's object graph. get() pulls Retrofit from its provider and delegates to the static
 * providesAuthService, which callers holding a Retrofit can also use directly.
 */
package com.zenbefen.rct.auth.di;

import com.zenbefen.rct.auth.data.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthApplicationModule_ProvidesAuthServiceFactory implements Factory<AuthService> {
  private final Provider<Retrofit> retrofitProvider;

  public AuthApplicationModule_ProvidesAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return providesAuthService(retrofitProvider.get());
  }

  public static AuthApplicationModule_ProvidesAuthServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AuthApplicationModule_ProvidesAuthServiceFactory(retrofitProvider);
  }

  public static AuthService providesAuthService(Retrofit retrofit) {
    // A null from the module method is rejected by checkNotNullFromProvides with a
    // NullPointerException, so a null AuthService never reaches the code that receives it.
    return Preconditions.checkNotNullFromProvides(AuthApplicationModule.INSTANCE.providesAuthService(retrofit));
  }
}
