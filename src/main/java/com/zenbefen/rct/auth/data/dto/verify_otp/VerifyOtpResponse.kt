/*
 * Models the whole verify-OTP reply, which wraps the token data with message and status strings.
 */
package com.zenbefen.rct.auth.data.dto.verify_otp

data class VerifyOtpResponse(
    val data: VerifyOtpData,
    val message: String,
    val status: String
)
