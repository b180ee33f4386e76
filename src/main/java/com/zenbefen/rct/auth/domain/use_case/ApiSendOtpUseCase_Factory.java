/*
 * Supplies ApiSendOtpUseCase objects, each constructed with the AuthRepository the stored provider
 * returns at call time.
 */
package com.zenbefen.rct.auth.domain.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiSendOtpUseCase_Factory implements Factory<ApiSendOtpUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public ApiSendOtpUseCase_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ApiSendOtpUseCase get() {
    // Because get() delegates to newInstance, both paths build the use case the same way.
    return newInstance(repoProvider.get());
  }

  public static ApiSendOtpUseCase_Factory create(Provider<AuthRepository> repoProvider) {
    return new ApiSendOtpUseCase_Factory(repoProvider);
  }

  public static ApiSendOtpUseCase newInstance(AuthRepository repo) {
    return new ApiSendOtpUseCase(repo);
  }
}
