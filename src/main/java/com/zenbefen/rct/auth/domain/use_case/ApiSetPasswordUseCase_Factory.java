/*
 * Builds ApiSetPasswordUseCase objects from an AuthRepository and a UserDbManager, each read from
 * its provider during get(). The static create mirrors the constructor, and newInstance serves
 * callers that already hold both dependencies.
 */
package com.zenbefen.rct.auth.domain.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;
import com.zenbefen.rct.base.db.cache.UserDbManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiSetPasswordUseCase_Factory implements Factory<ApiSetPasswordUseCase> {
  private final Provider<AuthRepository> repoProvider;

  private final Provider<UserDbManager> userDbProvider;

  public ApiSetPasswordUseCase_Factory(Provider<AuthRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    this.repoProvider = repoProvider;
    this.userDbProvider = userDbProvider;
  }

  @Override
  public ApiSetPasswordUseCase get() {
    // Two get() calls yield two separate use cases; the repository provider is read before the
    // user database provider.
    return newInstance(repoProvider.get(), userDbProvider.get());
  }

  public static ApiSetPasswordUseCase_Factory create(Provider<AuthRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    return new ApiSetPasswordUseCase_Factory(repoProvider, userDbProvider);
  }

  public static ApiSetPasswordUseCase newInstance(AuthRepository repo, UserDbManager userDB) {
    return new ApiSetPasswordUseCase(repo, userDB);
  }
}
