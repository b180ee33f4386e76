/*
 * Covers the week screen reached from Home. It checks the day-grouped lessons, the notice for a
 * lesson that cannot start yet, and the intent each kind of lesson starts: a video opens
 * PlayerActivity, a game opens ComposeWebViewActivity and an exam opens ExamOverviewActivity.
 * Started activities are only taken off Robolectric's record, so the library stays the live screen
 * and is cycled through comeBack after each one. A second test opens the library directly and
 * drops the network through the registered callbacks to bring up the offline screen.
 */
package com.zenbefen.rct.library

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.base.ComposeWebViewActivity
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.exam.ui.screen.overview.ExamOverviewActivity
import com.zenbefen.rct.home.HomeRun
import com.zenbefen.rct.library.presentation.ui.screen.ContentLibraryActivity
import com.zenbefen.rct.player.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 9: the content library of a week, opened from Home. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = AppRun.backend

    private fun shows(vararg texts: String) = HomeRun.shows(rule, *texts)

    /** Back in the week after another screen: its lessons are fetched again. */
    private fun comeBack(library: ActivityScenario<android.app.Activity>) {
        // Counts the compose root nodes before the pause. The wait below holds until the same
        // number of roots is back after the resume.
        val roots = { rule.onAllNodes(isRoot()).fetchSemanticsNodes().size }
        val before = roots()
        HomeRun.comeBack(library)
        // Without this real pause the root count could match at once, before the resume has had
        // any effect.
        Thread.sleep(500)
        HomeRun.until(rule) { roots() == before }
    }

    @Test
    fun aWeekListsItsLessonsByDayAndOpensEachKindOfLesson() {
        HomeRun.logIn()
        ActivityScenario.launch<android.app.Activity>(AppRun.launcherIntent()).use {
            AppRun.nextActivity(rule).use { home ->
                HomeRun.openWeek(rule, 1)
                AppRun.nextActivity(rule).use { library ->
                    library.onActivity { assertTrue(it is ContentLibraryActivity) }
                    shows("Week 1: Hello!", "Day 1", "Day 2", "Saying hello", "Match the greetings", "Week 1 quiz")
                    rule.onNodeWithText("Match the greetings").performClick()
                    // The game cannot start yet, so tapping it shows a notice rather than a start
                    // dialog. It becomes startable only after the video's progress is posted
                    // further down.
                    shows("এই লেসনটি আনলক করার জন্য উপরের সব লেসন কমপ্লিট করতে হবে")
                    rule.onNodeWithText("Saying hello").performClick()
                    // The dialog shows the video's 3 minutes and its 10 points from the lesson
                    // data.
                    shows("3 মিনিট", "শুরু করি - 10 পয়েন্ট")
                    rule.onNodeWithText("শুরু করি", substring = true).performClick()
                    val player = HomeRun.startedIntent(rule)
                    assertEquals(PlayerActivity::class.java.name, player.component?.className)
                    assertTrue(player.getStringExtra("url")!!.endsWith("/media/1001/index.m3u8"))
                    // The player also gets the signing values as extras. Only their presence is
                    // checked here.
                    assertTrue(player.getStringExtra("policy")!!.isNotEmpty() && player.getStringExtra("pair_id")!!.isNotEmpty())
                    // The video watched to the middle (as the player posts it), then back in the week.
                    HomeRun.rct("POST", "product-paths/1/buckets/1001/progress")
                    comeBack(library)
                    shows("বাড়ির কাজ শেয়ার করো")
                    HomeRun.start(rule, "Match the greetings")
                    val game = HomeRun.startedIntent(rule)
                    assertEquals(ComposeWebViewActivity::class.java.name, game.component?.className)
                    assertTrue(game.getStringExtra("url")!!.endsWith("/games/1002"))
                    comeBack(library)
                    HomeRun.start(rule, "Week 1 quiz")
                    val exam = HomeRun.startedIntent(rule)
                    assertEquals(ExamOverviewActivity::class.java.name, exam.component?.className)
                    // Exam lessons pass both their exam id and their product id as extras.
                    assertEquals("exam-eng-1", exam.getStringExtra("examId"))
                    assertEquals("rct-english", exam.getStringExtra("productId"))
                }
            }
        }
    }

    @Test
    fun aWeekOfflineShowsNoInternetInsteadOfItsLessons() {
        currentUser = HomeRun.logIn()  // as the launcher leaves it
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContentLibraryActivity::class.java)
            .putExtra("pathId", "1").putExtra("bucketId", "101")
        ActivityScenario.launch<android.app.Activity>(intent).use { library ->
            shows("Saying hello")
            val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
            // Calls onLost on every callback registered with the shadow ConnectivityManager, on
            // the main thread, as if the active network had dropped.
            library.onActivity { shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) } }
            shows("No internet connection")
            // The lesson list must be replaced by the notice, not just covered by it.
            assertFalse("Saying hello" in AppRun.visibleTexts(rule))
        }
    }
}
