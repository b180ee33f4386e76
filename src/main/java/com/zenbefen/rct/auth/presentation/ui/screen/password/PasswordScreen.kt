/*
 * Runs the password step of phone login as a Compose screen. It draws PasswordView from the
 * AuthViewModel form state and sends edits and submits back as AuthUiEvents. It then watches three
 * StateFlows in order: a successful login starts the joinRct call on RctViewModel; a successful
 * joinRct saves the login flag, opens HomeActivity and closes the current Activity; the
 * forgot-password result shows a toast and moves to the OTP route. Any Loading state shows a
 * dialog that cannot be dismissed.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.password

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.ForgetPasswordOTP
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateBack
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateSingleTopToWithPopUpTo
import com.zenbefen.rct.auth.presentation.ui.state.AuthUiEvent
import com.zenbefen.rct.auth.presentation.ui.state.PasswordInputState
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.analytics_manage.AnalyticsManager
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.home.presentation.view.HomeActivity
import com.zenbefen.rct.home.presentation.viewmodel.RctViewModel
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty

@Composable
fun PasswordScreen(navController: NavHostController, contactNumber: String?) {
    val rctViewModel: RctViewModel = hiltViewModel()
    val viewModel: AuthViewModel = hiltViewModel()
    // remember keeps the view model's own state holder, so reading its value here recomposes the
    // screen whenever the view model updates the form.
    val passwordForm = remember { viewModel.passwordValidation }
    val context = LocalContext.current
    // Built once per composition so the same PreferencesManager is reused across recompositions.
    val preferencesManager = remember { PreferencesManager(context) }

    PasswordView(
        passwordForm.value,
        passwordForm.value.getError(),
        { navController.navigateBack("hasBack", true) },
        { viewModel.processCaptchaAction(context, contactNumber.toString(), "forgetPassword") },
        { viewModel.onUiEvent(AuthUiEvent.PasswordChanged(it)) },
        {
            // isValid is read only after the submit event has been sent, so the check sees the
            // form state that follows that event.
            viewModel.onUiEvent(AuthUiEvent.PasswordSubmit(passwordForm.value.password))
            if (passwordForm.value.isValid) {
                // Login needs a real number: a null or empty contactNumber leaves the submit with
                // only the validation event and no login or analytics call.
                if (!contactNumber.isNullOrEmpty()) {
                    viewModel.login(contactNumber, passwordForm.value.password)
                    authLogInAnalytics(contactNumber)
                }
            }
        }
    )

    // login listener
    val authLogin by viewModel.loginObserver.collectAsStateWithLifecycle()
    // This when is evaluated on every recomposition, so any branch not wrapped in LaunchedEffect
    // repeats its calls for as long as the state stays the same.
    when (authLogin) {
        is UIState.Success -> {
            // The Unit key starts joinRct once when the Success branch enters composition, not on
            // each recomposition.
            LaunchedEffect(Unit) {
                rctViewModel.joinRct()
            }
        }

        is UIState.Error -> {
            viewModel.resetPasswordState()
            // A null error message is sent as an empty string.
            viewModel.onUiEvent(AuthUiEvent.LoginFailed(authLogin.error ?: ""))
        }

        is UIState.Loading -> {
            // Cannot be cancelled, so the user waits for the login result.
            LoadingDialog(isCancelable = false)
        }
        else -> {}
    }

    val joinRct by rctViewModel.joinRctObserver.collectAsStateWithLifecycle()
    when (joinRct) {
        // The login flag is saved before HomeActivity starts and this Activity finishes, once.
        is UIState.Success -> LaunchedEffect(Unit) {
            preferencesManager.saveData("login", true)
            val intent = Intent(context, HomeActivity::class.java)
            context.startActivity(intent)
            (context as Activity).finish()
        }

        is UIState.Error -> {

        }

        is UIState.Loading -> {
            LoadingDialog(isCancelable = false)
        }
        else -> {}
    }

    // forgot password listener
    val forgotPassword by viewModel.forgotPasswordObserver.collectAsStateWithLifecycle()
    when (forgotPassword) {
        is UIState.Success -> {
            // Both the password and forgot-password states are reset before the toast and
            // navigation.
            viewModel.resetPasswordState()
            viewModel.resetForgetPasswordState()
            Toasty.success(context, "OTP Sent to $contactNumber").show()
            // ForgetPasswordOTP carries the same contactNumber, so the OTP step targets the number
            // this screen received.
            navController.navigateSingleTopToWithPopUpTo(
                route = ForgetPasswordOTP(contactNumber)
            )
        }

        is UIState.Error -> {
            Toasty.error(context, "OTP Sent Failed, ${forgotPassword.error}").show()
        }

        is UIState.Loading -> {
            LoadingDialog(isCancelable = false)
        }
        else -> {}
    }

}


/**
 * Analytics event for a password login
 */
fun authLogInAnalytics(mobileNumber: String) {
    // The event always has two keys: loginType is always "login" and phone is the submitted
    // number.
    val map = mutableMapOf<String, Any>()
    map["loginType"] = "login"
    map["phone"] = mobileNumber
    AnalyticsManager.fireEvent("logged_in", map)
}

@Preview
@Composable
fun Preview() {
    // The preview uses a default PasswordInputState, no error text and callbacks that do nothing,
    // so no view model or navigation is needed.
    PasswordView(
        state = mutableStateOf(PasswordInputState()).value,
        error = "",
        onBack = {},
        onForgetPassword = {},
        onChange = { },
        onSubmit = { }
    )
}
