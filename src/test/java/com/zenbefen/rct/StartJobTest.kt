/*
 * Checks the start from the manifest's launcher. A fresh start must reach onboarding, and a start
 * with a stored, logged-in user must open HomeActivity and show that user's name. Both tests run
 * against the shared backend that AppRun starts.
 */
package com.zenbefen.rct

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.microsoft.clarity.Clarity
import com.zenbefen.rct.base.App
import com.zenbefen.rct.home.presentation.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: the start, from the manifest's launcher. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Reading AppRun.backend here, when the test class is constructed, initialises AppRun. That
     * starts the backend and sets its system properties before any activity is launched.
     */
    private val backend = AppRun.backend

    @Test
    fun aFirstLaunchGoesFromTheSplashToOnboarding() {
        // Both checks run before any launch, so they only pass if the app's own start-up has
        // already opened the box store and configured Clarity with this project id.
        assertFalse(App.instance.boxStore.isClosed)
        assertEquals("YOUR_CLARITY_PROJECT_ID", Clarity.config?.projectId)
        ActivityScenario.launch<android.app.Activity>(AppRun.launcherIntent()).use {
            // Waits up to 10 s, on every root including dialogs, for a visible text equal to
            // "Welcome!".
            rule.waitUntil(10_000) { "Welcome!" in AppRun.visibleTexts(rule) }
        }
    }

    @Test
    fun aLoggedInUserGoesToHome() {
        // logIn reseeds the backend, then stores the user and the "login" preference before the
        // launch; this stored state is what steers the start to Home.
        val user = AppRun.logIn("01711111111", "pass1234")
        ActivityScenario.launch<android.app.Activity>(AppRun.launcherIntent()).use { auth ->
            AppRun.nextActivity(rule).use { home ->
                home.onActivity { assertTrue(it is HomeActivity) }
                // The launcher's activity starts Home itself, and nextActivity launches that
                // recorded intent. The wait passes once any visible text contains the stored
                // user's name.
                rule.waitUntil(10_000) { AppRun.visibleTexts(rule).any { user.name!! in it } }
            }
        }
    }
}
