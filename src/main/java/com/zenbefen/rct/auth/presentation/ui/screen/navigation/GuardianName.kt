/*
 * Supplies the fixed guardian-name route string, which takes no arguments.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object GuardianName {
    operator fun invoke(): String = "guardianName"
}
