/*
 * Connects the birth date form to profile updates and navigation: a submitted date goes to
 * updateMe before moving single-top to the guardian name step.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.birth

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.GuardianName
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateSingleTopTo
import com.zenbefen.rct.home.presentation.view.HomeActivity
import com.zenbefen.rct.profile.viewmodel.ProfileViewModel

@Composable
fun BirthDayScreen(
    navController: NavHostController
){
    val meViewModel:ProfileViewModel = hiltViewModel()
    val context = LocalContext.current
    // onBack casts the context to Activity, so this screen must be hosted directly in one; it
    // opens HomeActivity, then finishes the current activity.
    BirthDayView(
        onBack = {
            context.startActivity(Intent(context, HomeActivity::class.java))
            (context as Activity).finish()
        },
        onSubmit = {
            meViewModel.updateMe(birthDate = it)
            navController.navigateSingleTopTo(GuardianName())
        }
    )
}

@Composable
@Preview
fun Preview(){
    // No-op callbacks let the view render without a view model or navigation.
    BirthDayView(onSubmit = {}, onBack = {})
}
