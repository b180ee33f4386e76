/*
 * Holds the state of the authentication screens: field checks for contact number, password, OTP,
 * new password pair and name, plus the results of the network calls for login, sign-up, OTP,
 * password reset, password change and log-out. Typing events come in through onUiEvent, go through
 * the matching validation use case, and are written as copies into Compose MutableState or
 * StateFlow holders. Each network method collects the Flow its use case returns in viewModelScope
 * and turns each Loading, Success and Error emission into a UIState on one observer, which screens
 * read and later set back to Empty with the reset methods. Captcha-guarded calls go through
 * processCaptchaAction, which gets a token first and then picks the call from a page string.
 * Failed logins and OTP checks fire auth_failed analytics, and failed log-outs and password
 * changes fire logged_out.
 */
package com.zenbefen.rct.auth.presentation.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenbefen.rct.auth.data.dto.existing_pass_change.ExistingPasswordChangeResponse
import com.zenbefen.rct.auth.data.dto.password_login.LoginData
import com.zenbefen.rct.auth.data.dto.token.RefreshTokenData
import com.zenbefen.rct.auth.data.dto.user_exist.UserExistData
import com.zenbefen.rct.auth.data.dto.verify_otp.VerifyOtpData
import com.zenbefen.rct.auth.domain.use_case.ApiExistingPasswordChangeUseCase
import com.zenbefen.rct.auth.domain.use_case.ApiForgetPasswordUseCase
import com.zenbefen.rct.auth.domain.use_case.ApiLogOutUseCase
import com.zenbefen.rct.auth.domain.use_case.ApiLoginUseCase
import com.zenbefen.rct.auth.domain.use_case.ApiRegistrationUseCase
import com.zenbefen.rct.auth.domain.use_case.ApiResetPasswordUseCase
import com.zenbefen.rct.auth.domain.use_case.ApiSendOtpUseCase
import com.zenbefen.rct.auth.domain.use_case.ApiSetPasswordUseCase
import com.zenbefen.rct.auth.domain.use_case.ApiUserExistUseCase
import com.zenbefen.rct.auth.domain.use_case.ApiVerifyOtpUseCase
import com.zenbefen.rct.auth.domain.use_case.GoogleRecaptchaUseCase
import com.zenbefen.rct.auth.domain.use_case.MobileNumberValidationUseCase
import com.zenbefen.rct.auth.domain.use_case.NameValidationUseCase
import com.zenbefen.rct.auth.domain.use_case.OtpValidationUseCase
import com.zenbefen.rct.auth.domain.use_case.PasswordValidationUseCase
import com.zenbefen.rct.auth.domain.use_case.SetPasswordUseCase
import com.zenbefen.rct.auth.domain.use_case.UserDbManagerUseCase
import com.zenbefen.rct.auth.presentation.ui.state.AuthUiEvent
import com.zenbefen.rct.auth.presentation.ui.state.ContactInputState
import com.zenbefen.rct.auth.presentation.ui.state.NameInputState
import com.zenbefen.rct.auth.presentation.ui.state.OtpInputState
import com.zenbefen.rct.auth.presentation.ui.state.PasswordInputState
import com.zenbefen.rct.auth.presentation.ui.state.ResetPasswordInputState
import com.zenbefen.rct.base.analytics_manage.AnalyticsManager
import com.zenbefen.rct.base.state.ErrorState
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.base.utils.currentUser

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

/**
 * Hilt supplies all use cases. The view model keeps no reference to a screen, and every collector
 * it starts is tied to viewModelScope, so collection ends when the view model is cleared.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val mobileNumberValidateUserCase: MobileNumberValidationUseCase,
    private val passwordValidationUseCase: PasswordValidationUseCase,
    private val otpValidationUseCase: OtpValidationUseCase,
    private val setPasswordUseCase: SetPasswordUseCase,
    private val nameValidationUseCase: NameValidationUseCase,
    private val googleRecaptchaUseCase: GoogleRecaptchaUseCase,
    private val apiUserExistUseCase: ApiUserExistUseCase,
    private val apiLoginUseCase: ApiLoginUseCase,
    private val apiForgetPasswordUseCase: ApiForgetPasswordUseCase,
    private val apiVerifyOtpUseCase: ApiVerifyOtpUseCase,
    private val apiResetPasswordUseCase: ApiResetPasswordUseCase,
    private val apiSetPasswordUseCase: ApiSetPasswordUseCase,
    private val apiSendOtpUseCase: ApiSendOtpUseCase,
    private val apiRegistrationUseCase: ApiRegistrationUseCase,
    private val apiLogOutUseCase: ApiLogOutUseCase,
    private val existingPasswordChangeUseCase: ApiExistingPasswordChangeUseCase,
    private val userDbManagerUseCase: UserDbManagerUseCase,
) : ViewModel() {

    // ***********************************
    // Contact number validator
    // ***********************************
    private val _contactValidationState = MutableStateFlow(ContactInputState())
    /**
     * Read-only view of the contact state. Only contactNumberEvent writes it, on both change and
     * submit events.
     */
    val contactValidation: StateFlow<ContactInputState> =
        _contactValidationState.asStateFlow()

    // ***********************************
    // Password validator
    // ***********************************
    private val _passwordValidationState = mutableStateOf(PasswordInputState())
    /**
     * Unlike the contact and OTP states, this exposes the same MutableState object, not a
     * read-only view. A caller that assigns to it changes the state held here directly.
     */
    val passwordValidation: MutableState<PasswordInputState> = _passwordValidationState

    // ***********************************
    // Otp number validator
    // ***********************************
    private val _otpValidationState = MutableStateFlow(OtpInputState())
    /**
     * Read-only OTP state. It is written by local validation, by OtpFailed with a server message,
     * and by resetVerifyOtpState.
     */
    val otpValidation: StateFlow<OtpInputState> =
        _otpValidationState.asStateFlow()

    // ***********************************
    // Password set validator
    // ***********************************
    private val _setPasswordState = mutableStateOf(ResetPasswordInputState())
    /**
     * Holds the new password and its confirmation together, so the validator can compare the two.
     * Like passwordValidation, this is the writable MutableState itself.
     */
    val setPasswordState: MutableState<ResetPasswordInputState> =
        _setPasswordState

    /**
     * Name field state. It is written only by nameUiEvent.
     */
    private val _nameValidationState = mutableStateOf(NameInputState())
    val nameValidationState: MutableState<NameInputState> = _nameValidationState

    // ***********************************
    // UIState
    // ***********************************
    private val _userExistObserver =
        MutableStateFlow<UIState<UserExistData>>(UIState.Empty())
    /**
     * Result of the user-exist lookup. It starts as Empty and goes back to Empty through
     * resetNumberValidState.
     */
    val userExistObserver: StateFlow<UIState<UserExistData>> =
        _userExistObserver.asStateFlow()

    /**
     * Shared by login and signUp, so a screen observing loginObserver sees the result of whichever
     * call ran last.
     */
    private val _loginObserver =
        MutableStateFlow<UIState<LoginData>>(UIState.Empty())
    val loginObserver: StateFlow<UIState<LoginData>> =
        _loginObserver.asStateFlow()

    /**
     * Carries no payload on success. forgotPassword only checks that the response data is non-null
     * before it emits Success().
     */
    private val _forgotPasswordObserver =
        MutableStateFlow<UIState<JSONObject>>(UIState.Empty())
    val forgotPasswordObserver: StateFlow<UIState<JSONObject>> =
        _forgotPasswordObserver.asStateFlow()

    /**
     * Result of verifyOtp. It is cleared together with the OTP field errors in
     * resetVerifyOtpState.
     */
    private val _verifyOtpObserver =
        MutableStateFlow<UIState<VerifyOtpData>>(UIState.Empty())
    val verifyOtpObserver: StateFlow<UIState<VerifyOtpData>> =
        _verifyOtpObserver.asStateFlow()

    /**
     * Shared by resetPassword and setPassword. Both emit RefreshTokenData into this one flow.
     */
    private val _resetPasswordObserver =
        MutableStateFlow<UIState<RefreshTokenData>>(UIState.Empty())
    val resetPasswordObserver: StateFlow<UIState<RefreshTokenData>> =
        _resetPasswordObserver.asStateFlow()

    /**
     * Like forgotPasswordObserver, success carries no data.
     */
    private val _sendOtpObserver =
        MutableStateFlow<UIState<JSONObject>>(UIState.Empty())
    val sendOtpObserver: StateFlow<UIState<JSONObject>> =
        _sendOtpObserver.asStateFlow()

    /**
     * Result of logOut. An error here also fires a logged_out analytics event.
     */
    private val _logOutObserver =
        MutableStateFlow<UIState<JSONObject>>(UIState.Empty())
    val logOutObserver: StateFlow<UIState<JSONObject>> =
        _logOutObserver.asStateFlow()

    /**
     * Result of existingPasswordChange.
     */
    private val _existingPasswordChangeObserver =
        MutableStateFlow<UIState<ExistingPasswordChangeResponse>>(UIState.Empty())
    val existingPasswordChangeObserver: StateFlow<UIState<ExistingPasswordChangeResponse>> =
        _existingPasswordChangeObserver.asStateFlow()

    /**
     * The single entry point for field events. Changed and Submit variants for the same field call
     * the same handler, so a submit runs validation again on the submitted text rather than
     * trusting the last stored state.
     */
    fun onUiEvent(uiEvent: AuthUiEvent) {
        // Each branch writes to just one field's state, and the other fields stay unchanged.
        when (uiEvent) {
            is AuthUiEvent.ContactNumberChanged -> {
                // Validates on each keystroke.
                contactNumberEvent(uiEvent.inputValue)
            }

            is AuthUiEvent.ContactNumberSubmit -> {
                // Validates again at submit time with the same rules.
                contactNumberEvent(uiEvent.inputValue)
            }

            is AuthUiEvent.PasswordChanged -> {
                passwordUiEvent(uiEvent.inputValue)
            }

            is AuthUiEvent.PasswordSubmit -> {
                passwordUiEvent(uiEvent.inputValue)
            }

            is AuthUiEvent.LoginFailed -> {
                // An empty server message clears the shown error and marks the field valid.
                // Otherwise the message goes into errorFromApi, not errorState, so server errors
                // and local validation errors are held in separate fields.
                if (TextUtils.isEmpty(uiEvent.errorMsg)) {
                    // Keeps the typed password and only changes the error fields and isValid.
                    _passwordValidationState.value = _passwordValidationState.value.copy(
                        password = _passwordValidationState.value.password,
                        errorState = ErrorState(),
                        errorFromApi = "",
                        isValid = true
                    )
                } else {
                    // Sets isValid to false even when the local validator had accepted the text,
                    // so the screen can block the input until the user types again. Typing again
                    // calls passwordUiEvent, which clears errorFromApi.
                    _passwordValidationState.value = _passwordValidationState.value.copy(
                        password = _passwordValidationState.value.password,
                        errorState = ErrorState(),
                        errorFromApi = uiEvent.errorMsg,
                        isValid = false
                    )
                }
            }

            is AuthUiEvent.OtpChanged -> {
                // Each OTP edit clears any server error, because otpUiEvent always sets
                // errorFromApi to "".
                otpUiEvent(uiEvent.inputValue)
            }

            is AuthUiEvent.OtpSubmit -> {
                otpUiEvent(uiEvent.inputValue)
            }

            is AuthUiEvent.OtpFailed -> {
                // Same rule as LoginFailed: an empty message clears the error, and any other
                // message goes into errorFromApi while errorState is reset.
                if (TextUtils.isEmpty(uiEvent.errorMsg)) {
                    // Keeps the typed OTP and clears both error fields.
                    _otpValidationState.value = _otpValidationState.value.copy(
                        otp = _otpValidationState.value.otp,
                        errorState = ErrorState(),
                        errorFromApi = "",
                        isValid = true
                    )
                } else {
                    // Typing again clears errorFromApi through otpUiEvent.
                    _otpValidationState.value = _otpValidationState.value.copy(
                        otp = _otpValidationState.value.otp,
                        errorState = ErrorState(),
                        errorFromApi = uiEvent.errorMsg,
                        isValid = false
                    )
                }
            }

            is AuthUiEvent.ResetPassChanged -> {
                // Both values come in the one event, so the pair is always validated together. For
                // example, a change to the confirmation field is checked against the current
                // password.
                resetPasswordUiEvent(uiEvent.password, uiEvent.confirmPassword)
            }

            is AuthUiEvent.NameChanged -> {
                // Only the name handler has no separate submit event here.
                nameUiEvent(uiEvent.inputValue)
            }
        }
    }

    /**
     * The name error is an ErrorState here. There is no separate string error field as the password and
     * OTP states have.
     */
    private fun nameUiEvent(inputValue: String) {
        // The use case returns an isValid flag and an ErrorState in errorMessage.
        val result = nameValidationUseCase(inputValue)

        // Invalid input is still stored as name, so the field shows what was typed next to the
        // error.
        if (result.isValid) {
            // On success the error is reset to a fresh ErrorState() and not taken from the result.
            _nameValidationState.value = _nameValidationState.value.copy(
                name = inputValue,
                errorState = ErrorState(),
                isValid = true
            )
        } else {
            // Takes the validator's ErrorState as is.
            _nameValidationState.value = _nameValidationState.value.copy(
                name = inputValue,
                errorState = result.errorMessage,
                isValid = false
            )
        }
    }

    /**
     * Handles both OtpChanged and OtpSubmit.
     */
    private fun otpUiEvent(inputValue: String) {
        // The typed value is stored in both branches, whether or not it passes.
        val result = otpValidationUseCase(inputValue)

        if (result.isValid) {
            // Valid input clears both the local error and any server message.
            _otpValidationState.value = _otpValidationState.value.copy(
                otp = inputValue,
                errorState = ErrorState(),
                errorFromApi = "",
                isValid = true
            )

        } else {
            // Local validation errors go into errorState while errorFromApi is cleared. This keeps
            // them apart from server messages set by OtpFailed.
            _otpValidationState.value = _otpValidationState.value.copy(
                otp = inputValue,
                errorState = result.errorMessage,
                errorFromApi = "",
                isValid = false
            )
        }

    }

    /**
     * Unlike the other field handlers, this has no valid/invalid branch. The ErrorState and
     * isValid come straight from the validator, so what the error holds on valid input depends on
     * the use case.
     */
    private fun contactNumberEvent(inputValue: String) {
        // No local server-error field exists for the contact number. Server-side problems with it
        // surface through userExistObserver and the other observers.
        val result = mobileNumberValidateUserCase(inputValue)
        // The typed number is stored even when invalid.
        _contactValidationState.value = _contactValidationState.value.copy(
            mobileNumber = inputValue,
            errorState = result.errorMessage,
            isValid = result.isValid
        )
    }

    /**
     * Handles ResetPassChanged. Both strings are stored in either branch, so neither field is lost
     * when the pair fails.
     */
    private fun resetPasswordUiEvent(password: String, confirmPassword: String) {
        // The use case gets both values, so mismatch rules can live there.
        val result = setPasswordUseCase(password, confirmPassword)
        // On success the error is replaced with a fresh ErrorState(), not the result's
        // errorMessage.
        if (result.isValid) {
            // Writes both fields in one copy, so observers never see a new password paired with an
            // old confirmation.
            _setPasswordState.value = _setPasswordState.value.copy(
                password = password,
                confirmPassword = confirmPassword,
                errorState = ErrorState(),
                isValid = true
            )
        } else {
            // Takes the validator's ErrorState for the pair.
            _setPasswordState.value = _setPasswordState.value.copy(
                password = password,
                confirmPassword = confirmPassword,
                errorState = result.errorMessage,
                isValid = false
            )
        }
    }

    /**
     * Handles PasswordChanged and PasswordSubmit. Any edit clears a server message set by
     * LoginFailed.
     */
    private fun passwordUiEvent(inputValue: String) {
        // Same call as the other validators, written with explicit invoke.
        val result = passwordValidationUseCase.invoke(inputValue)
        // Valid input clears both error fields and marks the field valid.
        if (result.isValid) {
            // The typed password replaces the stored one.
            _passwordValidationState.value = _passwordValidationState.value.copy(
                password = inputValue,
                errorState = ErrorState(),
                errorFromApi = "",
                isValid = true
            )
        } else {
            // The validator's error goes into errorState, and errorFromApi is cleared so a stale
            // server message is not shown next to it.
            _passwordValidationState.value = _passwordValidationState.value.copy(
                password = inputValue,
                errorState = result.errorMessage,
                errorFromApi = "",
                isValid = false
            )
        }
    }

    /**
     * Collects the use case's Flow in viewModelScope. Each call starts a new collector and does
     * not cancel one still running, so two overlapping calls both write into _userExistObserver.
     */
    fun userExistInfo(contact: String, token: String) {
        // The token is expected to come from processCaptchaAction's success callback.
        apiUserExistUseCase(contact, token).onEach {
            // Emissions are mapped in order, so a typical Loading then Success sequence shows
            // Loading before the data. The else branch drops any other ResponseHandler subtype.
            when (it) {
                is ResponseHandler.Success -> {
                    // A Success with null data writes nothing, so the observer keeps whatever it
                    // last held.
                    it.data?.let { userData ->
                        _userExistObserver.value = UIState.Success(userData)
                    }
                }

                is ResponseHandler.Error -> {
                    // Uses localError, with a fixed fallback text when the error or its localError
                    // is null.
                    _userExistObserver.value = UIState.Error(
                        it.error?.localError
                            ?: "An unexpected error occurred"
                    )
                }

                is ResponseHandler.Loading -> {
                    // Shown while the request runs. The same pattern repeats in each network
                    // method below.
                    _userExistObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same collection pattern as userExistInfo, writing into _forgotPasswordObserver.
     */
    fun forgotPassword(contact: String, token: String) {
        // Also expects a captcha token from processCaptchaAction.
        apiForgetPasswordUseCase(contact, token).onEach {
            // Mapping is the same as userExistInfo, except that the response payload is not
            // forwarded.
            when (it) {
                is ResponseHandler.Success -> {
                    // The data is only checked for null. Success() is emitted without it, so a
                    // null body leaves the state unchanged.
                    it.data?.let { userData ->
                        _forgotPasswordObserver.value = UIState.Success()
                    }
                }

                is ResponseHandler.Error -> {
                    // Error text comes from localError with the same fallback as userExistInfo.
                    _forgotPasswordObserver.value = UIState.Error(
                        it.error?.localError
                            ?: "An unexpected error occurred"
                    )
                }

                is ResponseHandler.Loading -> {
                    // Loading while the request runs.
                    _forgotPasswordObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Used for both registration and login-with-OTP pages. There is one sendOtpObserver for both.
     */
    fun sendOtp(contact: String, token: String) {
        // The token comes from the captcha step.
        apiSendOtpUseCase(contact, token).onEach {
            // Same mapping as forgotPassword.
            when (it) {
                is ResponseHandler.Success -> {
                    // Null data writes nothing. Non-null data becomes a payload-free Success().
                    it.data?.let { userData ->
                        _sendOtpObserver.value = UIState.Success()
                    }
                }

                is ResponseHandler.Error -> {
                    // Same localError-with-fallback rule as the other captcha-guarded calls.
                    _sendOtpObserver.value = UIState.Error(
                        it.error?.localError
                            ?: "An unexpected error occurred"
                    )
                }

                is ResponseHandler.Loading -> {
                    // Loading while the request runs.
                    _sendOtpObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Gets a captcha token for the given page and then starts the matching request with that
     * token. The page string picks the request, and a page that matches none of the names does
     * nothing on success.
     */
    fun processCaptchaAction(context: Context, contact: String, page: String) {
        // The listener is an anonymous object, so the calls inside use this@AuthViewModel to reach
        // the view model's methods.
        googleRecaptchaUseCase(context, page, object : GoogleRecaptchaUseCase.OnCaptchaListener {
            // Runs the request that belongs to page. For example, page "loginWithOtp" with contact
            // c calls sendOtp(c, token).
            override fun onSuccess(token: String) {
                // String checks are written constant-first, so a null-safe equals is used.
                if ("userExist" == page) {
                    // Writes its result into userExistObserver.
                    this@AuthViewModel.userExistInfo(contact, token)

                } else if ("forgetPassword" == page) {
                    // Writes its result into forgotPasswordObserver.
                    this@AuthViewModel.forgotPassword(contact, token)

                } else if ("otpForRegistration" == page || "loginWithOtp" == page) {
                    // Both OTP pages share sendOtp and its observer.
                    this@AuthViewModel.sendOtp(contact, token)
                }
            }

            // Only the userExist and forgetPassword pages publish a captcha failure. For the two
            // OTP pages, nothing is written to sendOtpObserver on a captcha error.
            override fun onError(msg: String?) {
                // Page matching here mirrors onSuccess.
                if ("userExist" == page) {
                    // A null message becomes an empty string through orEmpty().
                    _userExistObserver.value = UIState.Error(msg.orEmpty())

                } else if ("forgetPassword" == page) {
                    // Same null-to-empty rule.
                    _forgotPasswordObserver.value = UIState.Error(msg.orEmpty())
                }
            }


        })
    }

    /**
     * The credential defaults are empty strings, so one method serves both password and OTP login.
     * Which credential counts is decided by the use case from the values passed.
     */
    fun login(
        contact: String,
        password: String = "",
        otp: String = "",
        loginSource: String = ""
    ) {
        // Each call starts a new collector in viewModelScope.
        apiLoginUseCase(contact, password, otp, loginSource).onEach {
            // Same state mapping as the other calls, with an analytics event added on error.
            when (it) {
                is ResponseHandler.Success -> {
                    // Null data writes nothing, so the state stays as last set.
                    it.data?.let { userData ->
                        _loginObserver.value = UIState.Success(userData)
                    }
                }

                is ResponseHandler.Error -> {
                    // Analytics fires before the state update. A null error is sent as code 0 and
                    // an empty reason, with errorType left at its default "login".
                    authFailedAnalytics(
                        contact,
                        errorCode = it.error?.code ?: 0,
                        failureReason = it.error?.msg ?: "",
                    )
                    // Uses msg, not localError as the captcha-guarded calls do. A null error gives
                    // an empty message with no fallback text.
                    _loginObserver.value = UIState.Error(
                        it.error?.msg ?: ""
                    )
                }

                is ResponseHandler.Loading -> {
                    // Loading while the request runs.
                    _loginObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Checks an OTP against the server. Failures are reported to analytics with errorType "otp".
     */
    fun verifyOtp(contact: String, otp: String) {
        // Each call starts a new collector.
        apiVerifyOtpUseCase(contact, otp).onEach {
            // Same mapping as login.
            when (it) {
                is ResponseHandler.Success -> {
                    // Null data writes nothing.
                    it.data?.let { userData ->
                        _verifyOtpObserver.value = UIState.Success(userData)
                    }
                }

                is ResponseHandler.Error -> {
                    // The same analytics helper as login, with the type changed so the two
                    // failures can be told apart.
                    authFailedAnalytics(
                        contact,
                        errorCode = it.error?.code ?: 0,
                        failureReason = it.error?.msg ?: "",
                        errorType = "otp"
                    )
                    // A null error gives an empty message.
                    _verifyOtpObserver.value = UIState.Error(
                        it.error?.msg ?: ""
                    )
                }

                is ResponseHandler.Loading -> {
                    // Loading while the request runs.
                    _verifyOtpObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Writes into the observer shared with setPassword.
     */
    fun resetPassword(contact: String, password: String, token: String) {
        // The token is passed in by the caller. Unlike the captcha calls, nothing here fetches it.
        apiResetPasswordUseCase(contact, password, token).onEach {
            // Same mapping, with no analytics.
            when (it) {
                is ResponseHandler.Success -> {
                    // Null data writes nothing.
                    it.data?.let { userData ->
                        _resetPasswordObserver.value = UIState.Success(userData)
                    }
                }

                is ResponseHandler.Error -> {
                    // Uses msg with an empty fallback.
                    _resetPasswordObserver.value = UIState.Error(
                        it.error?.msg ?: ""
                    )
                }

                is ResponseHandler.Loading -> {
                    // Loading while the request runs.
                    _resetPasswordObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Registration results go to _loginObserver, the same flow login uses, so a successful sign-up
     * looks the same as a login to its observer.
     */
    fun signUp(contact: String, token: String, name: String, password: String) {
        // The token is passed in by the caller.
        apiRegistrationUseCase(contact, token, name, password).onEach {
            // No analytics are fired on sign-up errors.
            when (it) {
                is ResponseHandler.Success -> {
                    // LoginData comes from registration too, so Success carries it straight
                    // through.
                    it.data?.let { userData ->
                        _loginObserver.value = UIState.Success(userData)
                    }
                }

                is ResponseHandler.Error -> {
                    // Empty message when the error is null.
                    _loginObserver.value = UIState.Error(
                        it.error?.msg ?: ""
                    )
                }

                is ResponseHandler.Loading -> {
                    // Loading while the request runs.
                    _loginObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sets the user-exist result back to Empty, so a screen does not act again on an old Success
     * or Error, for example after navigating back.
     */
    fun resetNumberValidState() {
        _userExistObserver.value = UIState.Empty()
    }

    /**
     * Clears _loginObserver, which covers both login and signUp results.
     */
    fun resetPasswordState() {
        _loginObserver.value = UIState.Empty()
    }

    /**
     * Clears the OTP-send result shared by registration and login-with-OTP.
     */
    fun resetSendOtpState() {
        _sendOtpObserver.value = UIState.Empty()
    }

    /**
     * Clears the forgot-password result, including a captcha error set by processCaptchaAction.
     */
    fun resetForgetPasswordState() {
        _forgotPasswordObserver.value = UIState.Empty()
    }

    /**
     * Calls the log-out endpoint. Nothing here clears local user data, and on error it only
     * records analytics and publishes the error.
     */
    fun logOut() {
        // The use case takes no arguments here.
        apiLogOutUseCase().onEach {
            // Same mapping as the other network calls.
            when (it) {
                is ResponseHandler.Success -> {
                    // Null data writes nothing.
                    it.data?.let { userData ->
                        _logOutObserver.value = UIState.Success(userData)
                    }
                }

                is ResponseHandler.Error -> {
                    // Inside the onEach lambda, this is the view model, so this calls the private
                    // logout() that fires the logged_out event.
                    this.logout()
                    // The text joins code and msgWithCode with a space. For example, code 500 and
                    // msgWithCode "m" give "500 m".
                    _logOutObserver.value = UIState.Error("${it.error?.code} ${it.error?.msgWithCode}")
                }

                is ResponseHandler.Loading -> {
                    // Loading while the request runs.
                    _logOutObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Changes the password using the old and new values.
     */
    fun existingPasswordChange(oldPass: String, newPass: String) {
        // Each call starts a new collector.
        existingPasswordChangeUseCase(oldPass, newPass).onEach {
            // Same mapping as logOut.
            when (it) {
                is ResponseHandler.Success -> {
                    // Null data writes nothing.
                    it.data?.let { userData ->
                        _existingPasswordChangeObserver.value = UIState.Success(userData)
                    }
                }

                is ResponseHandler.Error -> {
                    // A failed password change also fires the logged_out analytics event through
                    // the private logout().
                    this.logout()
                    // Same code-plus-msgWithCode format as logOut.
                    _existingPasswordChangeObserver.value = UIState.Error("${it.error?.code} ${it.error?.msgWithCode}")
                }

                is ResponseHandler.Loading -> {
                    // Loading while the request runs.
                    _existingPasswordChangeObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reads from the local user store through the use case, not from the network.
     */
    fun hasFixedPassword(): Boolean {
        return userDbManagerUseCase.hasFixedPassword()
    }

    /**
     * Answers from isOtpValid in the local store.
     */
    fun isOtpUser(): Boolean {
        return userDbManagerUseCase.isOtpValid()
    }

    /**
     * The stored OTP is read when setPassword is called, not when the view model is created.
     */
    private fun getOtp(): String {
        return userDbManagerUseCase.getOtp()
    }

    /**
     * Sends the new password with the stored OTP. The result shares _resetPasswordObserver with
     * resetPassword.
     */
    fun setPassword(password: String) {
        // getOtp() is evaluated before the flow starts, so the OTP sent is whatever the store held
        // at call time.
        apiSetPasswordUseCase(password, getOtp()).onEach {
            // Same mapping as resetPassword.
            when (it) {
                is ResponseHandler.Success -> {
                    // Null data writes nothing.
                    it.data?.let { userData ->
                        _resetPasswordObserver.value = UIState.Success(userData)
                    }
                }

                is ResponseHandler.Error -> {
                    // Uses msg with an empty fallback.
                    _resetPasswordObserver.value = UIState.Error(
                        it.error?.msg ?: ""
                    )
                }

                is ResponseHandler.Loading -> {
                    // Loading while the request runs.
                    _resetPasswordObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Used to leave the OTP step cleanly. It keeps the typed OTP but clears both error fields and
     * marks it valid, then empties the verify and login results.
     */
    fun resetVerifyOtpState() {
        // Copying with the same otp keeps the user's input while dropping any local or server
        // error.
        _otpValidationState.value = _otpValidationState.value.copy(
            otp = _otpValidationState.value.otp,
            errorState = ErrorState(),
            errorFromApi = "",
            isValid = true
        )

        // Clears the verify result so a past Success or Error is not handled again.
        _verifyOtpObserver.value = UIState.Empty()
        // Login is cleared too, because OTP login reports through _loginObserver.
        _loginObserver.value = UIState.Empty()
    }

    /**
     * Sends one auth_failed event. Callers pass 0 and "" when the server error is missing, so the
     * map never holds a null code or reason.
     */
    private fun authFailedAnalytics(
        contact: String,
        errorCode: Int,
        failureReason: String,
        errorType: String = "login",
    ) {
        // A mutable map of nullable values, matching the parameter type fireEvent takes here.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "errorType" to errorType,
            "failureReason" to failureReason,
            "errorCode" to errorCode,
            "phone" to contact
        )

        // The event name is fixed. Only errorType tells login and OTP failures apart.
        AnalyticsManager.fireEvent("auth_failed", params)
    }

    /**
     * Only records analytics. It does not change any state held here.
     */
    private fun logout() {
        // When currentUser has no contact, no event is fired.
        currentUser.contact?.let {
            val params: MutableMap<String, Any?> = mutableMapOf(
                "phone" to it,
            )
            // Sends the contact as phone, the same key auth_failed uses.
            AnalyticsManager.fireEvent("logged_out", params)
        }
    }
}
