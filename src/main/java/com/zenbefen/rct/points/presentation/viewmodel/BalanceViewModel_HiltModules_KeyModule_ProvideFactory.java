/*
 * Wraps KeyModule.provide() as a Factory<Boolean> backed by a single shared instance. Both get()
 * and the static provide() delegate to the module, so the value they return is always true.
 */
package com.zenbefen.rct.points.presentation.viewmodel;

import dagger.internal.Factory;

public final class BalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BalanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class loads only on first use, so the instance is created lazily and
    // exactly once through class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BalanceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BalanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BalanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
