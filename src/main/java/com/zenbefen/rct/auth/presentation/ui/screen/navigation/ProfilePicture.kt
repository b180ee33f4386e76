/*
 * Supplies the fixed profile-picture route string, capitalised unlike the other routes.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object ProfilePicture {
    operator fun invoke(): String = "ProfilePicture"
}
