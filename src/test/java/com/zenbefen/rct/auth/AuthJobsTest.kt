/*
 * Walks the auth jobs end to end from the launcher against the reseeded backend: the number check,
 * password and OTP logins, password reset, password change and log out. Each test reads the
 * backend's OTPs, the stored UserData, the preferences and Robolectric's toasts to check the
 * result. The top-level ComposeTestRule helpers below are shared with AuthErrorPathsTest. They
 * find fields and buttons only by their position among nodes that take text or have the button
 * role.
 */
package com.zenbefen.rct.auth

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.auth.presentation.ui.ChangePasswordActivity
import com.zenbefen.rct.auth.presentation.ui.screen.AuthActivity
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.di.AUTH_BASE_URL
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.presentation.view.HomeActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Jobs 2-7: the number, the logins, forgot/change password and log out, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = AppRun.backend

    /**
     * Reseeds after each test, because logins, password changes and logouts all change the
     * backend's users.
     */
    @After
    fun seedUsers() = backend.reseed()

    @Test
    fun theNumberScreenChecksElevenDigitsAndRoutesByTheUserExistCheck() = launch {
        rule.toNumberScreen()
        // Twelve digits must bring up the length message before anything is sent. The unknown
        // number that follows must end in a toast, and the seeded number must reach the password
        // screen.
        rule.number("017111111112")
        rule.waitFor("Enter 11 digit")
        rule.number("01799999999")
        rule.submit()
        rule.toast("Registration stop message")
        rule.number("01711111111")
        rule.submit()
        rule.waitFor(FORGOT)
    }

    @Test
    fun aPasswordLoginShowsTheServersErrorThenStoresTheUserAndOpensHome() = launch {
        rule.toNumberScreen("01711111111")
        rule.waitFor(FORGOT)
        // On the password screen, field 0 is the password field.
        rule.field(0).performTextInput("wrong-pass")
        rule.submit()
        rule.waitFor("Incorrect password")
        // Replaces the text instead of appending, so the field holds only the right password.
        rule.field(0).performTextReplacement("pass1234")
        rule.submit()
        // home fails unless the next activity started is HomeActivity, and only then runs the
        // checks.
        home {
            assertEquals("Rahim Ahmed", storedUser().name)
            assertTrue(storedUser().rctToken!!.isNotEmpty())
            assertEquals(true, PreferencesManager(App.instance).getData("login", false))
            assertTrue(ShadowLog.getLogs().none { "pass1234" in it.msg })  // the request bodies stay out of the log
        }
    }

    @Test
    fun anOtpLoginWithTheCodeSentWithTheNumberCheckOpensHomeAndThenSetsAPassword() = launch { auth ->
        rule.toNumberScreen("01722222222")
        rule.waitFor("মোবাইল নাম্বার কনফার্ম করি")
        rule.onNode(hasTestTag("otp")).performTextInput(otp("01722222222"))
        rule.submit()
        home {
            auth.close() // finished: its OTP screen leaves the roots the rule sees
            // After an OTP login, the app goes on to ChangePasswordActivity to set a password.
            rule.next().use { change ->
                change.onActivity { assertTrue(it is ChangePasswordActivity) }
                rule.field(0).performTextInput("secret12")
                rule.field(1).performTextInput("secret12")
                rule.submit()
                // toast compares only the latest toast, and needs an exact match.
                rule.toast("Password update done.")
                assertNotEquals("secret12", storedUser().password)  // set, but not kept as plain text
                assertFalse(storedUser().password.isNullOrEmpty())
            }
        }
    }

    @Test
    fun aForgottenPasswordIsResetThroughAnOtpAndLogsIn() = launch {
        rule.toNumberScreen("01711111111")
        rule.waitFor(FORGOT)
        rule.onNodeWithText(FORGOT).performClick()
        rule.waitFor("মোবাইল নাম্বার কনফার্ম করি")
        rule.onNode(hasTestTag("otp")).performTextInput(otp("01711111111"))
        rule.submit()
        rule.waitFor("আর একবার পাসওয়ার্ড লিখি")
        rule.field(0).performTextInput("fresh123")
        rule.field(1).performTextInput("fresh123")
        rule.submit()
        home { assertEquals("Rahim Ahmed", storedUser().name) }
    }

    @Test
    fun theMoreSheetChangesThePasswordWithTheOldNewAndConfirmRules() {
        // Logged in before launch, so the start goes straight to Home.
        val old = AppRun.logIn("01711111111", "pass1234")
        loggedInHome {
            more(CHANGE_PASSWORD)
            rule.next().use {
                rule.field(0).performTextInput("wrong-pass")
                rule.field(1).performTextInput("newpass1")
                rule.field(2).performTextInput("newpass2")
                // The mismatch message must appear as soon as the new and confirm fields differ,
                // with no submit.
                rule.waitFor("Password not match")
                rule.field(2).performTextReplacement("newpass1")
                // Counts the toasts shown so far, so that the server's refusal is recognised as
                // exactly one more.
                val toasts = ShadowToast.shownToastCount()
                rule.submit()
                rule.waitUntil(TIMEOUT) { rule.waitForIdle(); ShadowToast.shownToastCount() > toasts }  // the server's refusal
                rule.field(0).performTextReplacement("pass1234")
                rule.waitForIdle()
                assertEquals(toasts + 1, ShadowToast.shownToastCount())  // shown once, not again as the form redraws
                rule.submit()
                rule.toast("Password changed successfully.")
                // The change must issue a new token, and the in-memory currentUser must hold the
                // same token as the stored one.
                assertNotEquals(old.authToken, storedUser().authToken)
                assertEquals(currentUser.authToken, storedUser().authToken)
            }
        }
    }

    @Test
    fun theMoreSheetLogsOutLocallyAndOnTheServer() {
        val user = AppRun.logIn("01711111111", "pass1234")
        loggedInHome {
            more("লগ-আউট")
            rule.next().use { auth ->
                auth.onActivity { assertTrue(it is AuthActivity) }
                // Polls the backend until it refuses the old token, which shows the logout also
                // reached the server.
                rule.waitUntil(TIMEOUT) { me(user.authToken) == 401 }
                // With the box empty, storedUser returns a fresh UserData(), so this reads that
                // object's id.
                assertEquals(null, storedUser().id)
                assertEquals(false, PreferencesManager(App.instance).getData("login", true))
            }
        }
    }

    private fun launch(body: (ActivityScenario<Activity>) -> Unit) {
        val auth = ActivityScenario.launch<Activity>(AppRun.launcherIntent())
        // Closes the scenario only if the body has not already destroyed it, as the OTP test does
        // with auth.close().
        try { body(auth) } finally { if (auth.state != Lifecycle.State.DESTROYED) auth.close() }
    }

    /**
     * For tests that logged in first: the launcher's first started activity must be Home.
     */
    private fun loggedInHome(body: () -> Unit) = launch { home(body) }

    private fun home(body: () -> Unit) = rule.next().use { home ->
        home.onActivity { assertTrue(it is HomeActivity) }
        body()
    }

    private fun more(item: String) {
        // The sheet is opened by the first node with the button role on the Home screen. The item
        // is then clicked by its text in the unmerged tree, where the text node can be found on
        // its own.
        rule.onAllNodes(isButton)[0].performClick()
        rule.waitFor(item)
        rule.onNodeWithText(item, useUnmergedTree = true).performClick()
    }

    private fun otp(phone: String): String {
        // Waits until the backend has recorded a code for the number with the +88 prefix, then
        // returns entry 0 of that record.
        rule.waitUntil(TIMEOUT) { rule.waitForIdle(); backend.otp("+88$phone") != null }
        return backend.otp("+88$phone")[0]
    }

    /**
     * Sends a GET request with the token and returns only the status code. A null token is sent as
     * the text "Bearer null".
     */
    private fun me(token: String?) = OkHttpClient().newCall(
        Request.Builder().url(AUTH_BASE_URL + "v1/user/me").header("Authorization", "Bearer $token").build()
    ).execute().use { it.code }

    /**
     * Returns a new UserData() instead of null, so the tests can read its fields without null
     * checks.
     */
    private fun storedUser(): UserData =
        App.instance.boxStore.boxFor(UserData::class.java).all.firstOrNull() ?: UserData()

}

/** Long: this machine is shared and slow. */
internal const val TIMEOUT = 60_000L
/**
 * Matched as a visible text on the onboarding screen; toNumberScreen clicks it to go on.
 */
internal const val ONWARD = "\u098f\u0997\u09bf\u09df\u09c7 \u09af\u09be\u0987"
/**
 * Appears once a known number reaches the password screen; clicking it starts the reset through an
 * OTP.
 */
internal const val FORGOT = "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09ad\u09c1\u09b2\u09c7 \u0997\u09c7\u099b\u09cb?"
/**
 * The More-sheet item that leads to the change-password screen.
 */
internal const val CHANGE_PASSWORD = "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8 \u0995\u09b0\u09c1\u09a8"
/**
 * Matches nodes whose semantics role is Button. submit takes the last of them, and more takes the
 * first.
 */
internal val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

/** From the launcher's onboarding to the number screen; with a number, submits it. */
internal fun ComposeTestRule.toNumberScreen(phone: String? = null) {
    waitFor(ONWARD)
    onNodeWithText(ONWARD, useUnmergedTree = true).performClick()
    // The number screen counts as shown once any node that accepts text input exists.
    waitUntil(TIMEOUT) { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    if (phone != null) { number(phone); submit() }
}

/**
 * Replaces the text rather than appending, so the same field can be filled again with another
 * number, as the number-check test does.
 */
internal fun ComposeTestRule.number(phone: String) = field(0).performTextReplacement(phone)

/**
 * Index i in the order of the nodes that accept text. It throws when the screen has fewer fields.
 */
internal fun ComposeTestRule.field(i: Int) = onAllNodes(hasSetTextAction())[i]

/** The screen's own arrow button, the last button on it. */
internal fun ComposeTestRule.submit() = onAllNodes(isButton).onLast().performClick()

/**
 * Matches a substring of any visible text, on every root, dialogs included.
 */
internal fun ComposeTestRule.waitFor(text: String) = waitUntil(TIMEOUT) { AppRun.visibleTexts(this).any { text in it } }

/**
 * Idles the looper on each try so that a toast posted from a network reply gets shown.
 */
internal fun ComposeTestRule.toast(text: String) = waitUntil(TIMEOUT) { waitForIdle(); ShadowToast.getTextOfLatestToast() == text }

/** The next activity the app starts (a longer wait than AppRun's own). */
internal fun ComposeTestRule.next(): ActivityScenario<Activity> {
    // Waiting here first means AppRun's own 10-second wait finds the activity already recorded and
    // passes at once.
    waitUntil(TIMEOUT) { waitForIdle(); shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity() != null }
    return AppRun.nextActivity(this)
}
