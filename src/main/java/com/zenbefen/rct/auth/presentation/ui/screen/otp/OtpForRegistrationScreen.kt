/*
 * Runs the registration OTP step: it shows OtpView wired to AuthViewModel, passes edits to the
 * model as events, resends the code through the captcha action and submits the code for
 * verification. It then watches two state flows, one for sending and one for verifying, and shows
 * toasts or a blocking loading dialog. When verification succeeds, it navigates to name entry with
 * the contact and the returned token.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.NameForRegistration
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateBack
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateSingleTopToWithPopUpTo
import com.zenbefen.rct.auth.presentation.ui.state.AuthUiEvent
import com.zenbefen.rct.auth.presentation.ui.state.OtpInputState
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.analytics_manage.AnalyticsManager
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty

@Composable
fun OtpForRegistrationScreen(
    navController: NavHostController,
    contactNumber: String?,
) {
    // hiltViewModel scopes the model to the current navigation back stack entry, so this screen
    // shares that instance's state.
    val viewModel: AuthViewModel = hiltViewModel()
    val otpValidation by viewModel.otpValidation.collectAsState()
    val context = LocalContext.current

    OtpView(otpValidation, contactNumber = contactNumber ?: "", onBack = {
         navController.navigateBack("otp", true)
    }, resendOtp = {

        viewModel.processCaptchaAction(
            context, contactNumber ?: "", "otpForRegistration"
        )
    }, onChange = {
        viewModel.onUiEvent(AuthUiEvent.OtpChanged(it))
    }, onSubmit = {
        if (otpValidation.isValid) {
            // Runs only after local validation passes and before the server answers, so the event
            // marks an attempt and not a confirmed login.
            logInAnalytics(contactNumber ?: "")
            viewModel.verifyOtp(contactNumber ?: "", otpValidation.otp)
        }
    })

    val uiState = viewModel.sendOtpObserver.collectAsStateWithLifecycle()
    // This block runs again on every recomposition, so toasts, dialogs and navigation fire
    // whenever the matching state is current.
    when (uiState.value) {
        is UIState.Success<*> -> {
            viewModel.resetSendOtpState()
            Toasty.success(
                context,
                "OTP Successfully Sent to " + contactNumber
            ).show()
        }

        is UIState.Error -> {
            Toasty.error(
                context,
                "OTP Sent Failed, " + uiState.value.error
            ).show()
        }

        is UIState.Loading -> {
            LoadingDialog(
                isCancelable = false,
            )
        }
        else -> {}
    }

    val otpVerifyState = viewModel.verifyOtpObserver.collectAsStateWithLifecycle()
    when (otpVerifyState.value) {
        is UIState.Success<*> -> {
            viewModel.resetVerifyOtpState()
            val data = otpVerifyState.value.data
            // The verify payload may be null, in which case the token passed on is null.
            navController.navigateSingleTopToWithPopUpTo(
                route = NameForRegistration(contact = contactNumber,
                    token = data?.otp_token)
            )
        }

        is UIState.Error -> {
            viewModel.resetVerifyOtpState()
            // A missing error message becomes an empty string in the OtpFailed event.
            viewModel.onUiEvent(
                AuthUiEvent.OtpFailed(otpVerifyState.value.error ?: "")
            )
        }

        is UIState.Loading -> {
            LoadingDialog(
                isCancelable = false
            )
        }
        else -> {}
    }
}

fun logInAnalytics(mobileNumber: String) {
    // The map holds both String values under fixed keys: loginType is always "registration", and
    // phone is the number as given.
    var params = mutableMapOf<String, Any>()
    params["loginType"] = "registration"
    params["phone"] = mobileNumber
    AnalyticsManager.fireEvent("logged_in", params)
}

@Preview
@Composable
fun OtpForRegistration() {
    // The preview uses a default OtpInputState and no-op callbacks.
    OtpView(mutableStateOf(OtpInputState()).value, "", {}, {}, {}, {})
}
