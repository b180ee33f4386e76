/*
 * Builds the registration OTP route; null data gives the {contactNumber} placeholder pattern.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object OTPForRegistration {
    operator fun invoke(
        data: String? = null,
    ): String {
        var param = "contactNumber=${data ?: "{contactNumber}"}"

        return "otpForRegistration?$param"
    }
}
