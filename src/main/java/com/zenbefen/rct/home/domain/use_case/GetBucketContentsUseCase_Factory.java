/*
 * Creates GetBucketContentsUseCase objects: get() resolves an RctRepository from the held provider
 * and passes it to newInstance, which calls the constructor directly.
 */
package com.zenbefen.rct.home.domain.use_case;

import com.zenbefen.rct.home.domain.repository.RctRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBucketContentsUseCase_Factory implements Factory<GetBucketContentsUseCase> {
  private final Provider<RctRepository> repoProvider;

  public GetBucketContentsUseCase_Factory(Provider<RctRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetBucketContentsUseCase get() {
    // A repository is requested on every call and a new use case is built each time; any sharing
    // of the repository comes from the provider's scope.
    return newInstance(repoProvider.get());
  }

  public static GetBucketContentsUseCase_Factory create(Provider<RctRepository> repoProvider) {
    return new GetBucketContentsUseCase_Factory(repoProvider);
  }

  public static GetBucketContentsUseCase newInstance(RctRepository repo) {
    return new GetBucketContentsUseCase(repo);
  }
}
