/*
 * Supplies NameValidationUseCase objects with no dependencies, so get() simply constructs a new
 * one each time.
 */
package com.zenbefen.rct.auth.domain.use_case;

import dagger.internal.Factory;

public final class NameValidationUseCase_Factory implements Factory<NameValidationUseCase> {
  @Override
  public NameValidationUseCase get() {
    return newInstance();
  }

  public static NameValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NameValidationUseCase newInstance() {
    return new NameValidationUseCase();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first use by create(), giving one shared factory
     * instance.
     */
    private static final NameValidationUseCase_Factory INSTANCE = new NameValidationUseCase_Factory();
  }
}
