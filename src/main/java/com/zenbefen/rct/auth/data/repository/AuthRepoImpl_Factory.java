/*
 * Supplies AuthRepoImpl objects to Dagger by taking an AuthService from the stored provider and
 * passing it to the repository constructor.
 */
package com.zenbefen.rct.auth.data.repository;

import com.zenbefen.rct.auth.data.service.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepoImpl_Factory implements Factory<AuthRepoImpl> {
  private final Provider<AuthService> authServiceProvider;

  public AuthRepoImpl_Factory(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthRepoImpl get() {
    // The provider is asked on every call and nothing is cached here, so each get() returns a new
    // repository.
    return newInstance(authServiceProvider.get());
  }

  public static AuthRepoImpl_Factory create(Provider<AuthService> authServiceProvider) {
    return new AuthRepoImpl_Factory(authServiceProvider);
  }

  public static AuthRepoImpl newInstance(AuthService authService) {
    return new AuthRepoImpl(authService);
  }
}
