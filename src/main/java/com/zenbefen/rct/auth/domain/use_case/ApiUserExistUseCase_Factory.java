/*
 * Supplies ApiUserExistUseCase objects whose one dependency, an AuthRepository, is fetched from
 * the stored provider on each get().
 */
package com.zenbefen.rct.auth.domain.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUserExistUseCase_Factory implements Factory<ApiUserExistUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public ApiUserExistUseCase_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ApiUserExistUseCase get() {
    // No caching happens in this factory, so every call returns a newly constructed use case.
    return newInstance(repoProvider.get());
  }

  public static ApiUserExistUseCase_Factory create(Provider<AuthRepository> repoProvider) {
    return new ApiUserExistUseCase_Factory(repoProvider);
  }

  public static ApiUserExistUseCase newInstance(AuthRepository repo) {
    return new ApiUserExistUseCase(repo);
  }
}
