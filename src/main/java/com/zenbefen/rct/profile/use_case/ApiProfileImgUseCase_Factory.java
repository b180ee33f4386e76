/*
 * Supplies ApiProfileImgUseCase objects built on a CdnRepository rather than the AuthRepository
 * that the other profile use cases take. get() resolves the provider and forwards the result to
 * newInstance().
 */
package com.zenbefen.rct.profile.use_case;

import com.zenbefen.rct.auth.domain.repository.CdnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiProfileImgUseCase_Factory implements Factory<ApiProfileImgUseCase> {
  private final Provider<CdnRepository> repoProvider;

  public ApiProfileImgUseCase_Factory(Provider<CdnRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ApiProfileImgUseCase get() {
    // Each call builds a fresh use case; sharing of the CdnRepository depends on the provider
    // passed in.
    return newInstance(repoProvider.get());
  }

  public static ApiProfileImgUseCase_Factory create(Provider<CdnRepository> repoProvider) {
    return new ApiProfileImgUseCase_Factory(repoProvider);
  }

  public static ApiProfileImgUseCase newInstance(CdnRepository repo) {
    return new ApiProfileImgUseCase(repo);
  }
}
