/*
 * Holds the otp_token value carried in the data part of the verify-OTP reply.
 */
package com.zenbefen.rct.auth.data.dto.verify_otp

data class VerifyOtpData(
    val otp_token: String
)
