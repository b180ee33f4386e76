package com.zenbefen.rct.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.di.BASE_URL
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/** The logged-in start of jobs 8-11: user 01711111111 with nothing done yet, and calls to the stand-in as that user. */
object HomeRun {
    lateinit var user: UserData

    fun logIn(): UserData {
        return AppRun.logIn("01711111111", "pass1234").also { user = it }
    }

    /** An RCT call as the user (e.g. the progress a finished video posts), answered JSON. */
    fun rct(method: String, path: String): JsonObject {
        val request = Request.Builder().url(BASE_URL + path).header("X-ZENBEFEN-RCT-TOKEN", "Bearer " + user.rctToken)
            .method(method, if (method == "POST") ByteArray(0).toRequestBody() else null).build()
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Whether the stand-in has the video lesson "Saying hello" (1001) as watched. */
    fun watched() = rct("GET", "product-paths/1/buckets/101/contents").getAsJsonObject("data")
        .getAsJsonArray("groups")[0].asJsonObject.getAsJsonArray("contents")[0].asJsonObject.get("is_completed").asBoolean

    /**
     * Waits, as time passes, until the texts are on screen. Time is moved by hand: the app's delays
     * run on the main looper's clock, and the week map animates forever, so Compose's own clock
     * would never let it go idle.
     */
    fun shows(rule: ComposeTestRule, vararg texts: String) = until(rule) { AppRun.visibleTexts(rule).containsAll(texts.toList()) }

    fun until(rule: ComposeTestRule, condition: () -> Boolean) = try {
        rule.mainClock.autoAdvance = false
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.mainClock.advanceTimeBy(50)
            condition()
        }
    } catch (e: Throwable) {
        throw AssertionError("not met; on screen: ${AppRun.visibleTexts(rule)}", e)
    }

    /** Opens a week of the English path from Home (weeks are drawn last first: week 1 is index 1). */
    fun openWeek(rule: ComposeTestRule, index: Int) {
        until(rule) { rule.onAllNodesWithContentDescription("Top Image").fetchSemanticsNodes().size == 2 }
        rule.onAllNodesWithContentDescription("Top Image")[index].performClick()
    }

    /** Taps a lesson of the open week and its dialog's start button. */
    fun start(rule: ComposeTestRule, lesson: String) {
        rule.onNodeWithText(lesson).performClick()
        until(rule) { AppRun.visibleTexts(rule).any { it.startsWith("শুরু করি") } }
        rule.onNodeWithText("শুরু করি", substring = true).performClick()
    }

    /** The next activity the app asked for, taken off Robolectric's record without starting it. */
    fun startedIntent(rule: ComposeTestRule): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        until(rule) { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** As a return from another screen: the activity goes to the background and comes back. */
    fun <A : Activity> comeBack(scenario: ActivityScenario<A>) {
        scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
        scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
    }
}
