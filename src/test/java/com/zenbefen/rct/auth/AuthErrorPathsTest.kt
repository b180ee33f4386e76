/*
 * Drives the auth screens from the launcher into two failures and checks what is left on the
 * device afterwards. The first test resends the OTP for a number and makes the backend's new code
 * fail as expired. The second ends a session on the server behind the app's back. Each test then
 * checks that no user stays in the local box.
 */
package com.zenbefen.rct.auth

import android.app.Activity
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.auth.presentation.ui.screen.AuthActivity
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.di.AUTH_BASE_URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The error paths the auth jobs rest on: an expired OTP, and a session the server no longer knows. */
@RunWith(RobolectricTestRunner::class)
class AuthErrorPathsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = AppRun.backend

    /**
     * Reseeding after each test keeps a changed OTP record or a logged-out session from reaching
     * the next test.
     */
    @After
    fun seedUsers() = backend.reseed()

    @Test
    fun aResentOtpReplacesTheFirstAndOnceExpiredLogsNobodyIn() {
        ActivityScenario.launch<Activity>(AppRun.launcherIntent()).use {
            rule.toNumberScreen("01722222222")
            rule.waitFor("মোবাইল নাম্বার কনফার্ম করি")
            // Keeps a reference to the record itself; the wait below compares by identity, so it
            // waits for the backend to hold a new record, not merely new contents.
            val first = backend.otp("+8801722222222")
            // Moves the Compose main clock on by 61 seconds before the resend text is tapped.
            rule.mainClock.advanceTimeBy(61_000)
            rule.onNodeWithText("আবার কোড পাঠান").performClick()
            rule.waitUntil(TIMEOUT) { rule.waitForIdle(); backend.otp("+8801722222222") !== first }
            // Sets the second entry of the new record to "0", while entry 0 stays the code that is
            // typed next. The message awaited below is the server's refusal of that code.
            backend.otp("+8801722222222")[1] = "0"
            rule.onNode(hasTestTag("otp")).performTextInput(backend.otp("+8801722222222")[0])
            rule.submit()
            rule.waitFor("The OTP has expired; ask for a new one")
            // No user may have been stored; the safe call gives null when the box is empty.
            assertEquals(null, storedUser()?.id)
        }
    }

    @Test
    fun aRefused401SessionGoesBackToAuthWithTheLocalUserRemoved() {
        // After logging in, logs the session out directly on the server with the stored token. The
        // app still holds that token locally when it starts.
        val user = AppRun.logIn("01711111111", "pass1234")
        OkHttpClient().newCall(
            Request.Builder().url(AUTH_BASE_URL + "v1/logout").header("Authorization", "Bearer ${user.authToken}")
                .post("".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        ActivityScenario.launch<Activity>(AppRun.launcherIntent()).use {
            // The first next() is whatever the launcher starts. The second must be AuthActivity,
            // and by then the local user must be gone from the box.
            rule.next().use {
                rule.next().use { auth ->
                    auth.onActivity { assertTrue(it is AuthActivity) }
                    assertEquals(null, storedUser())
                }
            }
        }
    }

    /**
     * The first UserData in the box, or null when it is empty.
     */
    private fun storedUser(): UserData? = App.instance.boxStore.boxFor(UserData::class.java).all.firstOrNull()
}
