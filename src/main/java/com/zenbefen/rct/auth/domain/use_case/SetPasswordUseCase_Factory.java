/*
 * Supplies SetPasswordUseCase objects built with no arguments, using a stateless factory shared
 * across callers.
 */
package com.zenbefen.rct.auth.domain.use_case;

import dagger.internal.Factory;

public final class SetPasswordUseCase_Factory implements Factory<SetPasswordUseCase> {
  @Override
  public SetPasswordUseCase get() {
    return newInstance();
  }

  public static SetPasswordUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SetPasswordUseCase newInstance() {
    return new SetPasswordUseCase();
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily when create() first reads it; class initialization runs this exactly
     * once.
     */
    private static final SetPasswordUseCase_Factory INSTANCE = new SetPasswordUseCase_Factory();
  }
}
