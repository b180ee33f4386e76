/*
 * Drives the set-new-password step of auth as a chain of three async calls: reset the password,
 * log in with it, then join RCT and open the home activity. Input values live in AuthViewModel's
 * state, and every text change sends both fields together. The screen collects one observer flow
 * for each step, and each Success launches the next call. A Loading state in any step shows a
 * non-cancelable dialog, and a reset Error shows a toast.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.update_password

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateBack
import com.zenbefen.rct.auth.presentation.ui.state.AuthUiEvent
import com.zenbefen.rct.auth.presentation.ui.state.ResetPasswordInputState
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.home.presentation.view.HomeActivity
import com.zenbefen.rct.home.presentation.viewmodel.RctViewModel
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty

/**
 * A null contactNumber is sent as an empty string to both the reset call and the login call.
 */
@Composable
fun ResetPasswordScreen(
    navController: NavHostController,
    contactNumber: String?,
    token: String?,
) {

    val rctViewModel = hiltViewModel<RctViewModel>()
    val authViewModel = hiltViewModel<AuthViewModel>()
    // remember keeps the same state holder across recompositions, so every callback below reads
    // current values through state.value.
    val state = remember {
        authViewModel.setPasswordState
    }
    val context = LocalContext.current
    // Built once and kept across recompositions, so the helper is not recreated on each redraw.
    val preferencesManager = remember {
        PreferencesManager(context = context)
    }


    // Each callback sends both fields and takes the untouched one from current state, so typing
    // "abc" into confirm sends (current password, "abc").
    SetPasswordView(
        state = state.value,
        onNavigateBack = { navController.navigateBack("hasBack", true) },
        onPasswordChange = {
            authViewModel.onUiEvent(
                AuthUiEvent.ResetPassChanged(
                    it,
                    state.value.confirmPassword
                )
            )
        },
        onConfirmPasswordChange = {
            authViewModel.onUiEvent(
                AuthUiEvent.ResetPassChanged(
                    state.value.password,
                    it
                )
            )
        },
        onContinueButtonClicked = { authViewModel.resetPassword(contactNumber ?: "",state.value.password,"${token}") }
    )

    // After a successful reset, log in with the new password
    when (val uiState = authViewModel.resetPasswordObserver.collectAsStateWithLifecycle().value) {
        is UIState.Success -> {
            // Logs in once with the password just submitted, read from the same input state, so
            // the login credential matches the reset one.
            LaunchedEffect(Unit) {
                authViewModel.login(contactNumber?:"",state.value.password)
            }
        }
        // Shown once per error, not on every recomposition.
        is UIState.Error -> LaunchedEffect(uiState) { Toasty.error(context, uiState.error ?: "Error! Try now please.").show() }
        is UIState.Loading -> LoadingDialog(isCancelable = false)

        else -> {}
    }

    // After login, join RCT before opening the home screen
    when (authViewModel.loginObserver.collectAsStateWithLifecycle().value) {
        is UIState.Success -> {
            // Keyed on Unit, so joinRct runs once while login stays Success; it would launch again
            // only if this branch left composition and came back.
            LaunchedEffect(Unit) {
                rctViewModel.joinRct()
            }

        }
        is UIState.Error -> {
            // Runs directly in composition, not in an effect, so it is called again on each
            // recomposition while login stays Error.
            authViewModel.resetPasswordState()
        }
        is UIState.Loading -> LoadingDialog(isCancelable = false)
        else -> {}
    }

    // Only Success and Loading act here; an Error leaves the screen as it is.
    when (rctViewModel.joinRctObserver.collectAsStateWithLifecycle().value) {
        // The login flag is saved before HomeActivity starts, and finishing this activity keeps
        // back navigation from returning to the reset screen. Once, not on every recomposition.
        is UIState.Success -> LaunchedEffect(Unit) {
            preferencesManager.saveData("login", true)
            context.startActivity(Intent(context, HomeActivity::class.java))
            (context as Activity).finish()
        }
        is UIState.Error -> {

        }
        is UIState.Loading -> LoadingDialog(isCancelable = false)
        else -> {}
    }

}

/**
 * Renders SetPasswordView with a fresh default input state and no-op callbacks, so no view models
 * or navigation are needed.
 */
@Composable
@Preview
fun Preview() {
    SetPasswordView(
        state = mutableStateOf(ResetPasswordInputState()).value,
        onNavigateBack = { },
        onPasswordChange = { },
        onConfirmPasswordChange = { },
        onContinueButtonClicked = {  }
    )
}
