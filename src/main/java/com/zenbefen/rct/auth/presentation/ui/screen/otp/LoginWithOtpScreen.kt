/*
 * Runs the OTP login screen by drawing OtpView from the OTP validation state and sending resend,
 * input and submit actions to AuthViewModel. Three state flows then move it forward in order:
 * send-OTP results show toasts, a successful login starts the RCT join, and a successful join
 * stores the login flag and opens HomeActivity. Each flow shows a LoadingDialog while it is
 * loading.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.otp

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateBack
import com.zenbefen.rct.auth.presentation.ui.state.AuthUiEvent
import com.zenbefen.rct.auth.presentation.ui.state.OtpInputState
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.analytics_manage.AnalyticsManager
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.home.presentation.view.HomeActivity
import com.zenbefen.rct.home.presentation.viewmodel.RctViewModel
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty

@Composable
fun LoginWithOtpScreen(
    navController: NavHostController,
    contactNumber: String?
) {
    val authViewModel: AuthViewModel = hiltViewModel()
    val rctViewModel: RctViewModel = hiltViewModel()
    val otpValidationState = authViewModel.otpValidation.collectAsState()
    val context = LocalContext.current
    // remember keeps one PreferencesManager across recompositions instead of building a new one
    // each time.
    val sharedPreferences = remember { PreferencesManager(context) }

    OtpView(
        state = otpValidationState.value,
        contactNumber = contactNumber ?: "",
        onBack = { navController.navigateBack("otp", true) },
        resendOtp = {
            authViewModel.processCaptchaAction(context, contactNumber ?: "", "loginWithOtp")
        },
        onChange = { authViewModel.onUiEvent(AuthUiEvent.OtpChanged(it)) },
        onSubmit = {
            if (otpValidationState.value.isValid) {
                // Submit does nothing unless the current OTP state is valid; the analytics event
                // is fired before the login request.
                authLogInAnalytics(contactNumber ?: "")
                authViewModel.login(contact = contactNumber ?: "", otp = otpValidationState.value.otp)
            }
        }
    )

    val sendOtpStateFlow = authViewModel.sendOtpObserver.collectAsStateWithLifecycle()
    when (sendOtpStateFlow.value) {
        is UIState.Success -> {
            // The reset is requested before the toast is shown; the Error branch makes no reset
            // call.
            authViewModel.resetSendOtpState()
            Toasty.success(context, "OTP Successfully Sent to ${contactNumber}").show()
        }
        is UIState.Error -> {
            Toasty.error(context, "OTP Sent Failed, ${sendOtpStateFlow.value.error}").show()
        }
        is UIState.Loading -> LoadingDialog(false)
        else -> {}
    }

    val loginStateFlow = authViewModel.loginObserver.collectAsStateWithLifecycle()
    when (loginStateFlow.value) {
        is UIState.Success -> {
            // LaunchedEffect keyed on Unit calls joinRct once while this branch stays composed,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                rctViewModel.joinRct()
            }
            authViewModel.resetVerifyOtpState()
        }
        is UIState.Error -> {
            // Clears the login state, so the error is applied once.
            authViewModel.resetPasswordState()
            // A null error message becomes an empty string before it is passed to the OTP input
            // state as a failure.
            authViewModel.onUiEvent(AuthUiEvent.OtpFailed(loginStateFlow.value.error ?: ""))
        }
        is UIState.Loading -> LoadingDialog(false)
        else -> {}
    }

    // The result of this join flow is what moves the user to the home screen.
    val joinRctStateFlow = rctViewModel.joinRctObserver.collectAsStateWithLifecycle()
    when (joinRctStateFlow.value) {
        // The login flag is saved before leaving, so it is set by the time HomeActivity starts;
        // once, not on every recomposition. The cast requires an Activity host.
        is UIState.Success -> LaunchedEffect(Unit) {
            sharedPreferences.saveData("login", true)
            context.startActivity(Intent(context, HomeActivity::class.java))
            (context as Activity).finish()
        }
        is UIState.Error -> { }
        is UIState.Loading -> LoadingDialog(false)
        else -> {}
    }
}

/**
 * Sends a "logged_in" event with loginType "login" and the given phone number, which is empty when
 * the contact number was null.
 */
fun authLogInAnalytics(mobileNumber: String) {
    val params = mutableMapOf("loginType" to "login", "phone" to mobileNumber)
    AnalyticsManager.fireEvent("logged_in", params)
}

@Preview
@Composable
fun LoginWithOtpScreen() {
    // The preview uses a default OtpInputState and no-op callbacks, so it needs no view models or
    // navigation.
    OtpView(
        state = mutableStateOf(OtpInputState()).value,
        contactNumber = "",
        onBack = { },
        resendOtp = { },
        onChange = { },
        onSubmit = { }
    )
}
