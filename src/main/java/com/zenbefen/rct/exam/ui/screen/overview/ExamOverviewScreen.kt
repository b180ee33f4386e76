/*
 * Loads and shows one exam's details, then either starts the exam or sends the user back to
 * sign-in. On first composition it asks ExamViewModel for the details of examId, then draws
 * whatever UIState examDetailsObserver currently holds. On Success it shows ExamRulesView;
 * starting from there logs analytics, opens ExamActivity with slug, time and productId, and closes
 * this activity. An error whose text starts with "401" logs the user out, clears the saved login
 * flag and reopens AuthActivity.
 */
package com.zenbefen.rct.exam.ui.screen.overview

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenbefen.rct.auth.presentation.ui.screen.AuthActivity
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.analytics_manage.AnalyticsManager
import com.zenbefen.rct.base.custom_view.NoInternet
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.exam.data.dto.details.Exam
import com.zenbefen.rct.exam.ui.screen.quiz.ExamActivity
import com.zenbefen.rct.exam.ui.viewmodel.ExamViewModel
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty

@Composable
fun ExamOverviewScreen(
    examId: String,
    productId: String = "",
    path: String = "",
    bucketId: String = "",
) {
    val context = LocalContext.current
    val authViewModel = hiltViewModel<AuthViewModel>()

    // remember keeps a single PreferencesManager across recompositions instead of building one on
    // each redraw.
    val manager = remember {
        PreferencesManager(context)
    }

    val examViewModel = hiltViewModel<ExamViewModel>()

    // Keyed on Unit, so the load runs once when the screen enters composition; a later change of
    // examId does not trigger a reload.
    LaunchedEffect(Unit) {
        examViewModel.examDetails(examId)
    }

    val examDetails by examViewModel.examDetailsObserver.collectAsState()
    when (examDetails) {
        is UIState.Loading -> {
            LoadingDialog(true)
        }

        is UIState.Empty -> {

        }

        is UIState.Success -> {
            // Both callbacks cast context to Activity, so this screen must be hosted directly by
            // an Activity or the cast throws.
            ExamRulesView(
                onBack = {
                    (context as Activity).finish()
                },
                data = examDetails.data?.exam,
                onStartExam = { slug, time ->
                    val examName = examDetails.data?.exam?.title
                    examStartAnalytics(path, bucketId, examId, examName)
                    context.startActivity(
                        Intent(
                            context,
                            ExamActivity::class.java
                        ).apply {
                            putExtra("slug", slug)
                            putExtra("time", time)
                            putExtra("productId", productId)
                        },
                    )
                    (context as Activity).finish()
                },
            )
        }

        // Once per error, not on every recomposition.
        is UIState.Error -> LaunchedEffect(examDetails) {
            examDetails.error?.let {
                // Unauthorized: sign out and return to the login screen
                if (it.startsWith("401")) {
                    // The 401 check matches only the start of the error string, so any error text
                    // beginning with "401" takes this path.
                    Toasty.info(context, examDetails.error.toString()).show()
                    authViewModel.logOut()
                    manager.saveData("login", false)
                    // After starting AuthActivity, finishAffinity closes this activity and those
                    // below it in the task, so Back cannot return to the exam screens.
                    context.startActivity(
                        Intent(
                            context, AuthActivity::class.java
                        )
                    )
                    (context as Activity).finishAffinity()
                }
            }
        }

        is UIState.NoInternet -> {
            NoInternet()
        }
        else -> {}
    }
}

fun examStartAnalytics (
    path: String,
    bucketId: String,
    examId: String,
    title: String?,
) {
    // A blank title becomes "" so every property in the map is a non-null string.
    var pathPropertiesMap = mutableMapOf(
        "pathId" to path,
        "bucketId" to bucketId,
        "examId" to examId,
        "examName" to (title ?: "")
    )
    AnalyticsManager.fireEvent("exam_started", pathPropertiesMap)

    // The same four values are recorded under the "exam_ended" event name at start time, with the
    // title falling back to "" as above.
    AnalyticsManager.setEventData("exam_ended", "examId", examId)
    AnalyticsManager.setEventData("exam_ended", "examName", title ?: "")
    AnalyticsManager.setEventData("exam_ended", "pathId", path)
    AnalyticsManager.setEventData("exam_ended", "bucketId", bucketId)
}

@Preview
@Composable
fun ExamOverviewScreenPreview() {
    // The preview renders only the rules view with a default Exam and no-op callbacks, so no view
    // model or Hilt setup is needed.
    ExamRulesView(
        {},
        Exam(),
        onStartExam = { _, _ -> })
}
