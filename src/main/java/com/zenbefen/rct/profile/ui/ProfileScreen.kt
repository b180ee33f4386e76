/*
 * Shows the profile editor through ProfileView and reacts to two view-model state flows. The
 * view's callbacks close the activity, request the profile images and send edits through updateMe.
 * The image reply fills profileImgUrls, which is passed back into ProfileView as a copy on the
 * next composition. The update reply shows a loading dialog, opens HomeActivity after logging
 * analytics, or, on an error starting with "401", logs out and opens AuthActivity.
 */
package com.zenbefen.rct.profile.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenbefen.rct.auth.presentation.ui.screen.AuthActivity
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.analytics_manage.AnalyticsManager
import com.zenbefen.rct.base.analytics_manage.AppAnalytics
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.home.presentation.view.HomeActivity
import com.zenbefen.rct.profile.viewmodel.ProfileViewModel
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty

@Composable
fun ProfileScreen() {
    // authViewModel is used only to log out when an update fails with a 401 error.
    val authViewModel: AuthViewModel = hiltViewModel()
    val profileViewModel: ProfileViewModel = hiltViewModel()

    val context = LocalContext.current
    // remember keeps one PreferencesManager across recompositions, so a new one is not built on
    // every state change.
    val prefs = remember { PreferencesManager(context) }


    val profileImgUrls = remember {
        mutableStateListOf<String>() // profile image URLs
    }

    // imgList gets a fresh copy each recomposition, so it reflects profileImgUrls after the image
    // callback fills it. The casts assume this screen is hosted directly in an Activity.
    ProfileView(
        { (context as Activity).finish() },
        { profileViewModel.getProfileImg() },
        profileImgList = profileImgUrls.toMutableList(),
        { name, instituteName, className, birthDay, profileImg ->
            profileViewModel.updateMe(name, instituteName, className, birthDay, profileImg)
        }
    )
    // Each new emission recomposes this function and runs the when below again.
    val userUpdateMeObserver = profileViewModel.userUpdateMeObserver.collectAsState()
    when (val updateMeState = userUpdateMeObserver.value) {
        is UIState.Loading -> {
            LoadingDialog(false)
        }

        is UIState.Success -> {
            AnalyticsManager.fireEvent(
                "profile_updated",
                mutableMapOf("location" to "profile")
            )
            AppAnalytics.setProfile()

            profileViewModel.resetState()
            // finishAffinity also closes the activities below this one in the task, so Back cannot
            // return to the profile after a save.
            context.startActivity(Intent(context, HomeActivity::class.java))
            (context as Activity).finishAffinity()
        }

        // Once per error, not on every recomposition.
        is UIState.Error -> LaunchedEffect(updateMeState) {
            if (updateMeState.error != null) {
                // Only messages that start with "401" are handled: "401 Unauthorized" logs the
                // user out, while any other error gets no response from this screen.
                if (updateMeState.error.startsWith("401")) {
                    Toasty.info(context, updateMeState.error.toString()).show()
                    authViewModel.logOut()
                    // Clears the stored login flag before opening AuthActivity.
                    prefs.saveData(
                        "login",
                        isLogin = false
                    )
                    context.startActivity(Intent(context, AuthActivity::class.java))
                    (context as Activity).finishAffinity()
                }
            }
        }

        else -> {}
    }

    val userProfileImgObserver = profileViewModel.userProfileImgObserver.collectAsState()
    when (val profileImgState = userProfileImgObserver.value) {
        is UIState.Error -> {}
        is UIState.Loading -> {}
        // Filled once per reply, not on every composition: writing the list recomposes this screen.
        is UIState.Success -> LaunchedEffect(profileImgState) {
            profileImgUrls.clear()
            // If data is null, the list stays empty after clear().
            profileImgState.data?.forEach {
                profileImgUrls.add(it.img_url)
            }
        }

        else -> {}
    }
}

@Preview(showBackground = true)
@Composable
fun ProfileScreenPreview() {
    // No image list is passed, so the preview uses ProfileView's default for that parameter.
    ProfileView({}, {}) { _, _, _, _, _ ->

    }
}
