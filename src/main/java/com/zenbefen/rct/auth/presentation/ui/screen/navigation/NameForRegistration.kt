/*
 * Builds the two-argument registration-name route; only the token is URL-encoded, and only when it
 * contains #, ? or &.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object NameForRegistration {
    operator fun invoke(
        contact: String? = null,
        token: String? = null,
    ): String {
        var param = "contactNumber=${contact ?: "{contactNumber}"}"
        param += "&token=${encodeValue(token, "{token}")}"

        return "nameForRegistration?$param"
    }
}
