/*
 * Creates GetEnrolledPathsUseCase objects: get() fetches an RctRepository from the stored provider
 * and newInstance hands it to a new use case.
 */
package com.zenbefen.rct.home.domain.use_case;

import com.zenbefen.rct.home.domain.repository.RctRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEnrolledPathsUseCase_Factory implements Factory<GetEnrolledPathsUseCase> {
  private final Provider<RctRepository> repoProvider;

  public GetEnrolledPathsUseCase_Factory(Provider<RctRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetEnrolledPathsUseCase get() {
    // The provider is consulted on each get(), so repeated calls give separate use cases that may
    // or may not share a repository.
    return newInstance(repoProvider.get());
  }

  public static GetEnrolledPathsUseCase_Factory create(Provider<RctRepository> repoProvider) {
    return new GetEnrolledPathsUseCase_Factory(repoProvider);
  }

  public static GetEnrolledPathsUseCase newInstance(RctRepository repo) {
    return new GetEnrolledPathsUseCase(repo);
  }
}
