/*
 * Creates GetContentDetailsUseCase objects: get() resolves an RctRepository from the held provider
 * and newInstance passes it to the use case constructor.
 */
package com.zenbefen.rct.home.domain.use_case;

import com.zenbefen.rct.home.domain.repository.RctRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContentDetailsUseCase_Factory implements Factory<GetContentDetailsUseCase> {
  private final Provider<RctRepository> repoProvider;

  public GetContentDetailsUseCase_Factory(Provider<RctRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetContentDetailsUseCase get() {
    // Each call builds a fresh use case around whatever repository the provider returns at that
    // moment.
    return newInstance(repoProvider.get());
  }

  public static GetContentDetailsUseCase_Factory create(Provider<RctRepository> repoProvider) {
    return new GetContentDetailsUseCase_Factory(repoProvider);
  }

  public static GetContentDetailsUseCase newInstance(RctRepository repo) {
    return new GetContentDetailsUseCase(repo);
  }
}
