/*
 * Supplies MobileNumberValidationUseCase objects, which need no dependencies; each get() returns a
 * new one through newInstance.
 */
package com.zenbefen.rct.auth.domain.use_case;

import dagger.internal.Factory;

public final class MobileNumberValidationUseCase_Factory implements Factory<MobileNumberValidationUseCase> {
  @Override
  public MobileNumberValidationUseCase get() {
    return newInstance();
  }

  public static MobileNumberValidationUseCase_Factory create() {
    // Returns the single holder instance, created lazily on the first call by Java class
    // initialization, which runs only once.
    return InstanceHolder.INSTANCE;
  }

  public static MobileNumberValidationUseCase newInstance() {
    return new MobileNumberValidationUseCase();
  }

  private static final class InstanceHolder {
    private static final MobileNumberValidationUseCase_Factory INSTANCE = new MobileNumberValidationUseCase_Factory();
  }
}
