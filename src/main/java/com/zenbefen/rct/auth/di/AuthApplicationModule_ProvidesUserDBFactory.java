/*
 * Produces the UserDbManager by handing a Box<UserData> from its provider to
 * AuthApplicationModule.providesUserDB. Its input is the same Box<UserData> type that the module's
 * providesUserData method returns, which is built from an Android Context.
 */
package com.zenbefen.rct.auth.di;

import com.zenbefen.rct.base.db.cache.UserDbManager;
import com.zenbefen.rct.base.db.model.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;

import javax.inject.Provider;

public final class AuthApplicationModule_ProvidesUserDBFactory implements Factory<UserDbManager> {
  private final Provider<Box<UserData>> userDataBoxProvider;

  public AuthApplicationModule_ProvidesUserDBFactory(
      Provider<Box<UserData>> userDataBoxProvider) {
    this.userDataBoxProvider = userDataBoxProvider;
  }

  @Override
  public UserDbManager get() {
    return providesUserDB(userDataBoxProvider.get());
  }

  public static AuthApplicationModule_ProvidesUserDBFactory create(
      Provider<Box<UserData>> userDataBoxProvider) {
    return new AuthApplicationModule_ProvidesUserDBFactory(userDataBoxProvider);
  }

  public static UserDbManager providesUserDB(Box<UserData> userDataBox) {
    // The module result passes through checkNotNullFromProvides, so a null manager fails here with
    // a NullPointerException instead of later where the manager is used.
    return Preconditions.checkNotNullFromProvides(AuthApplicationModule.INSTANCE.providesUserDB(userDataBox));
  }
}
