/*
 * Shows the registration step where the user picks a password, then signs up and reacts to the
 * result. Each text edit goes to AuthViewModel as a ResetPassChanged event, and the continue
 * button calls signUp with the values passed into the screen and the current password. The screen
 * then watches loginObserver. On success it logs analytics, stores the login flag, calls joinRct
 * and moves to the profile picture screen. On error it reports a failed login, and while loading
 * it shows a dialog.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.update_password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.ProfilePicture
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateBack
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateSingleTopTo
import com.zenbefen.rct.auth.presentation.ui.state.AuthUiEvent
import com.zenbefen.rct.auth.presentation.ui.state.ResetPasswordInputState
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.analytics_manage.AnalyticsManager
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.home.presentation.viewmodel.RctViewModel
import com.zenbefen.rct.ui.theme.LoadingDialog

@Composable
fun SetPasswordForRegScreen(
    navController: NavHostController,
    contactNumber: String?,
    token: String?,
    name: String?
) {
    val authViewModel: AuthViewModel = hiltViewModel()
    val rctViewModel: RctViewModel = hiltViewModel()
    // remember keeps the same state holder across recompositions, and each callback reads its
    // value only when it runs, so it sees the latest password and confirmation.
    val setPasswordInputState = remember { authViewModel.setPasswordState }
    val context = LocalContext.current
    val preferencesManager = remember { PreferencesManager(context) }

    // Each change callback sends both fields together, taking the field that was not edited from
    // the current state, so one edit never clears the other.
    SetPasswordView(
        state = setPasswordInputState.value,
        onNavigateBack = { navController.navigateBack("hasBack", true) },
        onPasswordChange = {
            authViewModel.onUiEvent(
                AuthUiEvent.ResetPassChanged(
                    password = it,
                    confirmPassword = setPasswordInputState.value.confirmPassword
                )
            )
        },
        onConfirmPasswordChange = {
            authViewModel.onUiEvent(
                AuthUiEvent.ResetPassChanged(
                    password = setPasswordInputState.value.password,
                    confirmPassword = it
                )
            )
        },
        onContinueButtonClicked = {
            authViewModel.signUp(
                contactNumber ?: "",
                token.toString(),
                name = name.toString(),
                password = setPasswordInputState.value.password
            )
        }
    )

    // Collected only while the lifecycle is at least STARTED, so results are not handled while the
    // screen is in the background.
    val signUpState by authViewModel.loginObserver.collectAsStateWithLifecycle()
    when (signUpState) {
        is UIState.Success -> {
            // Keyed on Unit, so the analytics call, the saved flag, joinRct and the navigation run
            // once while this branch stays in composition.
            LaunchedEffect(Unit) {
                logInAnalytics(contactNumber ?: "")
                preferencesManager.saveData("login", true)
                rctViewModel.joinRct()
                navController.navigateSingleTopTo(ProfilePicture())
            }
        }

        is UIState.Error -> {
            // Sent straight from composition rather than from an effect, so it is sent again each
            // time this branch recomposes in the Error state; a null error becomes an empty
            // message.
            authViewModel.onUiEvent(
                AuthUiEvent.LoginFailed(
                    signUpState.error ?: ""
                )
            )
        }

        is UIState.Loading -> LoadingDialog(false)

        else -> {}
    }
}

fun logInAnalytics(mobileNumber: String) {
    // With mobileNumber "123", the event carries loginType=registration and phone=123.
    val map = mutableMapOf("loginType" to "registration")
    map["phone"] = mobileNumber
    AnalyticsManager.fireEvent("logged_in", map)
}

@Preview
@Composable
fun SetPasswordForRegPreview() {
    // Renders the view with a default input state and callbacks that do nothing.
    SetPasswordView(
        state = ResetPasswordInputState(),
        onNavigateBack = { },
        onPasswordChange = { },
        onConfirmPasswordChange = { },
        onContinueButtonClicked = { }
    )
}
