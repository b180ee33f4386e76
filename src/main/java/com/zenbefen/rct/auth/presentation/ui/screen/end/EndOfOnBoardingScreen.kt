/*
 * Shows the end-of-onboarding view and asks the view model to join once when the screen first
 * appears. Both view callbacks then open HomeActivity.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.end

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.zenbefen.rct.home.presentation.view.HomeActivity
import com.zenbefen.rct.home.presentation.viewmodel.RctViewModel

@Composable
fun EndOfOnBoardingScreen(
    navController: NavHostController
) {
    // onBack casts this context to Activity, so the screen must be hosted directly in an Activity
    // or that cast throws.
    val context = LocalContext.current

    val viewModel: RctViewModel = hiltViewModel()

    // Keyed on Unit, joinRct runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.joinRct()
    }

    // onBack finishes the hosting activity so Back cannot return to onboarding, while
    // onSubmit keeps it on the stack.
    EndOfOnboardingView(
        onBack = {
            context.startActivity(Intent(context, HomeActivity::class.java))
            (context as Activity).finish()
        },
        onSubmit = {
            val intent = Intent(context, HomeActivity::class.java)
            context.startActivity(intent)
            // activity 유지
        }
    )
}

/**
 * No-op callbacks let the view render without a view model or activity.
 */
@Preview
@Composable
fun Preview(){
    EndOfOnboardingView(
        onBack = {},
        onSubmit = {}
    )
}
