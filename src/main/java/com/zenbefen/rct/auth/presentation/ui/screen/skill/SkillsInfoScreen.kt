/*
 * Renders SkillsInfoView and wires its two callbacks: the back callback opens HomeActivity and
 * closes the current activity, while the trailing callback navigates to EndOfOnBoarding through
 * navigateSingleTopTo. The AuthViewModel comes from Hilt's hiltViewModel.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.skill

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.EndOfOnBoarding
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateSingleTopTo
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.home.presentation.view.HomeActivity

@Composable
fun SkillsInfoScreen(navController: NavHostController) {
    val model: AuthViewModel = hiltViewModel()
    val state by remember { model.setPasswordState }
    val context = LocalContext.current

    // The cast expects the composition to be hosted directly in an Activity, and finishing that
    // activity after starting HomeActivity drops it from the activity stack.
    SkillsInfoView(onBack = {
        context.startActivity(Intent(context, HomeActivity::class.java))
        (context as Activity).finish()
    }) {
        navController.navigateSingleTopTo(EndOfOnBoarding())
    }

}

@Preview
@Composable
fun Preview() {
    // Both callbacks are empty, so the preview renders the view without any navigation.
    SkillsInfoView(onBack = {}) {
    }
}
