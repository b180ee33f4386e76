/*
 * Produces ContactViewModel instances from three use cases. The constructor and create only keep
 * the providers; get() resolves all three on every call and forwards them to newInstance, which
 * alone calls the ContactViewModel constructor, so all three lists must keep one order.
 */
package com.zenbefen.rct.auth.presentation.viewmodel;

import com.zenbefen.rct.auth.domain.use_case.ApiUserExistUseCase;
import com.zenbefen.rct.auth.domain.use_case.GoogleRecaptchaUseCase;
import com.zenbefen.rct.auth.domain.use_case.MobileNumberValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<MobileNumberValidationUseCase> mobileNumberValidateUserCaseProvider;

  private final Provider<GoogleRecaptchaUseCase> googleRecaptchaUseCaseProvider;

  private final Provider<ApiUserExistUseCase> apiUserExistUseCaseProvider;

  /**
   * Stores providers without calling them; a null provider only fails later, when get() tries to
   * use it.
   */
  public ContactViewModel_Factory(
      Provider<MobileNumberValidationUseCase> mobileNumberValidateUserCaseProvider,
      Provider<GoogleRecaptchaUseCase> googleRecaptchaUseCaseProvider,
      Provider<ApiUserExistUseCase> apiUserExistUseCaseProvider) {
    this.mobileNumberValidateUserCaseProvider = mobileNumberValidateUserCaseProvider;
    this.googleRecaptchaUseCaseProvider = googleRecaptchaUseCaseProvider;
    this.apiUserExistUseCaseProvider = apiUserExistUseCaseProvider;
  }

  @Override
  public ContactViewModel get() {
    // Arguments are evaluated left to right, so the validator provider is asked first; if one
    // provider throws, the rest are skipped and nothing is built.
    return newInstance(mobileNumberValidateUserCaseProvider.get(), googleRecaptchaUseCaseProvider.get(), apiUserExistUseCaseProvider.get());
  }

  public static ContactViewModel_Factory create(
      Provider<MobileNumberValidationUseCase> mobileNumberValidateUserCaseProvider,
      Provider<GoogleRecaptchaUseCase> googleRecaptchaUseCaseProvider,
      Provider<ApiUserExistUseCase> apiUserExistUseCaseProvider) {
    return new ContactViewModel_Factory(mobileNumberValidateUserCaseProvider, googleRecaptchaUseCaseProvider, apiUserExistUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three use cases build the view model directly, skipping
   * providers entirely.
   */
  public static ContactViewModel newInstance(
      MobileNumberValidationUseCase mobileNumberValidateUserCase,
      GoogleRecaptchaUseCase googleRecaptchaUseCase, ApiUserExistUseCase apiUserExistUseCase) {
    return new ContactViewModel(mobileNumberValidateUserCase, googleRecaptchaUseCase, apiUserExistUseCase);
  }
}
