/*
 * Creates PostHomeWorkUseCase objects: get() obtains an RctRepository from the held provider and
 * newInstance constructs the use case with it.
 */
package com.zenbefen.rct.home.domain.use_case;

import com.zenbefen.rct.home.domain.repository.RctRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostHomeWorkUseCase_Factory implements Factory<PostHomeWorkUseCase> {
  private final Provider<RctRepository> repoProvider;

  public PostHomeWorkUseCase_Factory(Provider<RctRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostHomeWorkUseCase get() {
    // The repository is requested on every call and a separate use case is returned each time.
    return newInstance(repoProvider.get());
  }

  public static PostHomeWorkUseCase_Factory create(Provider<RctRepository> repoProvider) {
    return new PostHomeWorkUseCase_Factory(repoProvider);
  }

  public static PostHomeWorkUseCase newInstance(RctRepository repo) {
    return new PostHomeWorkUseCase(repo);
  }
}
