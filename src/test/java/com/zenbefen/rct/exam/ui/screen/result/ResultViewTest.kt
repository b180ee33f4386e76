/*
 * Composes ResultView on its own with a score text, a number and a verdict held in Compose state,
 * then changes the verdict to see which heading and message appear. The verdict is read from
 * mutableStateOf inside setContent, so changing it recomposes the view without setting content
 * again.
 */
package com.zenbefen.rct.exam.ui.screen.result

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.zenbefen.rct.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultViewTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aPassShowsCongratulationsAndAFailOrNoVerdictShowsTheImproveText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val isPassed = mutableStateOf<Boolean?>(true)
        // The two trailing arguments are no-op callbacks, since this test presses nothing.
        activity.setContent { ResultView("7/10", 42, isPassed.value, {}, {}) }

        rule.onNodeWithText("7/10").assertIsDisplayed()
        rule.onNodeWithText(activity.getString(R.string.congratulations_)).assertIsDisplayed()
        rule.onNodeWithText(activity.getString(R.string.you_did_well)).assertIsDisplayed()
        // Both false and null show the improve texts, so only an explicit true shows
        // congratulations.
        for (verdict in listOf(false, null)) {
            isPassed.value = verdict
            rule.onNodeWithText(activity.getString(R.string.ahha_)).assertIsDisplayed()
            rule.onNodeWithText(activity.getString(R.string.you_need_to_improve)).assertIsDisplayed()
        }
    }
}
