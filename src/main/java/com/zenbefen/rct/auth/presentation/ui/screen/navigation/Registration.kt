/*
 * Builds the registration route: with no arguments it yields the pattern with "{contactNumber}",
 * "{token}" and "{name}" placeholders, and with arguments a concrete route.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object Registration {
    operator fun invoke(
        contactNumber: String? = null,
        token: String?=null,
        name: String?=null,
    ): String {
        // Only token and name go through encodeValue, each given its own placeholder as path;
        // contactNumber is inserted raw.
        return "registration?contactNumber=${
            contactNumber ?: "{contactNumber}"
        }&token=${
            encodeValue(
                token,
                path = "{token}"
            )
        }&name=${  encodeValue(
            name,
            path = "{name}"
        )}"
    }
}
