/*
 * Shows a bucket's content library and sends a tapped item to the matching screen. The composable
 * passes path and bucket to the view model, collects its bucket-contents and content-details
 * states, and keeps local flags for the locked and info dialogs. A tap on a locked item opens the
 * unlock dialog, an unfinished item opens the info dialog, a finished exam opens the exam
 * overview, and anything else requests content details. When the details arrive, the screen starts
 * the player for video or a web view for a lesson game, then asks the view model to reset the
 * details.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenbefen.rct.base.ComposeWebViewActivity
import com.zenbefen.rct.base.custom_view.NoInternet
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.exam.ui.screen.overview.ExamOverviewActivity
import com.zenbefen.rct.home.data.dto.get_bucket_contents.BucketContentsData
import com.zenbefen.rct.library.presentation.UnlockLessonDialogView
import com.zenbefen.rct.library.presentation.ui.screen.HomeWorkActivity
import com.zenbefen.rct.library.presentation.ui.screen.view_component.LessonDialogView
import com.zenbefen.rct.player.PlayerActivity
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty

@Preview
@Composable
fun LibraryScreenPreview(){
    // Both arguments are null, so the view model is never given a path or bucket and never
    // observes a lifecycle.
    ContentLibraryScreen(path = null, bucketId = null)
}

@Composable
fun ContentLibraryScreen(
    path : String?,
    bucketId : String?,
){
    val context = LocalContext.current
    val viewModel: ContentLibraryViewModel = hiltViewModel()
    val hasInternet by viewModel.hasInternet.collectAsState()
    var isContentLock by remember { mutableStateOf(false) }
    var openDialog by remember { mutableStateOf(false) }
    // Holds the last tapped item; both dialogs and the content-details handler read it, so a tap
    // must set it before any of them act.
    var currentData by remember { mutableStateOf(ContentLibraryData()) }
    // Not a state holder: each composition starts from the remembered empty value, and the Success
    // branch below replaces it only while the bucket state is Success.
    var bucketContent = remember { BucketContentsData() }

    // Runs on every recomposition where both values are present, not once.
    if (path != null && bucketId != null) {
        viewModel.setPathAndBucket(path, bucketId)
        viewModel.observeLifecycle(LocalLifecycleOwner.current)
    }

    val bucketContentsState by viewModel.getBucketContentsObserver.collectAsStateWithLifecycle()
    // Only Loading draws anything, a dialog that can't be cancelled; Empty, Error, NoInternet and
    // Idle leave the view showing whatever bucketContent holds.
    when (bucketContentsState) {
        is UIState.Empty -> {}
        is UIState.Error -> {}
        is UIState.Loading -> LoadingDialog(isCancelable = false)
        is UIState.NoInternet -> {}
        UIState.Idle -> {}
        is UIState.Success -> {
            bucketContentsState.data?.apply {
                bucketContent = this
            }
        }
    }

    when{
        // With no connection the library view is replaced, but the dialogs and the details
        // handling below are still composed.
        !hasInternet -> NoInternet()
        else -> {
            ContentLibraryView(
                data = bucketContent,
                onBack = {
                    (context as Activity).finish()
                },
                onItemClick = {
                    currentData = it
                    when{
                        // Order sets priority: a locked item that is not completed shows only the
                        // unlock dialog; an unfinished exam shows the info dialog first; only a
                        // completed exam goes straight to the overview.
                        currentData.isContentLocked -> isContentLock = true
                        !currentData.isContentCompleted -> openDialog = true
                        currentData.type == "exam" -> {
                            val intent = Intent(context, ExamOverviewActivity::class.java)
                            intent.putExtra("path", path)
                            intent.putExtra("bucketId", bucketId)
                            // The exam id is taken from the item's value, not its id.
                            intent.putExtra("examId", it.value)
                            intent.putExtra("productId", bucketContent.productPath.catalogProductId)
                            context.startActivity(intent)
                        }
                        else -> {
                            // With a null path, tapping a completed non-exam item does nothing.
                            if(path != null)
                                viewModel.getContentDetails(path, currentData.id.toString())
                        }
                    }
                },
                onHomeWork = {
                    val intent = Intent(context, HomeWorkActivity::class.java)
                    intent.putExtra("path", path)
                    intent.putExtra("contentId", it)
                    context.startActivity(intent)
                }
            )
        }
    }


    /**
     * Dialog for locked content
     */
    if (isContentLock) {
        Dialog(
            onDismissRequest = {
                isContentLock = false
            },
            properties = DialogProperties(
                decorFitsSystemWindows = false
            )
        ) {
            // The dialog's callback only closes it; nothing is unlocked here.
            UnlockLessonDialogView {
                isContentLock = false
            }
        }
    }

    /**
     * Dialog for lesson info or exam info
     */
    if (openDialog) {
        Dialog(
            onDismissRequest = {
                openDialog = false
            },
            properties = DialogProperties(
                decorFitsSystemWindows = false
            )
        ) {
            LessonDialogView(
                currentData.title,
                currentData.time,
                currentData.point,
                onNextClick = {
                    if (currentData.type == "exam") {
                        val intent = Intent(context, ExamOverviewActivity::class.java)
                        intent.putExtra("path", path)
                        intent.putExtra("bucketId", bucketId)
                        intent.putExtra("examId", currentData.value)
                        intent.putExtra("productId", bucketContent.productPath.catalogProductId)
                        context.startActivity(intent)
                    } else {
                        if(path != null)
                            viewModel.getContentDetails(path, currentData.id.toString())
                    }
                    openDialog = false
                },
                onDismissRequest = {
                    openDialog = false
                }
            )
        }
    }

    /**
     * observe content details
     */
    val contentDetailsState by viewModel.contentDetailsObserver.collectAsStateWithLifecycle()
    // Same handling as the bucket state; only Success acts, by starting another screen.
    when (contentDetailsState) {
        is UIState.Empty -> {}
        is UIState.Error -> {}
        is UIState.Loading -> LoadingDialog(isCancelable = false)
        is UIState.NoInternet -> {}
        UIState.Idle -> {}
        is UIState.Success -> {
            contentDetailsState.data?.apply {

                if ("video" == this.content_type) {
                    // Takes the first source whose MIME type is the HLS playlist type; with no
                    // match or no playback details the URL is an empty string and the player is
                    // still started.
                    val url = this.playback_details?.media_sources?.find {
                        it.type == "application/vnd.apple.mpegurl"
                    }?.file ?: ""
                    val keyPairModel = this.playback_details?.signed_cookies
                    // True whenever the details carry any home_work value.
                    val hasHomeWork = this.home_work != null
                    val intent = Intent(context, PlayerActivity::class.java)
                    intent.putExtra("path", path)
                    intent.putExtra("bucketId", bucketId)
                    intent.putExtra("contentId", currentData.id.toString())
                    intent.putExtra("contentName", currentData.title)
                    intent.putExtra("completed", currentData.isContentCompleted)
                    intent.putExtra("hasHomeWork", hasHomeWork)

                    intent.putExtra("url", url)
                    // The three signed-cookie values are passed as separate extras and are null
                    // when signed_cookies is absent.
                    intent.putExtra("policy", keyPairModel?.cloudfront_policy)
                    intent.putExtra("signature", keyPairModel?.cloudfront_signature)
                    intent.putExtra("pair_id", keyPairModel?.cloudfront_key_pair_id)

                    context.startActivity(intent)
                } else {
                    // A null or empty game URL becomes null, which leads to the error toast
                    // instead of a web view.
                    val cmsGameUrl = if(!TextUtils.isEmpty(this.lesson_game_url))
                        this.lesson_game_url
                    else null

                    cmsGameUrl?.let {
                        val intent = Intent(context, ComposeWebViewActivity::class.java)
                        intent.putExtra("url", it)
                        context.startActivity(intent)
                    } ?: run {
                        Toasty.error(context, "Lesson Game Not Found!").show()
                    }
                }
                // Runs after either the player, the web view or the toast, but only when Success
                // carried non-null data.
                viewModel.resetContentDetails()
            }
        }
    }

}
