package com.zenbefen.rct.auth.presentation.ui.screen.guardian

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.SkillsInfo
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateSingleTopTo
import com.zenbefen.rct.home.presentation.view.HomeActivity
import com.zenbefen.rct.profile.viewmodel.ProfileViewModel

/**
 * Guardian step of the profile set-up, after the birthday: Next stores the guardian's name and
 * relation as the emergency contact, then navigates to SkillsInfo. Like the earlier steps, the
 * back slot skips to HomeActivity and finishes this Activity; the cast assumes an Activity context.
 */
@Composable
fun GuardiansNameScreen(
    navController: NavHostController
) {
    val meViewModel: ProfileViewModel = hiltViewModel()
    val context = LocalContext.current
    GuardiansNameView(
        onBack = {
            context.startActivity(Intent(context, HomeActivity::class.java))
            (context as Activity).finish()
        },
        onSubmit = { name, relation ->
            meViewModel.updateEmergencyContact(name, relation)
            navController.navigateSingleTopTo(SkillsInfo())
        }
    )
}
