/*
 * Supplies the fixed birth-date route string, which takes no arguments.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object BirthDate {
    operator fun invoke(): String = "birthDate"
}
