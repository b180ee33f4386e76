/*
 * Builds a UserDbManagerUseCase on demand: the provider is stored unread until get() pulls one
 * UserDbManager from it and passes it to newInstance, the only place here that calls the use case
 * constructor.
 */
package com.zenbefen.rct.auth.domain.use_case;

import com.zenbefen.rct.base.db.cache.UserDbManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDbManagerUseCase_Factory implements Factory<UserDbManagerUseCase> {
  private final Provider<UserDbManager> userDbProvider;

  public UserDbManagerUseCase_Factory(Provider<UserDbManager> userDbProvider) {
    this.userDbProvider = userDbProvider;
  }

  @Override
  public UserDbManagerUseCase get() {
    return newInstance(userDbProvider.get());
  }

  public static UserDbManagerUseCase_Factory create(Provider<UserDbManager> userDbProvider) {
    return new UserDbManagerUseCase_Factory(userDbProvider);
  }

  public static UserDbManagerUseCase newInstance(UserDbManager userDb) {
    return new UserDbManagerUseCase(userDb);
  }
}
