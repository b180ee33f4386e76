/*
 * Walks through Home in one logged-in session against the backend in AppRun. The launcher opens
 * HomeActivity, and the test checks the name, paths, weeks and points. It then changes server data
 * and leaves and returns to Home to see the screen refresh on resume. HomeRun supplies the login,
 * week opening, direct server calls and the leave-and-return step. Connectivity is cut at the end
 * by firing onLost on every registered network callback.
 */
package com.zenbefen.rct.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.home.presentation.view.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: Home, from a logged-in start. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = AppRun.backend

    /**
     * Forwards to HomeRun.shows with this test's compose rule.
     */
    private fun shows(vararg texts: String) = HomeRun.shows(rule, *texts)

    @Test
    fun homeShowsTheUserPathsWeeksAndPointsAndRefreshesOnResume() {
        val user = HomeRun.logIn()
        ActivityScenario.launch<android.app.Activity>(AppRun.launcherIntent()).use {
            AppRun.nextActivity(rule).use { home ->
                home.onActivity { assertTrue(it is HomeActivity) }
                // The points start at 0 before any progress is recorded.
                shows(user.name!!, "English", "Maths", "Week 1: Hello!", "Week 2: Numbers", "0")
                // The header text differs between two forms, and either one passes.
                assertTrue(AppRun.visibleTexts(rule).any { it.startsWith("শুভ") || it == "হাই!" })
                HomeRun.openWeek(rule, 0)
                shows("Week 2: Numbers", "এই সপ্তাহটি আনলক করার জন্য আগের সবগুলো সপ্তাহ কমপ্লিট করতে হবে")
                // Opening week 0 shows a notice in place and starts no activity.
                assertTrue(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity() == null)
                // The first video watched elsewhere: back on Home, the wallet's points show.
                HomeRun.rct("POST", "product-paths/1/buckets/1001/progress")
                // comeBack leaves Home and returns to it. The resumed screen reloads, so the
                // wallet shows the 10 points from the progress posted above.
                HomeRun.comeBack(home)
                shows("10")
                // The Maths tab lists its own first week.
                rule.onNodeWithText("Maths").performClick()
                shows("Week 1: Adding")
                // Left on the second tab, a refresh whose list no longer has it opens the first.
                backend.storedUser("+8801711111111").add("paths", JsonParser.parseString("[1]"))
                // With the stored paths cut to path 1 only, the resumed Home shows the English
                // week again.
                HomeRun.comeBack(home)
                shows("Week 1: Hello!")
                val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
                // Each registered callback is told that the active network is lost, which is how
                // the screen learns of the disconnect.
                home.onActivity { shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) } }
                shows("No internet connection")
            }
        }
    }
}
