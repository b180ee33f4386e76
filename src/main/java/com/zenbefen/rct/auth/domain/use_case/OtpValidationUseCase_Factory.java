/*
 * Supplies OtpValidationUseCase objects; having no dependencies, the factory carries no fields and
 * is shared as one instance.
 */
package com.zenbefen.rct.auth.domain.use_case;

import dagger.internal.Factory;

public final class OtpValidationUseCase_Factory implements Factory<OtpValidationUseCase> {
  @Override
  public OtpValidationUseCase get() {
    return newInstance();
  }

  public static OtpValidationUseCase_Factory create() {
    // Every call returns the same factory, which is built lazily when InstanceHolder is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static OtpValidationUseCase newInstance() {
    return new OtpValidationUseCase();
  }

  private static final class InstanceHolder {
    private static final OtpValidationUseCase_Factory INSTANCE = new OtpValidationUseCase_Factory();
  }
}
