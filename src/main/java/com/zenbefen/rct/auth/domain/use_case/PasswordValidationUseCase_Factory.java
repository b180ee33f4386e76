/*
 * Supplies PasswordValidationUseCase objects, each created without arguments, through a stateless
 * factory that create() hands out as one shared instance.
 */
package com.zenbefen.rct.auth.domain.use_case;

import dagger.internal.Factory;

public final class PasswordValidationUseCase_Factory implements Factory<PasswordValidationUseCase> {
  @Override
  public PasswordValidationUseCase get() {
    // The shared factory still returns a new use case on every get(), not a cached one.
    return newInstance();
  }

  public static PasswordValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordValidationUseCase newInstance() {
    return new PasswordValidationUseCase();
  }

  private static final class InstanceHolder {
    private static final PasswordValidationUseCase_Factory INSTANCE = new PasswordValidationUseCase_Factory();
  }
}
