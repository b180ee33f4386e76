/*
 * Shows a change-password form and drives it through an AuthViewModel. Users the view model
 * reports as OTP users set a new password directly, while other users send both their old and new
 * passwords. The new and confirm values live in the view model's set-password state, and the old
 * password is local Compose state. Two response streams are collected; each shows a blocking
 * loading dialog while loading, a toast on success or error, and closes the activity on success.
 * The back action may log an OTP user out first.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.update_password

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenbefen.rct.auth.presentation.ui.screen.AuthActivity
import com.zenbefen.rct.auth.presentation.ui.state.AuthUiEvent
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty

@Composable
fun ChangePasswordScreen() {
    val viewModel: AuthViewModel = hiltViewModel()
    // Callbacks read state.value when they run, so each change event pairs the new text with the
    // latest value of the other field.
    val state = remember {
        viewModel.setPasswordState
    }

    val oldPassword = remember {
        mutableStateOf("")
    }

    // This check runs on every recomposition, so while hasFixedPassword() is true the old-password
    // field is reset to this literal each time the screen recomposes.
    if (viewModel.hasFixedPassword()) {
        oldPassword.value = "123456"
    }

    val context = LocalContext.current
    val preferencesManager = remember {
        PreferencesManager(context)
    }

    ChangePasswordView(hasOtp = viewModel.isOtpUser(),
        hasFixedPassword = viewModel.hasFixedPassword(),
        state = state.value,
        onBack = {
            if (viewModel.isOtpUser()) {
                // Logout here
                if (TextUtils.isEmpty(currentUser.password)) {
                    // Only an OTP user with no stored password reaches this branch. The session is
                    // cleared, the login flag is saved as false, and AuthActivity is started
                    // before finishAffinity drops the rest of the task. The finish() call below
                    // runs on every back press.
                    viewModel.logOut()
                    preferencesManager.saveData("login", false)

                    Intent(context, AuthActivity::class.java).apply {
                        context.startActivity(this)
                    }
                    (context as Activity).finishAffinity()
                }
            }
            (context as Activity).finish()
        },

        oldPass = oldPassword.value,

        onOldPasswordChange = remember { { oldPassword.value = it } },

        onNewPasswordChange = {
            viewModel.onUiEvent(
                AuthUiEvent.ResetPassChanged(
                    it, state.value.confirmPassword
                )
            )
        },

        onConfirmPasswordChange = {
            viewModel.onUiEvent(
                AuthUiEvent.ResetPassChanged(
                    state.value.password, it
                )
            )
        },

        onSubmit = {
            if (viewModel.isOtpUser()) {
                // OTP users send only the new password; other users go through
                // existingPasswordChange, which also takes the old one.
                viewModel.setPassword(state.value.password)
            } else {
                viewModel.existingPasswordChange(
                    oldPass = oldPassword.value, newPass = state.value.password
                )
            }

        })

    // Collection runs only while the lifecycle is at least STARTED.
    val existingPassChngResponse =
        viewModel.existingPasswordChangeObserver.collectAsStateWithLifecycle()
    // Success from either request closes this screen. Each toast shows once per answer, not on
    // every recomposition.
    when (existingPassChngResponse.value) {
        is UIState.Success -> LaunchedEffect(existingPassChngResponse.value) {
            Toasty.success(context, "Password changed successfully.").show()
            (context as Activity).finish()
        }

        is UIState.Error -> LaunchedEffect(existingPassChngResponse.value) {
            // If the error message is null, the toast falls back to this fixed text.
            Toasty.error(
                context,
                existingPassChngResponse.value.error ?: "Password changed failed.",
            ).show()
        }

        is UIState.Loading -> {
            // The dialog cannot be cancelled, so the user cannot dismiss it while the request is
            // in flight. It disappears once the value leaves Loading.
            LoadingDialog(isCancelable = false)
        }
        else -> {}
    }

    // This stream is handled like the one above, with its own toast texts. Both dialogs can show
    // at once if both streams are Loading.
    val resetPassResponse = viewModel.resetPasswordObserver.collectAsStateWithLifecycle()
    when (resetPassResponse.value) {
        is UIState.Success -> LaunchedEffect(resetPassResponse.value) {
            Toasty.success(context, "Password update done.").show()
            (context as Activity).finish()
        }

        is UIState.Error -> LaunchedEffect(resetPassResponse.value) {
            Toasty.error(
                context,
                resetPassResponse.value.error ?: "Error! Try now please.",
            ).show()
        }

        is UIState.Loading -> {
            LoadingDialog(isCancelable = false)
        }
        else -> {}
    }
}
