/*
 * Tests two entries of the More sheet against the backend. The problem report's submitted answers
 * are read back from the backend's survey record, and the terms page must load in the web view
 * with its address unchanged. openFromMore logs in, waits for Home to show the user's name, opens
 * the sheet, taps the named item and returns the scenario of the activity that item starts.
 */
package com.zenbefen.rct.more

import android.app.Activity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.base.ComposeWebViewActivity
import com.zenbefen.rct.more.presentation.screen.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 14 and 15: the More sheet's problem report and terms. */
@RunWith(RobolectricTestRunner::class)
class MoreJobTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = AppRun.backend

    private fun openFromMore(item: String): ActivityScenario<Activity> {
        val user = AppRun.logIn("01711111111", "pass1234")
        // The launcher scenario is closed once Home is taken from it, and Home's scenario is
        // closed once the next activity is handed back, so only that last one stays open.
        return ActivityScenario.launch<Activity>(AppRun.launcherIntent()).use { AppRun.nextActivity(rule) }.use {
            rule.waitUntil(10_000) { user.name!! in AppRun.visibleTexts(rule) }
            // Avatar, name, points pill, the three dots.
            rule.onAllNodes(hasClickAction())[3].performClick()
            rule.waitUntil(10_000) { item in AppRun.visibleTexts(rule) }
            rule.onNodeWithText(item).performClick()
            AppRun.nextActivity(rule)
        }
    }

    @Test
    fun aReportedProblemIsStoredWithItsTextAndChoices() {
        openFromMore("সমস্যা রিপোর্ট করুন").use { report ->
            lateinit var activity: Activity
            report.onActivity { activity = it }
            assertTrue(activity is ReportActivity)
            rule.waitUntil(10_000) { "ভিডিও চলছে না" in AppRun.visibleTexts(rule) }
            rule.onNode(hasSetTextAction()).performTextInput("The video stops at once")
            // Scrolling comes first because the options may sit below the visible part of the
            // form.
            rule.onNodeWithText("ভিডিও চলছে না").performScrollTo().performClick()
            rule.onNodeWithText("আরও গেম").performScrollTo().performClick()
            rule.onNodeWithText("Submit").performScrollTo().performClick()
            // waitForIdle inside the condition lets the submit work finish before isFinishing is
            // checked again.
            rule.waitUntil(10_000) { rule.waitForIdle(); activity.isFinishing }
            val saved = backend.surveyResponses().last()
            // The keys are the form's field ids. The typed text and each of the two picks go in as
            // a single-item list, in the form's field order.
            assertEquals("""{"f-details":["The video stops at once"],"f-problem":["ভিডিও চলছে না"],"f-improve":["আরও গেম"]}""",
                saved.get("answers").toString())
            // u1 is the id the logged-in user has on the backend.
            assertEquals("u1", saved.get("user_id").asString)
        }
    }

    @Test
    fun theTermsOpenInTheWebViewAsTheyAre() {
        openFromMore("শর্তাবলী").use { web ->
            web.onActivity {
                assertTrue(it is ComposeWebViewActivity)
                // Not one of the school's own hosts: no token is added.
                assertEquals("https://learning.example/terms-and-conditions", AppRun.webView(it).lastLoadedUrl)
            }
        }
    }
}
