package com.zenbefen.rct.auth.presentation.ui.screen.update_password

import androidx.compose.runtime.Composable
import com.zenbefen.rct.auth.presentation.ui.state.ResetPasswordInputState

/**
 * The set-password form of the reset and registration steps: ChangePasswordView as an OTP user
 * sees it, without the old-password field, so submit needs only state.isValid. The field labels
 * are the ones in SetPasswordLabels.
 */
@Composable
fun SetPasswordView(
    state: ResetPasswordInputState,
    onNavigateBack: () -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onContinueButtonClicked: () -> Unit
) {
    ChangePasswordView(
        hasOtp = true,
        state = state,
        onBack = onNavigateBack,
        oldPass = "",
        onOldPasswordChange = {},
        onNewPasswordChange = onPasswordChange,
        onConfirmPasswordChange = onConfirmPasswordChange,
        onSubmit = onContinueButtonClicked,
        newPasswordLabel = SetPasswordLabels.passwordLabel,
        confirmPasswordLabel = SetPasswordLabels.confirmPasswordLabel
    )
}
