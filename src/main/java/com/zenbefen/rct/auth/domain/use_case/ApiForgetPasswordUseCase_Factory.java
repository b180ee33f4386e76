package com.zenbefen.rct.auth.domain.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiForgetPasswordUseCase_Factory implements Factory<ApiForgetPasswordUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public ApiForgetPasswordUseCase_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ApiForgetPasswordUseCase get() {
    // The repository is requested from its provider each time, so every get() yields a separate
    // ApiForgetPasswordUseCase.
    return newInstance(repoProvider.get());
  }

  public static ApiForgetPasswordUseCase_Factory create(Provider<AuthRepository> repoProvider) {
    return new ApiForgetPasswordUseCase_Factory(repoProvider);
  }

  public static ApiForgetPasswordUseCase newInstance(AuthRepository repo) {
    return new ApiForgetPasswordUseCase(repo);
  }
}
