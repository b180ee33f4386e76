/*
 * Supplies the fixed onboarding route string, which takes no arguments.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object OnBoarding {
    operator fun invoke(): String = "onBoarding"
}
