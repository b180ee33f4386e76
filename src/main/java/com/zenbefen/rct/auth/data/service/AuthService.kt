/*
 * Declares the account and authentication HTTP endpoints; AuthApplicationModule turns it into an
 * implementation with retrofit.create, using the Retrofit instance qualified with RetrofitForAuth.
 * Every relative path here therefore resolves against that instance's base URL. Each method is a
 * suspend call that returns a raw Response, leaving status and body checks to the caller.
 * Parameters marked HeaderMap add every map entry as a request header, and Body parameters are
 * serialized by whichever converter that Retrofit instance has.
 */
package com.zenbefen.rct.auth.data.service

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST

interface AuthService {

    @GET("v1/user/me")
    suspend fun getMe(
        @HeaderMap headerMap: Map<String, String>
    ): Response<MeResponse>

    @POST("v1/userExists")
    suspend fun checkUserExistInfo(
        @Body body: Map<String, String>
    ): Response<UserExistResponse>

    /**
     * Unlike checkUserExistInfo, which sends only a body, this call sends a header map alongside
     * the body.
     */
    @POST("v1/login")
    suspend fun loginWithPassword(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Map<String, String>
    ): Response<LoginResponse>

    @POST("v1/forgot-password")
    suspend fun forgotPassword(
        @Body body: Map<String, String>
    ): Response<JSONObject>

    @POST("v1/verifyOTP")
    suspend fun verifyOtp(
        @Body body: Map<String, String>
    ): Response<VerifyOtpResponse>

    @POST("v1/set-password")
    suspend fun setPassword(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Map<String, String>,
    ): Response<SetPasswordResponse>

    @POST("v2/user/send-otp")
    suspend fun sendOtp(
        @Body body: Map<String, String>
    ): Response<JSONObject>

    @POST("v2/signup")
    suspend fun signUp(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Map<String, String>
    ): Response<LoginResponse>

    /**
     * The path is shared with updateUserBody; the two differ only in whether the body is a string
     * map or a UserProfilePostBody.
     */
    @PATCH("v1/user/update")
    suspend fun updateUser(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, String>
    ): Response<UserInfoData>

    @PATCH("v1/user/update")
    suspend fun updateUserBody(
        @HeaderMap header: Map<String, String>,
        @Body body: UserProfilePostBody
    ): Response<UserInfoData>

    @POST("v1/logout")
    suspend fun logout(
        @HeaderMap headerMap: Map<String, String>,
    ): Response<JSONObject>

    @POST("v1/user/change-password")
    suspend fun changePassword(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, String>
    ): Response<ExistingPasswordChangeResponse>
}
