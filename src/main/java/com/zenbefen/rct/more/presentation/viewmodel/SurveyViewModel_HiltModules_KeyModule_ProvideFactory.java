/*
 * Dagger factory for the Boolean that SurveyViewModel's KeyModule adds to the view-model key map.
 * get and provide both delegate to KeyModule.provide(), and create returns a single shared
 * instance.
 */
package com.zenbefen.rct.more.presentation.viewmodel;

import dagger.internal.Factory;

public final class SurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SurveyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised on the first create() call, so the one instance is built lazily and
   * never again.
   */
  private static final class InstanceHolder {
    private static final SurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
