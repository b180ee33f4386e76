/*
 * Builds ApiLogOutUseCase objects from an AuthRepository and a UserDbManager, both pulled from
 * providers on each get(). Because it holds providers rather than instances, neither dependency is
 * created until a use case is actually requested.
 */
package com.zenbefen.rct.auth.domain.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;
import com.zenbefen.rct.base.db.cache.UserDbManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiLogOutUseCase_Factory implements Factory<ApiLogOutUseCase> {
  private final Provider<AuthRepository> repoProvider;

  private final Provider<UserDbManager> userDbProvider;

  public ApiLogOutUseCase_Factory(Provider<AuthRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    this.repoProvider = repoProvider;
    this.userDbProvider = userDbProvider;
  }

  @Override
  public ApiLogOutUseCase get() {
    // Each call builds a fresh use case; the two dependencies are fetched in constructor order,
    // repository first, then the user database.
    return newInstance(repoProvider.get(), userDbProvider.get());
  }

  public static ApiLogOutUseCase_Factory create(Provider<AuthRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    return new ApiLogOutUseCase_Factory(repoProvider, userDbProvider);
  }

  public static ApiLogOutUseCase newInstance(AuthRepository repo, UserDbManager userDb) {
    return new ApiLogOutUseCase(repo, userDb);
  }
}
