/*
 * Creates GetBucketsUseCase objects: get() pulls an RctRepository from the held provider and
 * newInstance wraps it in a new use case.
 */
package com.zenbefen.rct.home.domain.use_case;

import com.zenbefen.rct.home.domain.repository.RctRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBucketsUseCase_Factory implements Factory<GetBucketsUseCase> {
  private final Provider<RctRepository> repoProvider;

  public GetBucketsUseCase_Factory(Provider<RctRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetBucketsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetBucketsUseCase_Factory create(Provider<RctRepository> repoProvider) {
    return new GetBucketsUseCase_Factory(repoProvider);
  }

  /**
   * Being static, newInstance lets code that already holds a repository build the use case without
   * any provider.
   */
  public static GetBucketsUseCase newInstance(RctRepository repo) {
    return new GetBucketsUseCase(repo);
  }
}
