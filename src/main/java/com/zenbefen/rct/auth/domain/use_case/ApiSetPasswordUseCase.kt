/*
 * Sets a password for the current user with an OTP and, on success, stores the returned tokens on
 * that user. Each collection of the returned flow builds headers from the current user's token and
 * device details, sends contact, password and OTP through the repository, and emits Loading, then
 * Success or Error. The current user object is shared state: new tokens, expiry and password hash
 * are written onto it and persisted before Success is emitted.
 */
package com.zenbefen.rct.auth.domain.use_case

import android.os.Build
import android.util.Log
import com.zenbefen.rct.auth.data.dto.token.RefreshTokenData
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.db.cache.UserDbManager
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.getCurrentUser
import java.io.IOException
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ApiSetPasswordUseCase @Inject constructor(
    private val repo: AuthRepository,
    private val userDb: UserDbManager
) {
    /**
     * Nothing runs until the flow is collected, and each new collection sends the request again.
     */
    operator fun invoke(
        password: String,
        otp: String
    ): Flow<ResponseHandler<RefreshTokenData>> = flow {
        try {
            val headers = mapOf(
                "Authorization" to "Bearer ${getCurrentUser().authToken}",
                "x-user-device-name" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "X-ZENBEFEN-DEVICE-ID" to "${App.instance.deviceId}",
                "X-ZENBEFEN-SOURCE-PLATFORM" to "android",
            )

            val map = mapOf(
                "username" to (getCurrentUser().contact ?: ""),
                "password" to password,
                "otp" to otp,
            )

            emit(ResponseHandler.Loading())
            val response = repo.setPassword(headers, map)

            if (response.isSuccessful) {
                // Each field becomes null when the body, data or token is missing, so a successful
                // response without a token clears the stored tokens.
                getCurrentUser().authToken = response.body()?.data?.token?.access_token
                getCurrentUser().refreshToken = response.body()?.data?.token?.refresh_token
                getCurrentUser().expireAt = response.body()?.data?.token?.expires_at
                // Only a one-way hash is stored: readers need to know that a password is set, not its text.
                getCurrentUser().password = MessageDigest.getInstance("SHA-256").digest(password.toByteArray())
                    .joinToString("") { "%02x".format(it) }
                // Persisted before Success is emitted, so a collector reacting to Success finds
                // the saved user already updated.
                userDb.saveUser(getCurrentUser())

                emit(ResponseHandler.Success(response.body()?.data))
            } else {
                emit(
                    ResponseHandler.Error(
                        ErrorHandler(
                            response.raw(),
                            null,
                            response.errorBody(),
                            0
                        )
                    )
                )
            }
        } catch (e: HttpException) {
            // Only HttpException and IOException become Error values; any other exception reaches
            // the collector.
            Log.d("nav_", "verifyOtpData error 1 $e")
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        null,
                        e.localizedMessage ?: "An unexpected error occurred",
                        null,
                        0
                    )
                )
            )
        } catch (e: IOException) {
            Log.d("nav_", "verifyOtpData error 2 $e")
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        null,
                        e.localizedMessage ?: "Internet connection error occurred",
                        null,
                        0
                    )
                )
            )
        }
    }
}
