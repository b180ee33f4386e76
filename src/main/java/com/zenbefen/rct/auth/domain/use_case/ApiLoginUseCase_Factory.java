/*
 * Builds ApiLoginUseCase objects, pairing an AuthRepository with a UserDbManager taken from the
 * two stored providers. get() is the path Dagger uses, create wraps providers into a factory, and
 * newInstance takes ready instances.
 */
package com.zenbefen.rct.auth.domain.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;
import com.zenbefen.rct.base.db.cache.UserDbManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiLoginUseCase_Factory implements Factory<ApiLoginUseCase> {
  private final Provider<AuthRepository> repoProvider;

  private final Provider<UserDbManager> userDbProvider;

  public ApiLoginUseCase_Factory(Provider<AuthRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    this.repoProvider = repoProvider;
    this.userDbProvider = userDbProvider;
  }

  @Override
  public ApiLoginUseCase get() {
    // Nothing is cached, so two get() calls give two separate use cases, which may share
    // dependencies if the providers return the same ones.
    return newInstance(repoProvider.get(), userDbProvider.get());
  }

  public static ApiLoginUseCase_Factory create(Provider<AuthRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    return new ApiLoginUseCase_Factory(repoProvider, userDbProvider);
  }

  public static ApiLoginUseCase newInstance(AuthRepository repo, UserDbManager userDB) {
    return new ApiLoginUseCase(repo, userDB);
  }
}
