/*
 * Supplies the fixed end-of-onboarding route string, which has no arguments.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object EndOfOnBoarding {
    operator fun invoke(): String = "endOfOnBoarding"
}
