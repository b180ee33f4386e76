/*
 * Supplies the fixed contact-number route string; the destination takes no arguments.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object ContactNumber {
    operator fun invoke(): String = "contactNumber"
}
