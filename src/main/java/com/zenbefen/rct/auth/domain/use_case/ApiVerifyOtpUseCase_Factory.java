/*
 * Supplies ApiVerifyOtpUseCase objects constructed around whatever AuthRepository the stored
 * provider returns when get() is called.
 */
package com.zenbefen.rct.auth.domain.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiVerifyOtpUseCase_Factory implements Factory<ApiVerifyOtpUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public ApiVerifyOtpUseCase_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ApiVerifyOtpUseCase get() {
    // The repository is requested anew on each call, and each call constructs a separate use case.
    return newInstance(repoProvider.get());
  }

  public static ApiVerifyOtpUseCase_Factory create(Provider<AuthRepository> repoProvider) {
    return new ApiVerifyOtpUseCase_Factory(repoProvider);
  }

  public static ApiVerifyOtpUseCase newInstance(AuthRepository repo) {
    return new ApiVerifyOtpUseCase(repo);
  }
}
