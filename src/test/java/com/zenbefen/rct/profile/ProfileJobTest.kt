/*
 * Runs the profile job end to end on Robolectric. openProfile logs in a seed user and launches the
 * app, then waits for Home to show the user's name. It clicks the first clickable node and returns
 * the scenario that opens, closing the ones before it. One test edits the name, school, class,
 * birthday day and picture, submits, and checks Home, currentUser and the backend's stored user.
 * The other enters a birth year yet to come and checks that the form stays open showing it while
 * currentUser keeps the old birthday. Node indexes and texts tie both tests to the screens' layout
 * and seed data.
 */
package com.zenbefen.rct.profile

import android.app.Activity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.presentation.view.HomeActivity
import com.zenbefen.rct.profile.ui.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 16: the profile edited from Home, saved, and shown back on Home. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = AppRun.backend

    private fun waitFor(text: String) = rule.waitUntil(10_000) { text in AppRun.visibleTexts(rule) }

    /** Logs in the seed user 01733333333 and opens the profile from Home's avatar. */
    private fun openProfile(): ActivityScenario<Activity> {
        AppRun.logIn("01733333333", "123456")
        return ActivityScenario.launch<Activity>(AppRun.launcherIntent()).use { AppRun.nextActivity(rule) }.use {
            waitFor("Tanvir Hasan")
            rule.onAllNodes(hasClickAction())[0].performClick()
            AppRun.nextActivity(rule)
        }
    }

    @Test
    fun anEditedProfileIsSavedAndShownOnHome() {
        openProfile().use { profile ->
            profile.onActivity { assertTrue(it is ProfileActivity) }
            listOf("Tanvir Hasan", "+8801733333333", "Sylhet High School", "Class 9", "20", "2010").forEach { waitFor(it) }
            // The toolbar's two targets, then the avatar; its picker lists the CDN's pictures.
            rule.onAllNodes(hasClickAction())[2].performClick()
            // Waiting for more than eight clickable nodes holds the click until the picker has
            // filled in. Index 5 must then be the picture whose link ends in img/avatar-3.png, as
            // the final check expects.
            rule.waitUntil(10_000) { rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size > 8 }
            rule.onAllNodes(hasClickAction())[5].performClick()
            rule.onNode(hasSetTextAction() and hasText("Tanvir Hasan")).performTextReplacement("Tanvir Hossain")
            rule.onNode(hasSetTextAction() and hasText("Sylhet High School")).performTextReplacement("Sylhet Model School")
            // The class list scrolls inside the form: the label below it brings its last row on screen.
            rule.onNodeWithText("Class 9").performScrollTo().performClick()
            rule.onNodeWithText("Your birthday").performScrollTo()
            rule.onNodeWithText("৫ম শ্রেণী").performClick()
            // The day field shows 20, and the 5 typed here comes back as 05-07-2010. So a
            // one-digit day is padded, and the seeded month and year stay.
            rule.onNode(hasSetTextAction() and hasText("20")).performScrollTo().performTextReplacement("5")
            rule.onNodeWithText("Submit").performScrollTo().performClick()
            AppRun.nextActivity(rule)
        }.use { home ->
            home.onActivity { assertTrue(it is HomeActivity) }
            waitFor("Tanvir Hossain")
            // Only the picture link's ending is compared, since the server puts its own origin in
            // front of seed paths.
            assertEquals(listOf("Tanvir Hossain", "Sylhet Model School", "৫ম শ্রেণী", "05-07-2010", true),
                currentUser.run { listOf(name, institutionName, className, birthday, dpLink!!.endsWith("img/avatar-3.png")) })
            // The class is also read from the backend's stored user, so it must reach the server
            // and not only the local user.
            assertEquals("৫ম শ্রেণী", backend.storedUser("+8801733333333").get("class_name").asString)
        }
    }

    @Test
    fun aSaveTheStandInRefusesKeepsTheFormAndTheUserAsTheyWere() {
        openProfile().use {
            waitFor("2010")
            // A birthday yet to come: the stand-in answers 422.
            rule.onNode(hasSetTextAction() and hasText("2010")).performScrollTo().performTextReplacement("2999")
            rule.onNodeWithText("Submit").performScrollTo().performClick()
            // The loading dialog, a second root, closes when the answer has come.
            rule.waitUntil(10_000) { rule.waitForIdle(); rule.onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 }
            assertTrue(AppRun.resumedActivity() is ProfileActivity)
            assertTrue("2999" in AppRun.visibleTexts(rule))
            // currentUser still has the seeded birthday, so a refused save leaves the local user
            // unchanged.
            assertEquals("20-07-2010", currentUser.birthday)
        }
    }
}
