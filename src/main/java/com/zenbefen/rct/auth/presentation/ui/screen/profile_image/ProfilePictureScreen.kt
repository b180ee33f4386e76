/*
 * Shows the sign-up step for choosing a profile picture. It asks the view model for the available
 * images once, copies each successful result into a local observable list that the view renders,
 * and on submit saves the chosen image and opens the birth-date step. Going back leaves the flow
 * by starting the home activity and finishing the current one.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.profile_image

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.BirthDate
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateSingleTopTo
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.home.presentation.view.HomeActivity
import com.zenbefen.rct.profile.viewmodel.ProfileViewModel
import com.zenbefen.rct.ui.theme.LoadingDialog

@Composable
fun ProfilePictureScreen(navController: NavHostController){
    val model: ProfileViewModel = hiltViewModel()
    // Remembered so the list survives recomposition; the view reads it directly, so changes here
    // redraw the choices.
    val userProfileImgList = remember{ mutableStateListOf<String>() }
    val context = LocalContext.current
    // Keyed on Unit, the fetch runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        model.getProfileImg()
    })
    ProfilePictureView(onBack = {
        context.startActivity(Intent(context, HomeActivity::class.java))
        (context as Activity).finish()
    }, profileImgList = userProfileImgList, onSubmit = {
        model.updateMe(profileImg = it)
        navController.navigateSingleTopTo(BirthDate())
    })

    val result by model.userProfileImgObserver.collectAsState()
    when(result){
        is UIState.Loading -> LoadingDialog(false)
        is UIState.Success -> {
            // This block runs again on each recomposition while the state stays Success, so
            // clearing first avoids duplicates; null data leaves the list empty.
            userProfileImgList.clear()
            result.data?.forEach { item ->
                userProfileImgList.add(item.img_url)
            }
        }
        is UIState.Error -> {

        }
        else -> {}
    }

}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun Preview(){
    // No image list is passed, so the preview uses the view's default for that parameter.
    ProfilePictureView(onBack = {  }, onSubmit = {})
}
