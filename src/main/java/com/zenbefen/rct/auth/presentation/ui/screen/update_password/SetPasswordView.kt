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
    onPassword1ValueChange: (String) -> Unit,
    onPassword2ValueChange: (String) -> Unit,
    onContinueButtonClicked: () -> Unit
) {
    ChangePasswordView(
        hasOtp = true,
        state = state,
        onBack = onNavigateBack,
        oldPass = "",
        onChangeForOld = {},
        onChangeFor1 = onPassword1ValueChange,
        onChangeFor2 = onPassword2ValueChange,
        onSubmit = onContinueButtonClicked,
        newPasswordLabel = SetPasswordLabels.passwordLabel,
        confirmPasswordLabel = SetPasswordLabels.confirmPasswordLabel
    )
}
