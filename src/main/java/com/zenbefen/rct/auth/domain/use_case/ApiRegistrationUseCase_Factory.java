/*
 * Builds ApiRegistrationUseCase objects from an AuthRepository and a UserDbManager. The factory
 * stores only providers, so neither dependency is created until get() runs, and each get() asks
 * both providers again before calling the constructor through newInstance.
 */
package com.zenbefen.rct.auth.domain.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;
import com.zenbefen.rct.base.db.cache.UserDbManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRegistrationUseCase_Factory implements Factory<ApiRegistrationUseCase> {
  private final Provider<AuthRepository> repoProvider;

  private final Provider<UserDbManager> userDbProvider;

  public ApiRegistrationUseCase_Factory(Provider<AuthRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    this.repoProvider = repoProvider;
    this.userDbProvider = userDbProvider;
  }

  @Override
  public ApiRegistrationUseCase get() {
    // Arguments follow the constructor order: the repository first, the user database second.
    return newInstance(repoProvider.get(), userDbProvider.get());
  }

  public static ApiRegistrationUseCase_Factory create(Provider<AuthRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    return new ApiRegistrationUseCase_Factory(repoProvider, userDbProvider);
  }

  public static ApiRegistrationUseCase newInstance(AuthRepository repo, UserDbManager userDB) {
    return new ApiRegistrationUseCase(repo, userDB);
  }
}
