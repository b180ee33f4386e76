/*
 * Supplies ApiGetMeUseCase objects built around an AuthRepository taken from a stored provider.
 * get() resolves the provider and calls newInstance(), which constructs the use case directly.
 */
package com.zenbefen.rct.profile.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiGetMeUseCase_Factory implements Factory<ApiGetMeUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public ApiGetMeUseCase_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ApiGetMeUseCase get() {
    // A new use case is created on every call, and the provider is queried again each time.
    return newInstance(repoProvider.get());
  }

  public static ApiGetMeUseCase_Factory create(Provider<AuthRepository> repoProvider) {
    return new ApiGetMeUseCase_Factory(repoProvider);
  }

  public static ApiGetMeUseCase newInstance(AuthRepository repo) {
    return new ApiGetMeUseCase(repo);
  }
}
