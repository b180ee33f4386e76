/*
 * Builds the login-with-OTP route; null data yields the {contactNumber} placeholder pattern.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object LoginWithOTP {
    operator fun invoke(
        data: String? = null,
    ): String {
        var param = "contactNumber=${data ?: "{contactNumber}"}"

        return "loginWithOtp?$param"
    }
}
