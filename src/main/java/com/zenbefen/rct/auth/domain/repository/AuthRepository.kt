/*
 * Declares the suspend network calls for login, sign-up, OTP, password, logout and profile
 * operations. Each call returns a Retrofit Response, so callers check isSuccessful and read body
 * or errorBody themselves instead of catching non-2xx statuses. Header maps carry the bearer token
 * and device headers that callers build, as the password-change use case does. sendOtp, verifyOtp,
 * userExist and forgotPassword take no header map. Request fields travel as string maps, except in
 * updateUserBody.
 */
package com.zenbefen.rct.auth.domain.repository

import com.zenbefen.rct.auth.data.dto.existing_pass_change.ExistingPasswordChangeResponse
import com.zenbefen.rct.auth.data.dto.password_login.LoginResponse
import com.zenbefen.rct.auth.data.dto.password_login.UserInfoData
import com.zenbefen.rct.auth.data.dto.set_password.SetPasswordResponse
import com.zenbefen.rct.auth.data.dto.user_exist.UserExistResponse
import com.zenbefen.rct.auth.data.dto.verify_otp.VerifyOtpResponse
import com.zenbefen.rct.profile.dto.MeResponse
import com.zenbefen.rct.profile.dto.UserProfilePostBody
import org.json.JSONObject
import retrofit2.Response

interface AuthRepository {
    suspend fun loginWithPassword(header: Map<String, String>,body : Map<String, String>): Response<LoginResponse>

    suspend fun signUp(header: Map<String, String>,body : Map<String, String>): Response<LoginResponse>

    suspend fun sendOtp(body : Map<String, String>): Response<JSONObject>

    suspend fun verifyOtp(body : Map<String, String>): Response<VerifyOtpResponse>

    suspend fun userExist(query : Map<String, String>): Response<UserExistResponse>

    suspend fun setPassword(header : Map<String, String>,body : Map<String, String>): Response<SetPasswordResponse>

    suspend fun forgotPassword(body : Map<String, String>): Response<JSONObject>

    suspend fun changePassword(header : Map<String, String>,body : Map<String, String>): Response<ExistingPasswordChangeResponse>

    suspend fun loginOut(headerMap: Map<String, String>): Response<JSONObject>

    suspend fun getMe(headerMap: Map<String, String>): Response<MeResponse>

    /**
     * Takes a typed UserProfilePostBody; updateUser sends the same kind of update as a string map,
     * and both yield UserInfoData.
     */
    suspend fun updateUserBody(headerMap: Map<String, String>,body : UserProfilePostBody): Response<UserInfoData>

    suspend fun updateUser(headerMap: Map<String, String>,body : Map<String, String>): Response<UserInfoData>
}
