/*
 * Validates a typed mobile number and asks the backend whether a user exists for it, behind a
 * reCAPTCHA token. Each typing or submit event runs the validation use case and copies its result
 * into the contact StateFlow. processCaptchaAction first gets a token and, on success, calls
 * userExistInfo, which maps a flow of loading, success and error results into a second StateFlow.
 * A captcha failure goes straight into that same flow as an error. resetNumberValidState sets the
 * existence flow back to Empty.
 */
package com.zenbefen.rct.auth.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbefen.rct.auth.domain.use_case.ApiUserExistUseCase
import com.zenbefen.rct.auth.domain.use_case.GoogleRecaptchaUseCase
import com.zenbefen.rct.auth.domain.use_case.MobileNumberValidationUseCase
import com.zenbefen.rct.auth.data.dto.user_exist.UserExistData
import com.zenbefen.rct.auth.presentation.ui.state.AuthUiEvent
import com.zenbefen.rct.auth.presentation.ui.state.ContactInputState
import com.zenbefen.rct.base.analytics_manage.AnalyticsManager
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ContactViewModel @Inject constructor(
    private val mobileNumberValidateUserCase: MobileNumberValidationUseCase,
    private val googleRecaptchaUseCase: GoogleRecaptchaUseCase,
    private val apiUserExistUseCase: ApiUserExistUseCase,
) : ViewModel() {
    /**
     * Holds the latest number, its validation error and its validity, starting from the
     * ContactInputState defaults.
     */
    private val _contactValidationState =
        MutableStateFlow(ContactInputState())
    val contactValidation = _contactValidationState.asStateFlow()

    /**
     * Holds the result of the existence check, which stays Empty until a check starts or after
     * resetNumberValidState.
     */
    private val _userExistObserver =
        MutableStateFlow<UIState<UserExistData>>(UIState.Empty())
    val userExistObserver = _userExistObserver.asStateFlow()

    // Function to handle contact-related UI events
    fun onUiEvent(uiEvent: AuthUiEvent) {
        // A change and a submit are validated the same way, and other AuthUiEvent types are
        // ignored here.
        when (uiEvent) {
            is AuthUiEvent.ContactNumberChanged -> {
                contactNumberEvent(uiEvent.inputValue)
            }

            is AuthUiEvent.ContactNumberSubmit -> {
                contactNumberEvent(uiEvent.inputValue)
            }

            else -> {}
        }
    }

    // Functions for handling various events
    private fun contactNumberEvent(inputValue: String) {
        val contactResult = mobileNumberValidateUserCase.invoke(inputValue)
        // copy keeps any other ContactInputState fields and replaces only the number, the error
        // and the validity.
        _contactValidationState.value = _contactValidationState.value.copy(
            mobileNumber = inputValue,
            errorState = contactResult.errorMessage,
            isValid = contactResult.isValid
        )
    }

    //Function to get user exist information
    fun userExistInfo(contact: String,token: String) {
        // Each call starts a new collection in viewModelScope, and that collection ends when the
        // ViewModel is cleared.
        apiUserExistUseCase(contact,token)
            .onEach { userDetail ->
                when(userDetail) {
                    is ResponseHandler.Success -> {
                        // A Success with null data leaves the observer unchanged and fires no
                        // analytics event.
                        userDetail.data?.let { data ->
                            authStartedAnalytics(contact)
                            _userExistObserver.value = UIState.Success(data)
                        }
                    }
                    is ResponseHandler.Error -> {
                        // Falls back to a fixed message when the error or its localError is null.
                        _userExistObserver.value = UIState.Error(userDetail.error?.localError ?: "An unexpected error occurred")
                    }
                    is ResponseHandler.Loading -> {
                        _userExistObserver.value = UIState.Loading()
                    }
                    else -> {
                        // Future cases if needed.
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun processCaptchaAction(context: Context, contact: String, page: String) {
        googleRecaptchaUseCase.invoke(context, page, object : GoogleRecaptchaUseCase.OnCaptchaListener {
            override fun onSuccess(token: String) {
                userExistInfo(contact,token)
            }
            override fun onError(msg: String?) {
                // A null captcha message becomes an empty error string.
                _userExistObserver.value = UIState.Error(msg.orEmpty())
            }
        })
    }

    fun resetNumberValidState() {
        _userExistObserver.value = UIState.Empty()
    }

    /**
     * Sends an auth_started event that carries the raw phone number under the phone key.
     */
    private fun authStartedAnalytics(mobileNumber: String) {
        val params = mutableMapOf<String, Any>(
            "phone" to mobileNumber
        )
        AnalyticsManager.fireEvent("auth_started", params)
    }
}
