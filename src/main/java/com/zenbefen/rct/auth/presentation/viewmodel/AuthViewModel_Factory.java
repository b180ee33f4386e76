/*
 * Assembles an AuthViewModel from seventeen use-case dependencies. The constructor and create only
 * store one provider per dependency, and nothing is resolved until get() calls every provider and
 * passes the results to newInstance. newInstance is the only place in this class that calls the
 * AuthViewModel constructor, so its parameter order must match that constructor's. Each dependency
 * therefore appears in six parallel lists (fields, constructor parameters and assignments, create,
 * get and newInstance), which must be kept in step.
 */
package com.zenbefen.rct.auth.presentation.viewmodel;

import com.zenbefen.rct.auth.domain.use_case.ApiExistingPasswordChangeUseCase;
import com.zenbefen.rct.auth.domain.use_case.ApiForgetPasswordUseCase;
import com.zenbefen.rct.auth.domain.use_case.ApiLogOutUseCase;
import com.zenbefen.rct.auth.domain.use_case.ApiLoginUseCase;
import com.zenbefen.rct.auth.domain.use_case.ApiRegistrationUseCase;
import com.zenbefen.rct.auth.domain.use_case.ApiResetPasswordUseCase;
import com.zenbefen.rct.auth.domain.use_case.ApiSendOtpUseCase;
import com.zenbefen.rct.auth.domain.use_case.ApiSetPasswordUseCase;
import com.zenbefen.rct.auth.domain.use_case.ApiUserExistUseCase;
import com.zenbefen.rct.auth.domain.use_case.ApiVerifyOtpUseCase;
import com.zenbefen.rct.auth.domain.use_case.GoogleRecaptchaUseCase;
import com.zenbefen.rct.auth.domain.use_case.MobileNumberValidationUseCase;
import com.zenbefen.rct.auth.domain.use_case.NameValidationUseCase;
import com.zenbefen.rct.auth.domain.use_case.OtpValidationUseCase;
import com.zenbefen.rct.auth.domain.use_case.PasswordValidationUseCase;
import com.zenbefen.rct.auth.domain.use_case.SetPasswordUseCase;
import com.zenbefen.rct.auth.domain.use_case.UserDbManagerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance holds providers only, so one factory can build any number of view models; whether
 * those view models share use-case objects depends on how each provider is bound, not on this
 * class.
 */
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  /**
   * When adding a dependency, add a field here, a constructor parameter and assignment, a create
   * parameter, a get() call inside get() and a newInstance parameter, all in the same slot, then
   * pass it to the AuthViewModel constructor in that slot too.
   */
  private final Provider<MobileNumberValidationUseCase> mobileNumberValidateUserCaseProvider;

  private final Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider;

  private final Provider<OtpValidationUseCase> otpValidationUseCaseProvider;

  private final Provider<SetPasswordUseCase> setPasswordUseCaseProvider;

  private final Provider<NameValidationUseCase> nameValidationUseCaseProvider;

  private final Provider<GoogleRecaptchaUseCase> googleRecaptchaUseCaseProvider;

  private final Provider<ApiUserExistUseCase> apiUserExistUseCaseProvider;

  private final Provider<ApiLoginUseCase> apiLoginUseCaseProvider;

  private final Provider<ApiForgetPasswordUseCase> apiForgetPasswordUseCaseProvider;

  private final Provider<ApiVerifyOtpUseCase> apiVerifyOtpUseCaseProvider;

  private final Provider<ApiResetPasswordUseCase> apiResetPasswordUseCaseProvider;

  private final Provider<ApiSetPasswordUseCase> apiSetPasswordUseCaseProvider;

  private final Provider<ApiSendOtpUseCase> apiSendOtpUseCaseProvider;

  private final Provider<ApiRegistrationUseCase> apiRegistrationUseCaseProvider;

  private final Provider<ApiLogOutUseCase> apiLogOutUseCaseProvider;

  private final Provider<ApiExistingPasswordChangeUseCase> existingPasswordChangeUseCaseProvider;

  private final Provider<UserDbManagerUseCase> userDbManagerUseCaseProvider;

  /**
   * Only stores the providers, so building the factory never constructs a use case; a null
   * provider is not rejected here and only surfaces as a NullPointerException when get() calls it.
   */
  public AuthViewModel_Factory(Provider<MobileNumberValidationUseCase> mobileNumberValidateUserCaseProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<OtpValidationUseCase> otpValidationUseCaseProvider,
      Provider<SetPasswordUseCase> setPasswordUseCaseProvider,
      Provider<NameValidationUseCase> nameValidationUseCaseProvider,
      Provider<GoogleRecaptchaUseCase> googleRecaptchaUseCaseProvider,
      Provider<ApiUserExistUseCase> apiUserExistUseCaseProvider,
      Provider<ApiLoginUseCase> apiLoginUseCaseProvider,
      Provider<ApiForgetPasswordUseCase> apiForgetPasswordUseCaseProvider,
      Provider<ApiVerifyOtpUseCase> apiVerifyOtpUseCaseProvider,
      Provider<ApiResetPasswordUseCase> apiResetPasswordUseCaseProvider,
      Provider<ApiSetPasswordUseCase> apiSetPasswordUseCaseProvider,
      Provider<ApiSendOtpUseCase> apiSendOtpUseCaseProvider,
      Provider<ApiRegistrationUseCase> apiRegistrationUseCaseProvider,
      Provider<ApiLogOutUseCase> apiLogOutUseCaseProvider,
      Provider<ApiExistingPasswordChangeUseCase> existingPasswordChangeUseCaseProvider,
      Provider<UserDbManagerUseCase> userDbManagerUseCaseProvider) {
    // Each parameter goes to the field of the same name; since all seventeen provider types
    // differ, a swapped pair fails to compile instead of wiring the wrong dependency.
    this.mobileNumberValidateUserCaseProvider = mobileNumberValidateUserCaseProvider;
    this.passwordValidationUseCaseProvider = passwordValidationUseCaseProvider;
    this.otpValidationUseCaseProvider = otpValidationUseCaseProvider;
    this.setPasswordUseCaseProvider = setPasswordUseCaseProvider;
    this.nameValidationUseCaseProvider = nameValidationUseCaseProvider;
    this.googleRecaptchaUseCaseProvider = googleRecaptchaUseCaseProvider;
    this.apiUserExistUseCaseProvider = apiUserExistUseCaseProvider;
    this.apiLoginUseCaseProvider = apiLoginUseCaseProvider;
    this.apiForgetPasswordUseCaseProvider = apiForgetPasswordUseCaseProvider;
    this.apiVerifyOtpUseCaseProvider = apiVerifyOtpUseCaseProvider;
    this.apiResetPasswordUseCaseProvider = apiResetPasswordUseCaseProvider;
    this.apiSetPasswordUseCaseProvider = apiSetPasswordUseCaseProvider;
    this.apiSendOtpUseCaseProvider = apiSendOtpUseCaseProvider;
    this.apiRegistrationUseCaseProvider = apiRegistrationUseCaseProvider;
    this.apiLogOutUseCaseProvider = apiLogOutUseCaseProvider;
    this.existingPasswordChangeUseCaseProvider = existingPasswordChangeUseCaseProvider;
    this.userDbManagerUseCaseProvider = userDbManagerUseCaseProvider;
  }

  /**
   * Runs every time a view model is requested, asking all seventeen providers again on each call
   * rather than reusing earlier results.
   */
  @Override
  public AuthViewModel get() {
    // Java evaluates these arguments left to right, so the mobile-number provider is asked first
    // and the user-database provider last; if any provider throws, the ones after it are not
    // called and no view model is created.
    return newInstance(mobileNumberValidateUserCaseProvider.get(), passwordValidationUseCaseProvider.get(), otpValidationUseCaseProvider.get(), setPasswordUseCaseProvider.get(), nameValidationUseCaseProvider.get(), googleRecaptchaUseCaseProvider.get(), apiUserExistUseCaseProvider.get(), apiLoginUseCaseProvider.get(), apiForgetPasswordUseCaseProvider.get(), apiVerifyOtpUseCaseProvider.get(), apiResetPasswordUseCaseProvider.get(), apiSetPasswordUseCaseProvider.get(), apiSendOtpUseCaseProvider.get(), apiRegistrationUseCaseProvider.get(), apiLogOutUseCaseProvider.get(), existingPasswordChangeUseCaseProvider.get(), userDbManagerUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory, adding no checks or
   * caching beyond what the constructor does.
   */
  public static AuthViewModel_Factory create(
      Provider<MobileNumberValidationUseCase> mobileNumberValidateUserCaseProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<OtpValidationUseCase> otpValidationUseCaseProvider,
      Provider<SetPasswordUseCase> setPasswordUseCaseProvider,
      Provider<NameValidationUseCase> nameValidationUseCaseProvider,
      Provider<GoogleRecaptchaUseCase> googleRecaptchaUseCaseProvider,
      Provider<ApiUserExistUseCase> apiUserExistUseCaseProvider,
      Provider<ApiLoginUseCase> apiLoginUseCaseProvider,
      Provider<ApiForgetPasswordUseCase> apiForgetPasswordUseCaseProvider,
      Provider<ApiVerifyOtpUseCase> apiVerifyOtpUseCaseProvider,
      Provider<ApiResetPasswordUseCase> apiResetPasswordUseCaseProvider,
      Provider<ApiSetPasswordUseCase> apiSetPasswordUseCaseProvider,
      Provider<ApiSendOtpUseCase> apiSendOtpUseCaseProvider,
      Provider<ApiRegistrationUseCase> apiRegistrationUseCaseProvider,
      Provider<ApiLogOutUseCase> apiLogOutUseCaseProvider,
      Provider<ApiExistingPasswordChangeUseCase> existingPasswordChangeUseCaseProvider,
      Provider<UserDbManagerUseCase> userDbManagerUseCaseProvider) {
    // Arguments pass through unchanged in the constructor's order, so the same slot rule applies
    // here as for the fields.
    return new AuthViewModel_Factory(mobileNumberValidateUserCaseProvider, passwordValidationUseCaseProvider, otpValidationUseCaseProvider, setPasswordUseCaseProvider, nameValidationUseCaseProvider, googleRecaptchaUseCaseProvider, apiUserExistUseCaseProvider, apiLoginUseCaseProvider, apiForgetPasswordUseCaseProvider, apiVerifyOtpUseCaseProvider, apiResetPasswordUseCaseProvider, apiSetPasswordUseCaseProvider, apiSendOtpUseCaseProvider, apiRegistrationUseCaseProvider, apiLogOutUseCaseProvider, existingPasswordChangeUseCaseProvider, userDbManagerUseCaseProvider);
  }

  /**
   * Builds a view model from ready instances without touching any provider, for callers that
   * already hold the seventeen dependencies; get() also routes through here.
   */
  public static AuthViewModel newInstance(MobileNumberValidationUseCase mobileNumberValidateUserCase,
      PasswordValidationUseCase passwordValidationUseCase,
      OtpValidationUseCase otpValidationUseCase, SetPasswordUseCase setPasswordUseCase,
      NameValidationUseCase nameValidationUseCase,
      GoogleRecaptchaUseCase googleRecaptchaUseCase, ApiUserExistUseCase apiUserExistUseCase,
      ApiLoginUseCase apiLoginUseCase, ApiForgetPasswordUseCase apiForgetPasswordUseCase,
      ApiVerifyOtpUseCase apiVerifyOtpUseCase, ApiResetPasswordUseCase apiResetPasswordUseCase,
      ApiSetPasswordUseCase apiSetPasswordUseCase, ApiSendOtpUseCase apiSendOtpUseCase,
      ApiRegistrationUseCase apiRegistrationUseCase, ApiLogOutUseCase apiLogOutUseCase,
      ApiExistingPasswordChangeUseCase existingPasswordChangeUseCase,
      UserDbManagerUseCase userDbManagerUseCase) {
    // Positional call into the AuthViewModel constructor; because every argument type is distinct,
    // a change to that constructor's parameter list shows up here as a compile error.
    return new AuthViewModel(mobileNumberValidateUserCase, passwordValidationUseCase, otpValidationUseCase, setPasswordUseCase, nameValidationUseCase, googleRecaptchaUseCase, apiUserExistUseCase, apiLoginUseCase, apiForgetPasswordUseCase, apiVerifyOtpUseCase, apiResetPasswordUseCase, apiSetPasswordUseCase, apiSendOtpUseCase, apiRegistrationUseCase, apiLogOutUseCase, existingPasswordChangeUseCase, userDbManagerUseCase);
  }
}
