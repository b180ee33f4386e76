/*
 * Binds the AuthRepository interface for Dagger. An AuthService from the provider goes to
 * AuthModule.providesAuthRepo, and its return value is checked for null before use. Callers see
 * only the AuthRepository type, not the concrete class the module picks.
 */
package com.zenbefen.rct.auth.di;

import com.zenbefen.rct.auth.data.service.AuthService;
import com.zenbefen.rct.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidesAuthRepoFactory implements Factory<AuthRepository> {
  private final Provider<AuthService> authServiceProvider;

  public AuthModule_ProvidesAuthRepoFactory(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthRepository get() {
    return providesAuthRepo(authServiceProvider.get());
  }

  public static AuthModule_ProvidesAuthRepoFactory create(
      Provider<AuthService> authServiceProvider) {
    return new AuthModule_ProvidesAuthRepoFactory(authServiceProvider);
  }

  public static AuthRepository providesAuthRepo(AuthService authService) {
    // checkNotNullFromProvides throws a NullPointerException if providesAuthRepo returns null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.providesAuthRepo(authService));
  }
}
