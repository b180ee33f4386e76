/*
 * Registers BalanceViewModel in Hilt's view model map through two Dagger modules. BindsModule maps
 * the BalanceViewModel class key to the instance typed as ViewModel, and KeyModule puts the same
 * class key into the key set.
 */
package com.zenbefen.rct.points.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BalanceViewModel_HiltModules {
  private BalanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BalanceViewModel.class)
    public abstract ViewModel binds(BalanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(BalanceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
