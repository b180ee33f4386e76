/*
 * Creates GetHomeWorkDetailsUseCase objects: get() obtains an RctRepository from the held provider
 * and newInstance constructs the use case with it.
 */
package com.zenbefen.rct.home.domain.use_case;

import com.zenbefen.rct.home.domain.repository.RctRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHomeWorkDetailsUseCase_Factory implements Factory<GetHomeWorkDetailsUseCase> {
  private final Provider<RctRepository> repoProvider;

  public GetHomeWorkDetailsUseCase_Factory(Provider<RctRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetHomeWorkDetailsUseCase get() {
    // A new use case is built on every call; the repository instance it receives depends on how
    // the provider is scoped.
    return newInstance(repoProvider.get());
  }

  public static GetHomeWorkDetailsUseCase_Factory create(Provider<RctRepository> repoProvider) {
    return new GetHomeWorkDetailsUseCase_Factory(repoProvider);
  }

  public static GetHomeWorkDetailsUseCase newInstance(RctRepository repo) {
    return new GetHomeWorkDetailsUseCase(repo);
  }
}
