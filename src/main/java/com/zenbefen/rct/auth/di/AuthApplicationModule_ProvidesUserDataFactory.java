/*
 * Opens an ObjectBox Box<UserData> for Dagger by passing an Android Context from its provider to
 * AuthApplicationModule.providesUserData; that box type is the input the UserDbManager factory
 * takes.
 */
package com.zenbefen.rct.auth.di;

import android.content.Context;

import com.zenbefen.rct.base.db.model.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;

import javax.inject.Provider;

public final class AuthApplicationModule_ProvidesUserDataFactory implements Factory<Box<UserData>> {
  private final Provider<Context> contextProvider;

  public AuthApplicationModule_ProvidesUserDataFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Box<UserData> get() {
    return providesUserData(contextProvider.get());
  }

  public static AuthApplicationModule_ProvidesUserDataFactory create(
      Provider<Context> contextProvider) {
    return new AuthApplicationModule_ProvidesUserDataFactory(contextProvider);
  }

  public static Box<UserData> providesUserData(Context context) {
    // A null box from the module is turned into a NullPointerException by checkNotNullFromProvides
    // rather than being handed on.
    return Preconditions.checkNotNullFromProvides(AuthApplicationModule.INSTANCE.providesUserData(context));
  }
}
