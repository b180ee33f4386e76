/*
 * Registers SurveyViewModel in Hilt's view model map. BindsModule binds the instance as a
 * ViewModel under its class key. KeyModule adds the same class key to the Hilt key set, so Hilt
 * lists the type as injectable.
 */
package com.zenbefen.rct.more.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SurveyViewModel_HiltModules {
  private SurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SurveyViewModel.class)
    public abstract ViewModel binds(SurveyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SurveyViewModel.class)
    public static boolean provide() {
      // Returns true on every call, and the entry exists to place the class key in the key set.
      return true;
    }
  }
}
