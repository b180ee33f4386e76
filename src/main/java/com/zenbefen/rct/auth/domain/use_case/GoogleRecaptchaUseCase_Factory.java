/*
 * Supplies GoogleRecaptchaUseCase objects, which take no dependencies, so the factory has no state
 * and create() hands every caller the one shared factory.
 */
package com.zenbefen.rct.auth.domain.use_case;

import dagger.internal.Factory;

public final class GoogleRecaptchaUseCase_Factory implements Factory<GoogleRecaptchaUseCase> {
  @Override
  public GoogleRecaptchaUseCase get() {
    return newInstance();
  }

  public static GoogleRecaptchaUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleRecaptchaUseCase newInstance() {
    return new GoogleRecaptchaUseCase();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched by create(); Java class initialization runs
     * this once, even with concurrent callers.
     */
    private static final GoogleRecaptchaUseCase_Factory INSTANCE = new GoogleRecaptchaUseCase_Factory();
  }
}
