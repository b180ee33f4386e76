/*
 * Shows one homework item: on first composition it asks RctViewModel for the details of the given
 * path and content id, then draws them according to the observed UI state. Two local flags open a
 * completion popup and a how-to-submit dialog. Confirming completion posts it through the same
 * view model, and the hosting activity closes once that post settles.
 */
package com.zenbefen.rct.library.presentation.ui.screen.home_work

import android.app.Activity
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.home.data.dto.get_home_work_details.HomeWorkDetailsData
import com.zenbefen.rct.home.presentation.view.openWhatsApp
import com.zenbefen.rct.home.presentation.viewmodel.RctViewModel
import com.zenbefen.rct.library.HowToSubmitHomeWorkDialogUI
import com.zenbefen.rct.library.presentation.ui.screen.view_component.HomeWorkDonePopupView
import com.zenbefen.rct.ui.theme.LoadingDialog

@Composable
fun HomeWorkScreen(path: String?, contentId: String?) {
    var context = LocalContext.current
    val model = hiltViewModel<RctViewModel>()
    LaunchedEffect(Unit) {
        // TextUtils.isEmpty is true for null as well as "", so no request is made unless both
        // arguments are present.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(contentId)) {
            model.getHomeWorkDetails(path ?: "", contentId ?: "")
        }
    }

    var hwCompleteDialog by remember {
        mutableStateOf(false)
    }
    var hwInfoDialog by remember {
        mutableStateOf(false)
    }
    val homeWorkDetails by model.getHomeWorkDetailsObserver.collectAsStateWithLifecycle()
    // Error, Idle, Empty and NoInternet draw nothing, so the screen stays blank in those states.
    when (homeWorkDetails) {
        is UIState.Error -> {

        }

        UIState.Idle -> {

        }

        is UIState.Empty, is UIState.NoInternet -> {}

        is UIState.Loading -> {
            LoadingDialog(true)
        }

        is UIState.Success -> {
            // If Success carries null data, nothing is drawn either.
            homeWorkDetails.data?.let {
                val data = homeWorkDetails.data ?: HomeWorkDetailsData()
                // Both back and the post result close the screen by casting the context, so this
                // composable must sit directly in an Activity.
                val onBackPressed = { (context as Activity).finish() }
                val onHowToSubmitPressed = { hwInfoDialog = true }
                // Submitting and the dialog's second action both open WhatsApp with the submission
                // URL, falling back to "" when it is missing.
                val onSubmitPressed = {
                    openWhatsApp(context, homeWorkDetails.data?.submissionUrl ?: "")
                }
                val onDoneHomeWork = { hwCompleteDialog = true }
                HomeWorkView(
                    data, onBackPressed, onHowToSubmitPressed, onSubmitPressed, onDoneHomeWork
                )
            }
        }
    }

    if (hwCompleteDialog) {
        Dialog(
            onDismissRequest = {
                hwCompleteDialog = false
            }, properties = DialogProperties(decorFitsSystemWindows = false)
        ) {
            HomeWorkDonePopupView(
                { hwCompleteDialog = false },
                {
                    // The completion is posted with the same path and contentId that loaded the
                    // details; the activity closes once the post has an answer (below).
                    model.postHomeWorkDetails(path ?: "", contentId ?: "")
                })
        }
    }
    val posted by model.postHomeWorkDetailsObserver.collectAsStateWithLifecycle()
    // Keyed on the post state, so it reruns on each change and finishes for any state besides
    // Empty or Loading, meaning an error closes the screen just as success does.
    LaunchedEffect(posted) { if (posted !is UIState.Empty && posted !is UIState.Loading) (context as Activity).finish() }
    if (hwInfoDialog) {
        Dialog(
            onDismissRequest = {
                hwInfoDialog = false
            }, properties = DialogProperties(decorFitsSystemWindows = false)
        ) {
            HowToSubmitHomeWorkDialogUI({
                hwInfoDialog = false
            }, {
                openWhatsApp(context, homeWorkDetails.data?.submissionUrl ?: "")
            })
        }
    }
}

@Preview
@Composable
fun HomeWorkScreenPreview() {
    // Only data is passed, so the preview relies on HomeWorkView's defaults for the four
    // callbacks.
    HomeWorkView(HomeWorkDetailsData())
}
