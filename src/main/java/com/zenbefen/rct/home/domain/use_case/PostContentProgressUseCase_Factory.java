/*
 * Creates PostContentProgressUseCase objects: get() resolves an RctRepository from the stored
 * provider and newInstance passes it to the use case constructor.
 */
package com.zenbefen.rct.home.domain.use_case;

import com.zenbefen.rct.home.domain.repository.RctRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostContentProgressUseCase_Factory implements Factory<PostContentProgressUseCase> {
  private final Provider<RctRepository> repoProvider;

  public PostContentProgressUseCase_Factory(Provider<RctRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostContentProgressUseCase get() {
    // Each call yields a fresh use case; whether the repository is shared between them depends on
    // the provider's scope.
    return newInstance(repoProvider.get());
  }

  public static PostContentProgressUseCase_Factory create(Provider<RctRepository> repoProvider) {
    return new PostContentProgressUseCase_Factory(repoProvider);
  }

  public static PostContentProgressUseCase newInstance(RctRepository repo) {
    return new PostContentProgressUseCase(repo);
  }
}
