/*
 * Builds the password route with the contact number, or its placeholder when null.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object Password {
    operator fun invoke(
        data: String? = null,
    ): String {
        var param = "contactNumber=${data ?: "{contactNumber}"}"

        return "password?$param"
    }
}
