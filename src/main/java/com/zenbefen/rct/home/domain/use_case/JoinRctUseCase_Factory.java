/*
 * Creates JoinRctUseCase objects with two dependencies, an RctRepository and a UserDbManager, each
 * drawn from its own provider when get() runs and passed to the constructor in that order.
 */
package com.zenbefen.rct.home.domain.use_case;

import com.zenbefen.rct.base.db.cache.UserDbManager;
import com.zenbefen.rct.home.domain.repository.RctRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinRctUseCase_Factory implements Factory<JoinRctUseCase> {
  private final Provider<RctRepository> repoProvider;

  private final Provider<UserDbManager> userDbProvider;

  public JoinRctUseCase_Factory(Provider<RctRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    this.repoProvider = repoProvider;
    this.userDbProvider = userDbProvider;
  }

  @Override
  public JoinRctUseCase get() {
    // Java evaluates the arguments left to right, so the repository is requested before the user
    // database, and an exception from either provider stops creation before the constructor runs.
    return newInstance(repoProvider.get(), userDbProvider.get());
  }

  public static JoinRctUseCase_Factory create(Provider<RctRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    return new JoinRctUseCase_Factory(repoProvider, userDbProvider);
  }

  public static JoinRctUseCase newInstance(RctRepository repo, UserDbManager userDb) {
    return new JoinRctUseCase(repo, userDb);
  }
}
