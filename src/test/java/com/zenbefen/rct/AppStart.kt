package com.zenbefen.rct

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): launches the app from the manifest's launcher against the
 * backend stand-in and walks its first screens as time passes, saving a screenshot of each screen
 * to target/screens/ and printing its visible texts. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class AppStart {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        println("Backend stand-in at ${AppRun.backend.url()}")
        ActivityScenario.launch<android.app.Activity>(AppRun.launcherIntent()).use {
            var shown = ""
            var count = 0
            rule.mainClock.autoAdvance = false
            repeat(40) {
                rule.mainClock.advanceTimeBy(500)
                rule.waitForIdle()
                val activity = AppRun.resumedActivity() ?: return@repeat
                if (activity.javaClass.simpleName + AppRun.visibleTexts(rule) != shown) {
                    // Lets the screen's transition settle before it is shown.
                    rule.mainClock.advanceTimeBy(1500)
                    rule.waitForIdle()
                    val texts = AppRun.visibleTexts(rule)
                    shown = activity.javaClass.simpleName + texts
                    count++
                    val file = File("target/screens/%02d-%s.png".format(count, activity.javaClass.simpleName))
                    AppRun.screenshot(activity, file)
                    println("Screen $count: ${activity.javaClass.simpleName} ($file)")
                    texts.forEach { println("  $it") }
                }
            }
        }
    }
}
