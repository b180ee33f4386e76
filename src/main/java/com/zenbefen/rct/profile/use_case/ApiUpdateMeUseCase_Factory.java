/*
 * Supplies ApiUpdateMeUseCase objects that need both an AuthRepository and a UserDbManager, each
 * from its own provider. get() resolves both and passes them to newInstance(), which calls the
 * constructor with the repository first and the database manager second.
 */
package com.zenbefen.rct.profile.use_case;

import com.zenbefen.rct.auth.domain.repository.AuthRepository;
import com.zenbefen.rct.base.db.cache.UserDbManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUpdateMeUseCase_Factory implements Factory<ApiUpdateMeUseCase> {
  private final Provider<AuthRepository> repoProvider;

  private final Provider<UserDbManager> userDbProvider;

  public ApiUpdateMeUseCase_Factory(Provider<AuthRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    this.repoProvider = repoProvider;
    this.userDbProvider = userDbProvider;
  }

  @Override
  public ApiUpdateMeUseCase get() {
    // The two providers are queried in constructor order on every call, so each result is a new
    // use case holding whatever instances the providers return.
    return newInstance(repoProvider.get(), userDbProvider.get());
  }

  public static ApiUpdateMeUseCase_Factory create(Provider<AuthRepository> repoProvider,
      Provider<UserDbManager> userDbProvider) {
    return new ApiUpdateMeUseCase_Factory(repoProvider, userDbProvider);
  }

  public static ApiUpdateMeUseCase newInstance(AuthRepository repo, UserDbManager userDbManager) {
    return new ApiUpdateMeUseCase(repo, userDbManager);
  }
}
