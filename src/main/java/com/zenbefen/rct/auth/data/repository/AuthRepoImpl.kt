/*
 * Implements AuthRepository by forwarding each call unchanged to the AuthService Retrofit
 * interface, so every method is a one-line delegate with no caching, mapping or error handling.
 * Header maps and body maps built by callers pass straight through to request headers and request
 * bodies. The raw Retrofit Response comes back untouched, so callers must check the status code
 * and a possibly null body themselves. The injected service is the only state the class holds, and
 * the suspend methods run in whatever coroutine the caller uses.
 */
package com.zenbefen.rct.auth.data.repository

import com.zenbefen.rct.auth.data.dto.existing_pass_change.ExistingPasswordChangeResponse
import com.zenbefen.rct.auth.data.dto.password_login.LoginResponse
import com.zenbefen.rct.auth.data.dto.password_login.UserInfoData
import com.zenbefen.rct.auth.data.dto.set_password.SetPasswordResponse
import com.zenbefen.rct.auth.data.dto.user_exist.UserExistResponse
import com.zenbefen.rct.auth.data.dto.verify_otp.VerifyOtpResponse
import com.zenbefen.rct.auth.data.service.AuthService
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.profile.dto.MeResponse
import com.zenbefen.rct.profile.dto.UserProfilePostBody
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

class AuthRepoImpl @Inject constructor(
    private val authService: AuthService
) : AuthRepository {

    override suspend fun userExist(map: Map<String, String>): Response<UserExistResponse> {
        return authService.checkUserExistInfo(map)
    }

    override suspend fun loginWithPassword(
        headerMap: Map<String, String>,
        map: Map<String, String>
    ): Response<LoginResponse> {
        return authService.loginWithPassword(headerMap, map)
    }

    override suspend fun forgotPassword(map: Map<String, String>): Response<JSONObject> {
        return authService.forgotPassword(map)
    }

    override suspend fun verifyOtp(map: Map<String, String>): Response<VerifyOtpResponse> {
        return authService.verifyOtp(map)
    }

    override suspend fun setPassword(
        headerMap: Map<String, String>,
        map: Map<String, String>
    ): Response<SetPasswordResponse> {
        return authService.setPassword(headerMap, map)
    }

    override suspend fun sendOtp(map: Map<String, String>): Response<JSONObject> {
        return authService.sendOtp(map)
    }

    /**
     * signUp returns the same LoginResponse type as loginWithPassword, so callers can handle a new
     * account and a login in the same way.
     */
    override suspend fun signUp(
        headerMap: Map<String, String>,
        map: Map<String, String>
    ): Response<LoginResponse> {
        return authService.signUp(headerMap, map)
    }

    override suspend fun getMe(headerMap: Map<String, String>): Response<MeResponse> {
        return authService.getMe(headerMap)
    }

    /**
     * updateUser and updateUserBody both reach the same PATCH v1/user/update; this one sends a
     * flat string map, while updateUserBody sends a typed UserProfilePostBody.
     */
    override suspend fun updateUser(headerMap: Map<String, String>, map: Map<String, String>): Response<UserInfoData> {
        return authService.updateUser(headerMap, map)
    }

    override suspend fun updateUserBody(headerMap: Map<String, String>, body: UserProfilePostBody): Response<UserInfoData> {
        return authService.updateUserBody(headerMap, body)
    }

    /**
     * The repository name loginOut maps to the service method logout, which posts to v1/logout
     * with headers only and no body.
     */
    override suspend fun loginOut(headerMap: Map<String, String>): Response<JSONObject> {
        return authService.logout(headerMap)
    }

    override suspend fun changePassword(
        header: Map<String, String>,
        body: Map<String, String>
    ): Response<ExistingPasswordChangeResponse> {
        return authService.changePassword(header, body)
    }
}
