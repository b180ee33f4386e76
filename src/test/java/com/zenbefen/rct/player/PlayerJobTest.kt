/*
 * Follows a video lesson from Home into PlayerActivity and on to its end. The player must reach
 * READY on the signed stream, toggle play and pause, apply the bitrate cap of a chosen resolution
 * and log the start event only once. The test reads the PlayerViewModel held by the activity to
 * see the player's state, and reads the backend to see when the lesson counts as watched.
 * playUntil reuses HomeRun.until, which moves the main looper and the compose clock by hand.
 */
package com.zenbefen.rct.player

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.home.HomeRun
import com.zenbefen.rct.player.utils.getResolutionText
import com.zenbefen.rct.player.viewmodel.PlayerUIState
import com.zenbefen.rct.player.viewmodel.PlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Job 11: a video lesson in the player, opened from its week. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = AppRun.backend

    /** Waits while the clock runs, so the player's own thread moves on. */
    private fun playUntil(condition: () -> Boolean) = HomeRun.until(rule, condition)

    @Test
    fun aVideoLessonPlaysTheSignedStreamAndIsMarkedWatched() {
        HomeRun.logIn()
        ActivityScenario.launch<android.app.Activity>(AppRun.launcherIntent()).use {
            AppRun.nextActivity(rule).use { home ->
                HomeRun.openWeek(rule, 1)
                AppRun.nextActivity(rule).use { library ->
                    HomeRun.until(rule) { "Saying hello" in AppRun.visibleTexts(rule) }
                    HomeRun.start(rule, "Saying hello")
                    // Waits until PlayerActivity has been asked for, so that nextActivity has an
                    // activity to take.
                    HomeRun.until(rule) { shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity() != null }
                    AppRun.nextActivity(rule).use { screen ->
                        lateinit var vm: PlayerViewModel
                        // ViewModelProvider on the same activity returns the instance the screen
                        // already holds, so vm sees the live player.
                        screen.onActivity { vm = ViewModelProvider(it as ComponentActivity)[PlayerViewModel::class.java] }
                        // READY needs the playlist and clip, which the stand-in serves only with the lesson's signed cookies.
                        playUntil { vm.playerState.value == PlayerUIState.READY && vm.player.duration > 0 }
                        // The player's media item is the HLS playlist of content 1001.
                        assertTrue(vm.player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/1001/index.m3u8"))
                        rule.onNodeWithContentDescription("Play/Pause").performClick()
                        // The first tap pauses, which shows playback had started on its own once
                        // the player was ready.
                        assertFalse(vm.player.playWhenReady)
                        rule.onNodeWithContentDescription("Play/Pause").performClick()
                        assertTrue(vm.player.playWhenReady)
                        rule.onNodeWithContentDescription("Settings").performClick()
                        HomeRun.shows(rule, getResolutionText("720p"))
                        rule.onNodeWithText(getResolutionText("720p")).performClick()
                        // Choosing 720p caps the video bitrate at 2,500,000 bits per second.
                        assertEquals(2_500_000, vm.player.trackSelectionParameters.maxVideoBitrate)
                        // The menu redrew the screen; the start was still sent once.
                        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event video_play_started") })
                        // The lesson is not watched yet, so the progress post has to come from the
                        // playback itself.
                        assertFalse(HomeRun.watched())
                        playUntil { vm.playerState.value == PlayerUIState.ENDED }
                        // After ENDED the backend is polled, because the post can arrive later
                        // than the state change.
                        HomeRun.until(rule) { HomeRun.watched() }
                        HomeRun.shows(rule, "বাড়ির কাজ করি")  // the homework offered at the end
                    }
                }
            }
        }
    }
}
