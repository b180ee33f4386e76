/*
 * Builds ApiExistingPasswordChangeUseCase objects from two dependencies, an AuthRepository and a
 * UserDbManager, each taken from its own provider when get() runs. The static create and
 * newInstance methods give the same wiring to callers that hold providers or ready instances.
 */
package com.zenbefen.rct.auth.domain.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;
import com.zenbefen.rct.base.db.cache.UserDbManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiExistingPasswordChangeUseCase_Factory implements Factory<ApiExistingPasswordChangeUseCase> {
  private final Provider<AuthRepository> repoProvider;

  private final Provider<UserDbManager> userDbProvider;

  public ApiExistingPasswordChangeUseCase_Factory(Provider<AuthRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    this.repoProvider = repoProvider;
    this.userDbProvider = userDbProvider;
  }

  @Override
  public ApiExistingPasswordChangeUseCase get() {
    // Both providers are read on every call, so each get() yields a new use case; the repository
    // is fetched before the user database, matching the constructor's argument order.
    return newInstance(repoProvider.get(), userDbProvider.get());
  }

  public static ApiExistingPasswordChangeUseCase_Factory create(
      Provider<AuthRepository> repoProvider, Provider<UserDbManager> userDbProvider) {
    return new ApiExistingPasswordChangeUseCase_Factory(repoProvider, userDbProvider);
  }

  public static ApiExistingPasswordChangeUseCase newInstance(AuthRepository repo,
      UserDbManager userDB) {
    return new ApiExistingPasswordChangeUseCase(repo, userDB);
  }
}
