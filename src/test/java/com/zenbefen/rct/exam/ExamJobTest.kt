/*
 * Runs a whole exam against the backend in AppRun. It logs in, posts the progress that unlocks the
 * exam, and then moves through each activity in turn: home, overview, quiz, result and solutions.
 * The chain of use blocks passes each ActivityScenario from AppRun.nextActivity to the next step
 * and closes it afterwards, so clicks and checks only reach the screen in front. Texts are awaited
 * for up to ten seconds each because screens fill from network responses.
 */
package com.zenbefen.rct.exam

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.base.di.BASE_URL
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.exam.ui.screen.overview.ExamOverviewActivity
import com.zenbefen.rct.exam.ui.screen.result.ResultActivity
import com.zenbefen.rct.exam.ui.screen.solution.SolutionActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 12: an exam from its overview to its solutions, as the content library opens it (job 9). */
@RunWith(RobolectricTestRunner::class)
class ExamJobTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = AppRun.backend

    /**
     * Searches all visible texts for a substring, so the text may be part of a longer line.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { AppRun.visibleTexts(rule).any { text in it } }

    @Test
    fun anExamIsTakenQuestionByQuestionSubmittedAndItsSolutionsShown() {
        // logIn returns the user whose rct token authorises the direct progress request below.
        val user = AppRun.logIn("01733333333", "123456")
        // The exam opens once the video before it is done (job 11).
        OkHttpClient().newCall(Request.Builder().url(BASE_URL + "product-paths/2/buckets/2001/progress")
            .header("X-ZENBEFEN-RCT-TOKEN", "Bearer ${user.rctToken}").post("{}".toRequestBody()).build()).execute().close()
        // Each screen is closed once it has opened the next, so only the screen in front is searched.
        ActivityScenario.launch<Activity>(AppRun.launcherIntent()).use { AppRun.nextActivity(rule) }.use { home ->
            home.onActivity {
                // The overview is opened straight from home with the path, bucket, exam and
                // product ids it reads from extras.
                it.startActivity(Intent(it, ExamOverviewActivity::class.java).putExtra("path", "2").putExtra("bucketId", "201")
                    .putExtra("examId", "exam-math-1").putExtra("productId", "rct-maths"))
            }
            AppRun.nextActivity(rule)
        }.use {
            // Every title and detail line of the overview must appear before the start control is
            // pressed.
            listOf("Adding check", "2টি প্রশ্ন", "4 মিনিট", "মোট 2 মার্ক, পাশ মার্ক 1").forEach { waitFor(it) }
            rule.onNodeWithText("শুরু করি", useUnmergedTree = true).performClick()
            AppRun.nextActivity(rule)
        }.use {
            waitFor("2 + 3 = ?")
            // Picking 5 answers the first question. The last clickable node then acts as next and
            // brings up the second question.
            rule.onNodeWithText("5").performClick()
            rule.onAllNodes(hasClickAction()).onLast().performClick()
            waitFor("4 + 4 = ?")
            // On the second question the first clickable node leads to the quit prompt.
            rule.onAllNodes(hasClickAction()).onFirst().performClick()
            waitFor("Want to quit quiz!")
            // The answer clicked here keeps the quiz open, because 8 can still be picked right
            // after it.
            rule.onNodeWithText("না, কুইজটি শেষ করবো \uD83D\uDE24").performClick()
            rule.onNodeWithText("8").performClick()
            // This click submits the answers, and the result activity opens next.
            rule.onNodeWithText("জমা দেই!", useUnmergedTree = true).performClick()
            AppRun.nextActivity(rule)
        }.use { result ->
            result.onActivity { assertTrue(it is ResultActivity) }
            // Both answers were right, so the score reads 2/2 with the congratulation.
            listOf("Congratulations!", "2/2").forEach { waitFor(it) }
            // Scrolling to index 2 before clicking relies on the first clickable node then leading
            // to the solutions.
            rule.onNode(hasScrollAction()).performScrollToIndex(2)
            rule.onAllNodes(hasClickAction()).onFirst().performClick()
            AppRun.nextActivity(rule)
        }.use { solutions ->
            solutions.onActivity { assertTrue(it is SolutionActivity) }
            // The solutions list numbers each question and shows a Solution label.
            listOf("1. 2 + 3 = ?", "2. 4 + 4 = ?", "Solution").forEach { waitFor(it) }
        }
    }

    @Test
    fun solutionsTheServerRefusesShowItsError() {
        // The launcher normally sets currentUser. Starting SolutionActivity directly means setting
        // it here.
        currentUser = AppRun.logIn("01733333333", "123456")  // as the launcher leaves it
        ActivityScenario.launch<Activity>(Intent(ApplicationProvider.getApplicationContext(), SolutionActivity::class.java)
            .putExtra("slug", "maths-week-1-check").putExtra("session", "none")).use {
            // waitForIdle inside the condition lets the request finish and the toast post. The
            // toast shows the server's status code followed by its message.
            rule.waitUntil(10_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "404 No such session of yours" }
        }
    }
}
