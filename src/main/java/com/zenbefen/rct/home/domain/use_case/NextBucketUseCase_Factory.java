/*
 * Creates NextBucketUseCase objects: get() asks the held provider for an RctRepository and
 * newInstance builds the use case around it.
 */
package com.zenbefen.rct.home.domain.use_case;

import com.zenbefen.rct.home.domain.repository.RctRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextBucketUseCase_Factory implements Factory<NextBucketUseCase> {
  private final Provider<RctRepository> repoProvider;

  public NextBucketUseCase_Factory(Provider<RctRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public NextBucketUseCase get() {
    // A new use case results from each call, with the repository requested again from the
    // provider.
    return newInstance(repoProvider.get());
  }

  public static NextBucketUseCase_Factory create(Provider<RctRepository> repoProvider) {
    return new NextBucketUseCase_Factory(repoProvider);
  }

  public static NextBucketUseCase newInstance(RctRepository repo) {
    return new NextBucketUseCase(repo);
  }
}
