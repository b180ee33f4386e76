/*
 * Drives the homework flow from start to end. The user's video 1001 is first marked watched on the
 * backend, Home opens week one, and the library's homework entry opens HomeWorkActivity, where the
 * test walks through its help items, its share link and its done confirmation. Nested use blocks
 * keep each scenario open while the screen after it is checked. The library is then paused and
 * resumed so its reloaded list shows the submitted state, and the backend is read directly to
 * confirm the homework was stored as completed.
 */
package com.zenbefen.rct.library

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.home.HomeRun
import com.zenbefen.rct.library.presentation.ui.screen.HomeWorkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: the homework of a watched video, from its week. */
@RunWith(RobolectricTestRunner::class)
class HomeWorkJobTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = AppRun.backend

    private fun shows(vararg texts: String) = HomeRun.shows(rule, *texts)

    /**
     * Collects the text of every TextView under a view, depth first. The homework body is checked
     * through this view tree, not through the compose semantics that visibleTexts reads.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Reads the is_completed flag of bucket 1001's homework straight from the backend, as the
     * logged-in user.
     */
    private fun homeworkDone() = HomeRun.rct("GET", "product-paths/1/buckets/1001/home-work").getAsJsonObject("data").get("is_completed").asBoolean

    @Test
    fun theHomeworkShowsItsTextSendsToItsLinkAndIsMarkedDone() {
        HomeRun.logIn()
        // Posting progress first makes the lesson completed, and a completed lesson is what lets
        // the week offer its homework.
        HomeRun.rct("POST", "product-paths/1/buckets/1001/progress")  // the video watched
        ActivityScenario.launch<android.app.Activity>(AppRun.launcherIntent()).use {
            AppRun.nextActivity(rule).use { home ->
                HomeRun.openWeek(rule, 1)
                AppRun.nextActivity(rule).use { library ->
                    shows("বাড়ির কাজ শেয়ার করো")
                    rule.onNodeWithText("বাড়ির কাজ শেয়ার করো", useUnmergedTree = true).performClick()
                    AppRun.nextActivity(rule).use { homework ->
                        lateinit var screen: android.app.Activity
                        // onActivity runs on the main thread, so the instance is copied out here
                        // for the checks that follow.
                        homework.onActivity { screen = it }
                        assertTrue(screen is HomeWorkActivity)
                        HomeRun.until(rule) { texts(screen.window.decorView).any { "Record yourself greeting" in it } }
                        rule.onNodeWithText("হোয়াটসঅ্যাপ গ্রুপ টা কি?", useUnmergedTree = true).performClick()
                        HomeRun.until(rule) { AppRun.visibleTexts(rule).any { "জয়েন করে Rahim Ahmedএর" in it } }  // the third rule names the user
                        rule.onNodeWithText("হোয়াটসঅ্যাপ গ্রুপে ছবি দেই", useUnmergedTree = true).performClick()
                        // The started intent carries its real target in EXTRA_INTENT. That inner
                        // intent must VIEW the homework link, which is built from the backend's
                        // own URL and content id 1001.
                        val send = HomeRun.startedIntent(rule).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                        assertEquals(Intent.ACTION_VIEW, send.action)
                        assertEquals(backend.url() + "/rct/homework/1001", send.dataString)
                        rule.onNodeWithText("বাড়ির কাজ শেষ করেছি!", useUnmergedTree = true).performClick()
                        shows("হ্যাঁ, নিশ্চিত")
                        rule.onNodeWithText("হ্যাঁ, নিশ্চিত", useUnmergedTree = true).performClick()
                        // Confirming finishes HomeWorkActivity. The test waits for that before it
                        // reads the backend's record.
                        HomeRun.until(rule) { screen.isFinishing }
                        assertTrue(homeworkDone())
                    }
                    // Pausing and resuming the library makes it fetch its lessons again, and only
                    // the reloaded list can show the done label.
                    HomeRun.comeBack(library)
                    shows("বাড়ির কাজ সম্পন্ন")
                }
            }
        }
    }
}
