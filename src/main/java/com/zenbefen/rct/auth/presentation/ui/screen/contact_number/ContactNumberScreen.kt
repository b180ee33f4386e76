/*
 * Connects ContactViewModel to the stateless ContactNumberView. Text edits and submits are sent to
 * the view model as AuthUiEvents, and the validation state it returns supplies the phone, validity
 * and error shown in the view. A valid submit starts a captcha-guarded user-exist request. The
 * UIState result of that request is observed here to show a loading dialog or, on success, choose
 * the next destination.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.contact_number

import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.zenbefen.rct.R
import com.zenbefen.rct.auth.data.dto.user_exist.UserExistData
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.LoginWithOTP
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.Password
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateSingleTopTo
import com.zenbefen.rct.auth.presentation.ui.state.AuthUiEvent
import com.zenbefen.rct.auth.presentation.viewmodel.ContactViewModel
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.ui.theme.LoadingDialog

import es.dmoral.toasty.Toasty

/**
 * Contact number entry; after the user-exist check it routes to password or OTP login.
 */
@Composable
fun ContactNumberScreen(
    navController: NavHostController
) {
    val viewModel: ContactViewModel = hiltViewModel()
    val context = LocalContext.current
    // Each change event updates this flow, and the new value recomposes the view with the trimmed
    // number, its validity and its error.
    val contactNumberValidation by viewModel.contactValidation.collectAsState()
    ContactNumberView(
        phone = contactNumberValidation.mobileNumber,
        isValid = contactNumberValidation.isValid,
        errorMsg = contactNumberValidation.error,
        onBack = { navController.navigateUp() },
        numberChange = { number ->
            viewModel.onUiEvent(
                AuthUiEvent.ContactNumberChanged(
                    number.trim()
                )
            )
        },
        onSubmit = {
            viewModel.onUiEvent(
                AuthUiEvent.ContactNumberSubmit(
                    contactNumberValidation.mobileNumber
                )
            )
            if (contactNumberValidation.isValid) {
                // isValid comes from the state captured in this composition, so it reflects
                // validation of the last typed number, not any outcome of the submit event sent
                // just above.
                viewModel.processCaptchaAction(
                    context = context,
                    contactNumberValidation.mobileNumber,
                    "userExist"
                )
            }
        }
    )
    // Lifecycle-aware collection pauses below STARTED, so a result that arrives while the screen
    // is in the background is handled on return.
    val responseState by viewModel.userExistObserver.collectAsStateWithLifecycle()
    when (responseState) {
        is UIState.Error -> {

        }
        is UIState.Loading ->
            LoadingDialog(false)
        // Runs once per response, not on every composition while the state is Success.
        is UIState.Success -> LaunchedEffect(responseState) {
            // Runs on every success, whichever branch follows.
            viewModel.resetNumberValidState()

            // Null data or a null flag counts as false. For example, exist=true with
            // hasPassword=true goes to Password, exist=true with hasPassword=false goes to
            // LoginWithOTP, and exist=false shows the toast.
            if (responseState.data?.exist == true) {
                if (responseState.data?.hasPassword == true) {
                    navController.navigateSingleTopTo(Password(data = contactNumberValidation.mobileNumber))

                } else {
                    navController.navigateSingleTopTo(
                        LoginWithOTP(
                            contactNumberValidation.mobileNumber
                        )
                    )
                }
            } else {
                // An unknown number only gets an info toast and stays on this screen.
                Toasty.info(context, context.getText(R.string.registration_stop_message)).show()
            }
            Log.d("user_exist", "Api Call Done " + responseState.data)
        }
        else -> {}
    }

}

/**
 * Renders the view alone with empty, invalid input and no-op callbacks, so it needs no view model
 * or navigation.
 */
@Composable
@Preview
fun Preview() {
    ContactNumberView(
        phone = "",
        isValid = false,
        errorMsg = -1,
        onBack = { },
        numberChange = { },
        onSubmit = { }
    )
}
