/*
 * Creates GetRewardUseCase objects: get() takes an RctRepository from the held provider and
 * newInstance calls the use case constructor with it.
 */
package com.zenbefen.rct.home.domain.use_case;

import com.zenbefen.rct.home.domain.repository.RctRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRewardUseCase_Factory implements Factory<GetRewardUseCase> {
  private final Provider<RctRepository> repoProvider;

  public GetRewardUseCase_Factory(Provider<RctRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRewardUseCase get() {
    // Every call to get() creates a separate use case and requests the repository again from the
    // provider.
    return newInstance(repoProvider.get());
  }

  public static GetRewardUseCase_Factory create(Provider<RctRepository> repoProvider) {
    return new GetRewardUseCase_Factory(repoProvider);
  }

  public static GetRewardUseCase newInstance(RctRepository repo) {
    return new GetRewardUseCase(repo);
  }
}
