/*
 * Builds the forget-password OTP route; null data returns the {contactNumber} placeholder pattern
 * instead.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object ForgetPasswordOTP {
    operator fun invoke(
        data: String? = null,
    ): String {
        var param = "contactNumber=${data ?: "{contactNumber}"}"

        return "forgetPasswordOtp?$param"
    }
}
