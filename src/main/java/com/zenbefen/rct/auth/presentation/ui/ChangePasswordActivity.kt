/*
 * Hosts the Compose change-password screen in a Hilt-injected activity and handles the back press.
 * When an OTP user with an empty password leaves, it logs them out, sets the stored login flag to
 * false and sends them to AuthActivity, clearing the task's activities. A separate preview
 * composable renders HomeScreen inside a Scaffold.
 */
package com.zenbefen.rct.auth.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.auth.presentation.ui.screen.AuthActivity
import com.zenbefen.rct.auth.presentation.ui.screen.update_password.ChangePasswordScreen
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.presentation.view.HomeScreen
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {

    val viewModel: AuthViewModel by viewModels()
    /**
     * Null until onCreate creates it, so the back handler uses a safe call.
     */
    var preferencesManager: PreferencesManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        preferencesManager = PreferencesManager(this)
        setContent {
            RCTTheme {
                ChangePasswordScreen()
            }
        }
    }

    override fun onBackPressed() {
        // An OTP user who has not set a password yet is logged out when leaving this screen
        if (viewModel.isOtpUser() &&
            TextUtils.isEmpty(currentUser.password)
        ) {
            viewModel.logOut()
            // Stores false under the "login" key so the saved flag agrees with the logged-out
            // session.
            preferencesManager?.saveData("login", false)
            startActivity(
                Intent(
                    this@ChangePasswordActivity,
                    AuthActivity::class.java
                )
            )
            // Closes this activity and those below it in the task, so back cannot return to a
            // signed-in screen.
            finishAffinity()
        }
        // Runs in both cases, after the logout branch or without it.
        super.onBackPressed()
    }

}

/**
 * Renders HomeScreen, not ChangePasswordScreen, padded by the Scaffold's inner padding.
 */
@Preview(showBackground = true)
@Preview(showSystemUi = true)
@Composable
fun DefaultPreview() {
    RCTTheme {
        Scaffold { innerPadding ->
            HomeScreen(
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            )
        }
    }
}
