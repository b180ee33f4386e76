/*
 * Runs the app on Robolectric. A seed user logs in, and the test waits until Home shows the user's
 * name and then clicks its third clickable node. The screen that opens must be a
 * PointBadgeActivity that comes to show each listed text, with up to 10 seconds for each one.
 */
package com.zenbefen.rct.points

import android.app.Activity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.points.presentation.ui.details.PointBadgeActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 13: the points pill on Home opens the wallet's points, the rewards and the badges. */
@RunWith(RobolectricTestRunner::class)
class PointsJobTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = AppRun.backend

    @Test
    fun thePointsPillShowsTheWalletRewardsAndBadges() {
        AppRun.logIn("01711111111", "pass1234")
        // Each scenario is closed by use once AppRun.nextActivity has handed on the next one, so
        // the last block holds only the points screen.
        ActivityScenario.launch<Activity>(AppRun.launcherIntent()).use { AppRun.nextActivity(rule) }.use {
            rule.waitUntil(10_000) { "Rahim Ahmed" in AppRun.visibleTexts(rule) }
            // Avatar, name, points pill.
            rule.onAllNodes(hasClickAction())[2].performClick()
            AppRun.nextActivity(rule)
        }.use { points ->
            points.onActivity { assertTrue(it is PointBadgeActivity) }
            for (text in listOf("Rahim Ahmed \u098f\u09b0 \u09ae\u09cb\u099f \u09aa\u09df\u09c7\u09a8\u09cd\u099f", "Watch a video lesson to the middle", "Achievement", "Video Explorer", "Quiz Champion"))
                rule.waitUntil(10_000) { text in AppRun.visibleTexts(rule) }
        }
    }
}
