/*
 * Composes the home screen from three Hilt view models. It fetches enrolled paths whenever
 * connectivity changes, then shows either the selected path's buckets with a time-of-day greeting
 * and wallet points, or a no-internet view. Clicks either start other activities or set local
 * state flags, and those flags show the more-options sheet and the locked-item dialog. A wallet
 * error starting with "401" and the menu's log-out run the same steps: clear the login preference,
 * open the auth screen and call finishAffinity. Helper functions open a link through a chooser,
 * place a call after a runtime permission check, and turn the clock time into a greeting.
 */
package com.zenbefen.rct.home.presentation.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.zenbefen.rct.auth.presentation.ui.ChangePasswordActivity
import com.zenbefen.rct.auth.presentation.ui.screen.AuthActivity
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.ComposeWebViewActivity
import com.zenbefen.rct.base.analytics_manage.AnalyticsManager
import com.zenbefen.rct.base.custom_view.NoInternet
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.data.dto.get_enrolled_paths.EnrolledPathsData
import com.zenbefen.rct.home.presentation.viewmodel.RctViewModel
import com.zenbefen.rct.library.presentation.ui.screen.ContentLibraryActivity
import com.zenbefen.rct.more.MoreBottomSheet
import com.zenbefen.rct.more.presentation.screen.ReportActivity
import com.zenbefen.rct.points.presentation.ui.details.PointBadgeActivity
import com.zenbefen.rct.points.presentation.viewmodel.BalanceViewModel
import com.zenbefen.rct.profile.ui.ProfileActivity
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun HomeScreen(modifier: Modifier) {

    val context = LocalContext.current
    // Mirrors the wallet points from the block at the end of this function and stays 0 until a
    // successful wallet state carries data.
    var points by remember { mutableIntStateOf(0) }
    val prefsManager = remember { PreferencesManager(context) }
    var openMoreBottomSheet by remember { mutableStateOf(false) }
    // An empty string means no dialog is shown; a locked item's title opens the unlock prompt
    // further down.
    var openLockWeek by remember { mutableStateOf("") }

    val rctViewModel: RctViewModel = hiltViewModel<RctViewModel>()
    val authViewModel: AuthViewModel = hiltViewModel<AuthViewModel>()
    val balanceViewModel: BalanceViewModel = hiltViewModel<BalanceViewModel>()

    val hasInternet by rctViewModel.getHasInternet().collectAsState()
    val currentTab by rctViewModel.currentTab.collectAsStateWithLifecycle()

    // Keyed on hasInternet, so every change of the flag refetches the enrolled paths and checks
    // again whether to send an OTP user to the change-password screen.
    LaunchedEffect(key1 = hasInternet) {
        rctViewModel.getEnrolledPaths()
        if (authViewModel.isOtpUser()) context.startActivity(
            Intent(
                context, ChangePasswordActivity::class.java
            )
        )
    }

    rctViewModel.observeLifecycle(LocalLifecycleOwner.current)
    balanceViewModel.observeLifecycle(LocalLifecycleOwner.current)

    val tabData by rctViewModel.tabDataObserver.collectAsStateWithLifecycle()
    val getBucketsUiState by rctViewModel.getBucketsObserver.collectAsStateWithLifecycle()
    val myWalletUiState by balanceViewModel.myWalletObserver.collectAsStateWithLifecycle()

    // Shown on top of whichever branch below is composed, and the user cannot dismiss it while the
    // buckets are loading.
    if (getBucketsUiState is UIState.Loading) {
        LoadingDialog(isCancelable = false)
    }

    // Read again on every recomposition, so the greeting reflects the time of the latest
    // recomposition, not the time of the first one.
    val c = Calendar.getInstance()
    val date = c.time
    val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val formattedDate: String = sdf.format(date)

    if (hasInternet) {
        // May be null before the buckets load; HomeView accepts null, as the preview shows.
        val data = getBucketsUiState.data
        val greetingMessage = getGreetingMessage(formattedDate)

        HomeView(
            bucketsData=data,
            modifier = modifier,
            greetingMsg = greetingMessage,
            tab = currentTab,
            enrolledPathsData = tabData,
            point = points,
            onPathClick = { enrolledPathsData: EnrolledPathsData, i: Int ->
                rctViewModel.setCurrentTab(i)
                rctViewModel.getBuckets(pathId = enrolledPathsData.id.toString())
            }, onProfileClick = {
                context.startActivity(Intent(context, ProfileActivity::class.java))
            }, onPointClick = {
                if (!currentUser.contact.isNullOrEmpty()) {
                    // Sent only when the contact is non-null and non-empty; opening the rewards
                    // screen does not depend on it.
                    AnalyticsManager.fireEvent(
                        eventName = "rewards_visited",
                        pValMap = mapOf("phone" to currentUser.contact!!)
                    )
                }
                context.startActivity(Intent(context, PointBadgeActivity::class.java))
            }, onThreeDotClick = {
                openMoreBottomSheet = true
            }, onClickItem = { item, pathId ->
                Log.d("Home_", "click ${item}")
                if (!item.isLocked) context.startActivity(Intent(
                    context, ContentLibraryActivity::class.java
                ).apply {
                    // The path id comes from the HomeView callback, not from currentTab.
                    putExtra("pathId", pathId)
                    putExtra("bucketId", item.id)
                }) else openLockWeek = item.title
            })
    } else {
        NoInternet()
    }

    if (openMoreBottomSheet) {
        // Composed only while the flag is set, so isVisible is always true here; dismissing the
        // sheet or clicking any item clears the flag first. Keys not matched by the when do
        // nothing except close the sheet.
        MoreBottomSheet(isVisible = true, onDismissRequest = {
            openMoreBottomSheet = false
        }, onClickItem = {
            openMoreBottomSheet = false
            when (it.key) {
                "report" -> context.startActivity(Intent(context, ReportActivity::class.java))
                "call" -> dialCallCenter(context)
                "group" -> openWhatsApp(
                    context, "https://chat.whatsapp.com/EXAMPLEGROUPCODE"
                )

                "changePassword" -> context.startActivity(
                    Intent(
                        context, ChangePasswordActivity::class.java
                    )
                )

                "terms&condition" -> context.startActivity(
                    Intent(
                        context, ComposeWebViewActivity::class.java
                    ).apply {
                        // The page address goes in the "url" extra of the web view activity.
                        putExtra(
                            "url", "https://learning.example/terms-and-conditions"
                        )
                    })
            }
        }, onLogOut = {
            authViewModel.logOut()
            prefsManager.saveData("login", false)
            context.startActivity(Intent(context, AuthActivity::class.java))
            (context as Activity).finishAffinity()
        })
    }

    // A locked item with an empty title opens no dialog, because the check treats it the same as
    // the cleared state.
    if (!TextUtils.isEmpty(openLockWeek)) {
        // Both dismissing the dialog and the cross button reset openLockWeek to "", which removes
        // the dialog on the next recomposition.
        Dialog(
            onDismissRequest = { openLockWeek = "" },
            properties = DialogProperties(
                decorFitsSystemWindows = false
            ),
        ) {
            UnlockPromptDialogView(title = openLockWeek, onCrossClick = {
                openLockWeek = ""
            })
        }
    }

    if (myWalletUiState is UIState.Success) {
        if (myWalletUiState.data != null) {
            // A success state with null data keeps the previous points value instead of resetting
            // it.
            points = myWalletUiState.data?.points ?: 0
        }
    } else if (myWalletUiState is UIState.Error) {
        // An unauthorized response logs the user out, once per error
        if (myWalletUiState.error?.startsWith("401") == true) LaunchedEffect(myWalletUiState) {
            // Runs the same steps as the menu's log-out after a toast; the Activity cast requires
            // the composition's context to be an Activity.
            Toasty.info(context, myWalletUiState.error.toString()).show()
            authViewModel.logOut()
            prefsManager.saveData("login", false)
            context.startActivity(Intent(context, AuthActivity::class.java))
            (context as Activity).finishAffinity()
        }
    }
}

/**
 * Opens a link through a chooser so the user picks the app that handles it.
 */
fun openWhatsApp(context: Context, link: String) {
    try {
        var intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse(link)
        // The chooser also carries FLAG_ACTIVITY_NEW_TASK, so both intents can start from a
        // context that is not an Activity.
        intent = Intent.createChooser(intent, "Open With").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        // Any exception from building or starting the intents ends here, and the user sees only
        // this toast.
        Toasty.error(context, "Link Not Valid!").show()
    }
}

fun dialCallCenter(context: Context) {
    // Asks for CALL_PHONE at runtime through Dexter before dialing, because ACTION_CALL places the
    // call without showing a dialer.
    Dexter.withContext(context).withPermissions(
        Manifest.permission.CALL_PHONE
    ).withListener(object : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            // The call starts only when every requested permission is granted; any denial shows
            // the error toast.
            if (report.areAllPermissionsGranted()) context.startActivity(
                Intent(
                    Intent.ACTION_CALL, Uri.parse("tel:12345")
                )
            )
            else Toasty.error(context, "Permission Denied!").show()
        }

        override fun onPermissionRationaleShouldBeShown(
            permissions: MutableList<PermissionRequest?>?,
            token: PermissionToken?,
        ) {
            // Continues straight to the system prompt without showing a rationale; a null token
            // leaves the request pending.
            token?.continuePermissionRequest()
        }
    }).check()
}

// Picks a greeting for the time of day given as "HH:mm:ss"
@Throws(ParseException::class)
private fun getGreetingMessage(time: String): String {
    // Returned unchanged if parsing the input yields null.
    var greetingMessage = "হাই!"
    val sdf: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    // Each string is parsed with the same pattern and time zone, so all the Date values share one
    // base day and the comparisons below compare only the time of day.
    val inputTime: Date? = sdf.parse(time)
    val time6AM: Date? = sdf.parse("06:00:00")
    val time11_59PM: Date? = sdf.parse("11:59:59")
    val time12PM: Date? = sdf.parse("12:00:00")
    val time2_59PM: Date? = sdf.parse("14:59:59")
    val time3PM: Date? = sdf.parse("15:00:00")
    val time4_59PM: Date? = sdf.parse("16:59:59")
    val time5PM: Date? = sdf.parse("17:00:00")
    val time6_29PM: Date? = sdf.parse("18:29:59")
    val time6_30PM: Date? = sdf.parse("18:30:00")
    if (inputTime != null) {
        // after and before are strict, so the bound instants and the one-second gaps fall through
        // to the final else. For example, 06:00:00, 11:59:59, 12:00:00, 15:00:00, 17:00:00,
        // 18:29:59 and 18:30:00 all give "হাই!". By contrast, 09:30:00 matches the first branch,
        // 13:00:00 the second, and both 19:00:00 and 02:00:00 the night branch.
        greetingMessage = if (inputTime.after(time6AM) && inputTime.before(time11_59PM)) {
            "শুভ সকাল ⛅"
        } else if (inputTime.after(time12PM) && inputTime.before(time2_59PM)) {
            "শুভ দুপুর ☀️"
        } else if (inputTime.after(time3PM) && inputTime.before(time4_59PM)) {
            "শুভ অপরাহ্ণ \uD83C\uDF25\uFE0F"
        } else if (inputTime.after(time5PM) && inputTime.before(time6_29PM)) {
            "শুভ সন্ধ্যা ☁️"
        } else if (inputTime.after(time6_30PM) || inputTime.before(time6AM)) {
            "শুভ রাত্রি \uD83C\uDF19"
        } else {
            "হাই!"
        }
    }
    return greetingMessage
}

@Preview(showBackground = true)
@Composable
fun HomeScreenPreview() {
    // Uses fixed sample values and no-op callbacks, so the preview needs no view model, network or
    // Hilt.
    HomeView(bucketsData=null, modifier = Modifier.fillMaxSize(), greetingMsg = "Good Morning",
        tab = 1, enrolledPathsData = arrayListOf(), point = 0, onPathClick = { _, _ -> },
        onProfileClick = {}, onPointClick = {}, onThreeDotClick = {}, onClickItem = { _, _ -> })
}
