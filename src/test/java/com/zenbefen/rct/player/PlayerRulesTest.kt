/*
 * Launches PlayerActivity straight from an intent built the way the week builds it, for lesson
 * 1001, and checks the player's rules. Seeking works only in a watched lesson, progress is posted
 * once past the midpoint, the rewind button returns to the start, a refused stream offers a retry,
 * and a lesson without homework closes at its end. play fetches the lesson details from the
 * backend, copies the stream address and, if asked, the three signed-cookie values into extras. It
 * then runs its check against the live activity and its PlayerViewModel before the scenario
 * closes.
 */
package com.zenbefen.rct.player

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.HomeRun
import com.zenbefen.rct.player.viewmodel.PlayerUIState
import com.zenbefen.rct.player.viewmodel.PlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's rules: seeking, rewinding, the progress post at half and a refused stream. */
@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = AppRun.backend

    /** Opens lesson 1001 in the player as its week does, with or without the signed cookies of its details. */
    private fun <T> play(completed: Boolean, signed: Boolean = true, homework: Boolean = true, check: (ComponentActivity, PlayerViewModel) -> T): T {
        currentUser = HomeRun.logIn()  // as the launcher leaves it
        // The details call is what hands out the signing values. Without them, when signed is
        // false, the stream is refused.
        val details = HomeRun.rct("GET", "product-paths/1/buckets/1001/details").getAsJsonObject("data").getAsJsonObject("playback_details")
        val cookies = details.getAsJsonObject("signed_cookies")
        val url = details.getAsJsonArray("media_sources")[0].asJsonObject.get("file").asString
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java)
            .putExtra("path", "1").putExtra("bucketId", "101").putExtra("contentId", "1001")
            .putExtra("completed", completed).putExtra("hasHomeWork", homework).putExtra("url", url)
        // Each extra name is paired with its signed_cookies key.
        if (signed) listOf("policy" to "cloudfront_policy", "signature" to "cloudfront_signature", "pair_id" to "cloudfront_key_pair_id")
            .forEach { (extra, key) -> intent.putExtra(extra, cookies.get(key).asString) }
        ActivityScenario.launch<ComponentActivity>(intent).use { screen ->
            lateinit var activity: ComponentActivity
            screen.onActivity { activity = it }
            // The check runs and returns inside use, so the activity is still open while it looks
            // at the player.
            return check(activity, ViewModelProvider(activity)[PlayerViewModel::class.java])
        }
    }

    /**
     * READY alone is not enough here. A positive duration shows the media itself has been read.
     */
    private fun ready(vm: PlayerViewModel) = HomeRun.until(rule) { vm.playerState.value == PlayerUIState.READY && vm.player.duration > 0 }

    /** Pauses, then lets the slider go at 2 s, as a drag ends; answers where the player stands. */
    private fun slideTo2s(activity: ComponentActivity, vm: PlayerViewModel): Long {
        ready(vm)
        rule.onNodeWithContentDescription("Play/Pause").performClick()
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(2_000f) }
        HomeRun.until(rule) { !vm.player.isPlaying }
        return vm.player.currentPosition
    }

    @Test
    fun onlyAWatchedLessonSeeksWhereTheSliderIsLeft() {
        // An unwatched lesson ignores the slide, so its position stays under one second. A watched
        // one lands on exactly 2,000 ms.
        assertTrue(play(completed = false, check = ::slideTo2s) < 1_000)
        assertEquals(2_000L, play(completed = true, check = ::slideTo2s))
    }

    @Test
    fun progressIsPostedOncePastHalfAndRewindGoesBackToTheStart() = play(completed = false) { _, vm ->
        ready(vm)
        assertFalse(HomeRun.watched())
        // Passing 60% of the duration puts playback past the half mark. For a 10 s clip, that
        // means passing 6,000 ms.
        HomeRun.until(rule) { vm.player.currentPosition > vm.player.duration * 6 / 10 }
        rule.onNodeWithContentDescription("Play/Pause").performClick()
        // The post must have been made while playback ran past half, before the pause.
        HomeRun.until(rule) { HomeRun.watched() }
        // Progress is posted at half, so the player must not have reached the end.
        assertNotEquals(PlayerUIState.ENDED, vm.playerState.value)
        rule.onNodeWithText("5").performClick()
        // The button labelled 5 sends playback back to the start, leaving the position under 500
        // ms.
        assertTrue(vm.player.currentPosition < 500)
    }

    @Test
    fun aStreamRefusedWithoutItsCookiesOffersARetry() = play(completed = false, signed = false) { _, vm ->
        HomeRun.until(rule) { vm.playerState.value == PlayerUIState.ERROR }
        rule.onNodeWithText("Retry").performClick()
        // Retry moves straight to LOADING, and without the cookies the stream then fails again.
        assertEquals(PlayerUIState.LOADING, vm.playerState.value)
        HomeRun.until(rule) { vm.playerState.value == PlayerUIState.ERROR }
    }

    @Test
    fun aLessonWithoutHomeworkClosesThePlayerAtItsEnd() = play(completed = true, homework = false) { activity, vm ->
        HomeRun.until(rule) { vm.playerState.value == PlayerUIState.ENDED }
        // With no homework to offer, the end of the video finishes the activity.
        HomeRun.until(rule) { activity.isFinishing }
    }
}
