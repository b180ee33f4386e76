/*
 * Renders HomeView on its own with three weeks parsed from JSON and two enrolled paths, then taps
 * every week image and checks the order and flags that each tap hands back. The rule chain
 * registers ComponentActivity with Robolectric's package manager before the compose rule launches
 * it, so the outer rule must wrap the compose rule. Clock auto-advance is turned off before the
 * content is set, because the ongoing week pulses without end and would keep the UI from going
 * idle.
 */
package com.zenbefen.rct.home.presentation.view

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zenbefen.rct.home.data.dto.get_buckets.GetBucketsResponse
import com.zenbefen.rct.home.data.dto.get_enrolled_paths.EnrolledPathsData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h900dp")
class HomeViewTest {
    private val compose = createComposeRule()

    // The manifest does not declare the activity that the compose rule starts.
    @get:Rule val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                // This runs before base.evaluate(), so the entry exists before the compose rule
                // starts its activity. With the order reversed, the launch would ask for an
                // activity the package manager does not know.
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    @Test
    fun theWeekMapShowsTheLastWeekFirstAndOpensWeeksOfTheSelectedPath() {
        val weeks = Gson().fromJson(
            """{"data":{"ongoing_bucket_id":2,"buckets":[{"id":1,"title":"W1","is_completed":true},
                {"id":2,"title":"W2"},{"id":3,"title":"W3","is_locked":true}]}}""",
            GetBucketsResponse::class.java
        ).data
        // The second path, English with id 32, is the one every tap is expected to report.
        val paths = listOf(EnrolledPathsData(id = 31, title = "Math"), EnrolledPathsData(id = 32, title = "English"))
        val clicked = mutableListOf<Pair<HomeScreenData, String>>()
        // The ongoing week pulses forever; a still clock lets the test go idle.
        compose.mainClock.autoAdvance = false
        compose.setContent {
            HomeView("Hi", 2, paths, weeks, Modifier, 0, { _, _ -> }, {}, {}, {}) { item, path -> clicked += item to path }
        }
        // The frozen clock moves one 100 ms step, so the first frames compose and lay out without
        // letting the pulse run on.
        compose.mainClock.advanceTimeBy(100)
        listOf("W1", "W2", "W3").forEach { compose.onAllNodesWithText(it).assertCountEquals(1) }
        compose.onAllNodesWithContentDescription("Top Image").run {
            // Images come back in draw order, and weeks are drawn last first, so index 0 is W3 and
            // the tapped ids read 3, 2, 1.
            for (i in 0 until fetchSemanticsNodes().size) get(i).performClick()
        }
        assertEquals(listOf("3", "2", "1"), clicked.map { it.first.id })
        assertEquals(listOf("32"), clicked.map { it.second }.distinct())
        // The flags follow the JSON. W3 has is_locked, W2 matches ongoing_bucket_id 2, and W1 has
        // is_completed. Any flag missing from the JSON reads as false.
        assertEquals(listOf(true, false, false), clicked.map { it.first.isLocked })
        assertEquals(listOf(false, true, false), clicked.map { it.first.isGoing })
        assertEquals(listOf(false, false, true), clicked.map { it.first.isCompleted })
    }
}
