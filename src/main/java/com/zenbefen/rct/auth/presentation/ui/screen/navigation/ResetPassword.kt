/*
 * Builds the reset-password route; omitted arguments leave "{contactNumber}" or "{token}"
 * placeholders, so the no-argument call gives the route pattern.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object ResetPassword {
    operator fun invoke(
        contactNumber: String? = null,
        token: String?=null,
    ): String {
        // Here token's placeholder is passed to encodeValue by position, not by the named path
        // argument.
        return "resetPassword?contactNumber=${
            contactNumber ?: "{contactNumber}"
        }&token=${
            encodeValue(
                token, "{token}"
            )
        }"
    }
}
