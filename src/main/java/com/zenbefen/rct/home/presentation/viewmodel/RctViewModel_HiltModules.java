/*
 * Registers RctViewModel with Hilt's view model lookup through two Dagger modules. BindsModule
 * adds the instance to the ViewModel map under its class key. KeyModule adds the same class key,
 * with the value true, to the key set. The outer class has a private constructor and only groups
 * the two modules.
 */
package com.zenbefen.rct.home.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RctViewModel_HiltModules {
  private RctViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RctViewModel.class)
    public abstract ViewModel binds(RctViewModel input);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RctViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
