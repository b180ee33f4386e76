package com.zenbefen.rct.auth.presentation.ui.screen.update_password

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

/**
 * Singleton container for the ChangePasswordView label composables.
 */
internal object ChangePasswordLabels {

    /** Old password input label */
    internal val oldPasswordLabel: @Composable () -> Unit = {
        Text10MSSubTitle2Bold(
            modifier = Modifier,
            text = "পুরাতন পাসওয়ার্ড লিখি",
            color = colorResource(R.color.black_30)
        )
    }

    /** New password input label */
    internal val newPasswordLabel: @Composable () -> Unit = {
        Text10MSSubTitle2Bold(
            modifier = Modifier,
            text = "নতুন পাসওয়ার্ড লিখি",
            color = colorResource(R.color.black_30)
        )
    }

    /** New password repeat label */
    internal val confirmPasswordLabel: @Composable () -> Unit = {
        Text10MSSubTitle2Bold(
            modifier = Modifier,
            text = "নতুন পাসওয়ার্ড আবার লিখি",
            color = colorResource(R.color.black_30)
        )
    }
}
