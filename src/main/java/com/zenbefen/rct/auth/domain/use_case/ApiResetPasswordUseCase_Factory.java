/*
 * Supplies ApiResetPasswordUseCase objects built around a single AuthRepository drawn from the
 * stored provider.
 */
package com.zenbefen.rct.auth.domain.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiResetPasswordUseCase_Factory implements Factory<ApiResetPasswordUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public ApiResetPasswordUseCase_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ApiResetPasswordUseCase get() {
    // The provider is consulted on each call and a new use case is returned every time; this class
    // holds no use case instance.
    return newInstance(repoProvider.get());
  }

  public static ApiResetPasswordUseCase_Factory create(Provider<AuthRepository> repoProvider) {
    return new ApiResetPasswordUseCase_Factory(repoProvider);
  }

  public static ApiResetPasswordUseCase newInstance(AuthRepository repo) {
    return new ApiResetPasswordUseCase(repo);
  }
}
