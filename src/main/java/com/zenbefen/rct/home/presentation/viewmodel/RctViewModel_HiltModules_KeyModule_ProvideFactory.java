/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. The factory is stateless: create
 * returns one shared instance, which the holder class builds on first use. Both get and provide
 * return true, and get boxes the value.
 */
package com.zenbefen.rct.home.presentation.viewmodel;

import dagger.internal.Factory;

public final class RctViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RctViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RctViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RctViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RctViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
