/*
 * Drives the OTP step of the forgot-password flow by rendering OtpView and routing its resend,
 * back, input and submit actions to a Hilt-provided AuthViewModel. Three view-model flows are
 * collected: the OTP input state feeds the view, and the resend and verify results are matched on
 * each recomposition. Success results are reset in the view model before they are acted on.
 * Loading states overlay a non-cancelable dialog.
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
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.ResetPassword
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateBack
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateSingleTopToWithPopUpTo
import com.zenbefen.rct.auth.presentation.ui.state.AuthUiEvent
import com.zenbefen.rct.auth.presentation.ui.state.OtpInputState
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty

@Composable
fun ForgetPasswordOtpScreen(
    navController: NavHostController,
    contactNumber: String?
    ) {

    val authViewModel: AuthViewModel = hiltViewModel()

    val otpState by authViewModel.otpValidation.collectAsState()

    val context = LocalContext.current

    // A null contact number becomes an empty string for the view, the resend call and
    // verification.
    OtpView(
        state = otpState,
        contactNumber = contactNumber?:"",
        resendOtp = { authViewModel.processCaptchaAction(context,contactNumber?:"","forgetPassword") },
        onBack = { navController.navigateBack("otp", true) },
        onChange = { authViewModel.onUiEvent(AuthUiEvent.OtpChanged(it)) },
        onSubmit = { authViewModel.verifyOtp(contactNumber?:"",otpState.otp) }
    )

    val forgetPasswordState by authViewModel.forgotPasswordObserver.collectAsStateWithLifecycle()
    when(forgetPasswordState){
        is UIState.Success -> {
            // Resetting first moves the flow off Success, so the toast is not shown again on later
            // recompositions.
            authViewModel.resetForgetPasswordState()
            Toasty.success(context, "OTP Successfully Sent to $contactNumber").show()
        }
        is UIState.Error -> {
            Toasty.error(context, "OTP Sent Failed, ${forgetPasswordState.error}").show()
        }
        is UIState.Loading -> {
            LoadingDialog(isCancelable = false)
        }
        else -> {}
    }

    val verifyOtpState by authViewModel.verifyOtpObserver.collectAsStateWithLifecycle()

    when(verifyOtpState){
        is UIState.Success -> {
            // The state is reset before navigating so that a later recomposition does not trigger
            // the navigation again.
            authViewModel.resetVerifyOtpState()
            // The otp_token from the verify response is passed on with the contact number, and the
            // token may be null.
            navController.navigateSingleTopToWithPopUpTo(ResetPassword(contactNumber,verifyOtpState.data?.otp_token))
        }
        is UIState.Error -> {
            // A verify failure is cleared and passed into the input state as OtpFailed, with a
            // null error message becoming an empty string.
            authViewModel.resetVerifyOtpState()
            authViewModel.onUiEvent(
                AuthUiEvent.OtpFailed(
                    errorMsg = verifyOtpState.error?:""
                )
            )
        }
        is UIState.Loading -> {
            LoadingDialog(isCancelable = false)
        }
        else -> {}
    }
}

@Preview(showBackground = true)
@Composable
fun Preview() {
    // Uses a default OtpInputState and no-op callbacks, so the preview needs no view model or
    // navigation.
    OtpView(
        state = mutableStateOf(OtpInputState()).value,
        contactNumber = "",
        resendOtp = {},
        onBack = {},
        onChange = {},
        onSubmit = {}
    )
}
