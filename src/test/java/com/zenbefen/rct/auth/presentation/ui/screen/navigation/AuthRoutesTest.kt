/*
 * Tests the auth navigation routes in two ways: how encodeValue escapes argument values, and
 * whether each filled route reaches the screen registered under its empty pattern with its
 * arguments read back unchanged. A real NavHostController under Robolectric gets a graph built
 * from the pattern routes. Each filled route is then navigated in turn, so the back stack grows
 * with every step.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRoutesTest {
    @Test
    fun encodeValueEncodesOnlyValuesWithQueryDelimiters() {
        // A null value leaves the placeholder as it is. Letters, dots, underscores and hyphens
        // pass through, while &, ? and # are percent-encoded.
        assertEquals("{token}", encodeValue(null, "{token}"))
        assertEquals("abc.DEF_1-2", encodeValue("abc.DEF_1-2", "{token}"))
        assertEquals("a%26b%3Fc%23d", encodeValue("a&b?c#d", "{token}"))
    }

    @Test
    fun eachFilledRouteOpensItsOwnScreenWithTheArgumentsAsGiven() {
        val nav = NavHostController(ApplicationProvider.getApplicationContext<Application>())
        // Destinations added with screen() need a ComposeNavigator registered before the graph is
        // set.
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        val patterns = listOf(
            Password(), LoginWithOTP(), ForgetPasswordOTP(), OTPForRegistration(),
            ResetPassword(), Registration()
        )
        nav.graph = nav.createGraph(startDestination = ContactNumber()) {
            screen(ContactNumber()) {}
            patterns.forEach { pattern -> screen(pattern) {} }
        }
        val n = "01712345678"
        val filled = listOf(
            Password(n), LoginWithOTP(n), ForgetPasswordOTP(n), OTPForRegistration(n),
            ResetPassword(n, "t&k=1"), Registration(n, "t#k", "Rimi&Mim")
        )
        // zip pairs each filled route with its pattern by position, so the two lists must keep the
        // same order.
        filled.zip(patterns).forEach { (route, pattern) ->
            nav.navigate(route)
            assertEquals(pattern, nav.currentDestination?.route)
            assertEquals(n, nav.currentBackStackEntry?.arguments?.getString("contactNumber"))
        }
        // After the loop the top entry is Registration, and its token and name still hold # and &
        // exactly as given.
        assertEquals("t#k", nav.currentBackStackEntry?.arguments?.getString("token"))
        assertEquals("Rimi&Mim", nav.currentBackStackEntry?.arguments?.getString("name"))
        // Popping returns to ResetPassword, which shows that its token with & and = also survived
        // navigation.
        nav.popBackStack()
        assertEquals("t&k=1", nav.currentBackStackEntry?.arguments?.getString("token"))
    }
}
