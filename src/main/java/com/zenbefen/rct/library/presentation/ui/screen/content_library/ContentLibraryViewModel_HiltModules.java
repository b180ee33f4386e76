/*
 * Registers ContentLibraryViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the instance to the ViewModel map under its class key. KeyModule adds the same
 * class key, with the value true, to the key set. Private constructors keep any of these classes
 * from being instantiated directly.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContentLibraryViewModel_HiltModules {
  private ContentLibraryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ContentLibraryViewModel.class)
    public abstract ViewModel binds(ContentLibraryViewModel input);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ContentLibraryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
