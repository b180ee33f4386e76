/*
 * Supplies ApiUpdatePostBodyUseCase objects backed by an AuthRepository from a stored provider.
 * get() resolves that provider and calls newInstance(), which builds the use case directly.
 */
package com.zenbefen.rct.profile.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUpdatePostBodyUseCase_Factory implements Factory<ApiUpdatePostBodyUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public ApiUpdatePostBodyUseCase_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ApiUpdatePostBodyUseCase get() {
    // The provider is asked again on every call and a new use case is built each time.
    return newInstance(repoProvider.get());
  }

  public static ApiUpdatePostBodyUseCase_Factory create(Provider<AuthRepository> repoProvider) {
    return new ApiUpdatePostBodyUseCase_Factory(repoProvider);
  }

  public static ApiUpdatePostBodyUseCase newInstance(AuthRepository repo) {
    return new ApiUpdatePostBodyUseCase(repo);
  }
}
