package com.zenbefen.rct.auth.presentation.ui.screen.update_password

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

/**
 * Singleton container for the SetPasswordView label composables.
 */
internal object SetPasswordLabels {

    /** Password input label */
    internal val passwordLabel: @Composable () -> Unit = {
        Text10MSSubTitle2Bold(
            modifier = Modifier,
            text = "পাসওয়ার্ড লিখি",
            color = colorResource(R.color.black_30)
        )
    }

    /** Password repeat label */
    internal val confirmPasswordLabel: @Composable () -> Unit = {
        Text10MSSubTitle2Bold(
            modifier = Modifier,
            text = "আর একবার পাসওয়ার্ড লিখি",
            color = colorResource(R.color.black_30)
        )
    }
}
