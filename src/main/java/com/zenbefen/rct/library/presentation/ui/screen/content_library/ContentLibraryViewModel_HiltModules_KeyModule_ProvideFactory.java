/*
 * Exposes ContentLibraryViewModel_HiltModules.KeyModule.provide as a Dagger factory of Boolean.
 * The factory holds no state, so create always returns the single instance that the holder class
 * builds on first use. Both get and provide yield true, and get boxes it.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library;

import dagger.internal.Factory;

public final class ContentLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentLibraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentLibraryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ContentLibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentLibraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
