/*
 * Fills the dbManager field of an AuthActivity: injectMembers asks the provider for a
 * UserDbManager at injection time and hands it to the static injectDbManager.
 */
package com.zenbefen.rct.auth.presentation.ui.screen;

import com.zenbefen.rct.base.db.cache.UserDbManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<UserDbManager> dbManagerProvider;

  public AuthActivity_MembersInjector(Provider<UserDbManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  public static MembersInjector<AuthActivity> create(Provider<UserDbManager> dbManagerProvider) {
    return new AuthActivity_MembersInjector(dbManagerProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    injectDbManager(instance, dbManagerProvider.get());
  }

  /**
   * Writes the field directly, so dbManager must stay visible to this package; callers can also
   * pass a chosen instance without any provider.
   */
  public static void injectDbManager(AuthActivity instance, UserDbManager dbManager) {
    instance.dbManager = dbManager;
  }
}
