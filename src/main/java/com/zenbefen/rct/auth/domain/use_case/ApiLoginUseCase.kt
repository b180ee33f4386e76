/*
 * Logs a user in through the auth repository and reports progress as a cold Flow of
 * ResponseHandler states. On collection it builds a string-map body and device headers, emits
 * Loading, then calls loginWithPassword. On success it maps the returned LoginData to a local
 * user, saves it through UserDbManager and refreshes the shared currentUser before emitting
 * Success. Failed responses, HttpException and IOException become Error.
 */
package com.zenbefen.rct.auth.domain.use_case

import android.os.Build
import com.zenbefen.rct.auth.data.dto.password_login.LoginData
import com.zenbefen.rct.auth.data.dto.password_login.LoginResponse
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.db.cache.UserDbManager
import com.zenbefen.rct.base.db.utils.UserMapper
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Holds no state between calls, so each invocation is independent.
 */
class ApiLoginUseCase @Inject constructor(
    private val repo: AuthRepository,
    private val userDb: UserDbManager
) {

    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the request;
     * an empty password, otp or source counts as absent.
     */
    operator fun invoke(
        contact: String, password: String, otp: String, source: String
    ): Flow<ResponseHandler<LoginData>> = flow {

        try {
            // Build the request body from the given credentials
            val mutableRequest: MutableMap<String, String> = mutableMapOf(
                "username" to "+88$contact",
                "loginType" to "phone"
            )

            // Only non-empty optional values are added, so password "", otp "1234" and source ""
            // send username, loginType and otp only.
            if (password.isNotEmpty()) {
                mutableRequest["password"] = password
            }

            if (otp.isNotEmpty()) {
                mutableRequest["otp"] = otp
            }

            if (source.isNotEmpty()) {
                mutableRequest["login_source"] = source
            }

            // The device name is manufacturer and model joined by a space, and the device id is
            // read from the App singleton at collection time.
            val headers = mapOf(
                "X-ZENBEFEN-USER-SOURCE" to "rct",
                "x-user-device-name" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "X-ZENBEFEN-DEVICE-ID" to App.instance.deviceId.toString(),
                "X-ZENBEFEN-SOURCE-PLATFORM" to "android"
            )

            // Emit loading state
            emit(ResponseHandler.Loading())

            // Runs in the collector's coroutine; exceptions other than HttpException and
            // IOException are not caught here and reach the collector.
            val response = repo.loginWithPassword(
                header = headers,
                body = mutableRequest
            )

            if (response.isSuccessful) {
                val responseData: LoginResponse? = response.body()
                // If the body or its data is null, the flow completes after Loading without a
                // Success or Error.
                responseData?.data?.let { data: LoginData ->
                    // Update local database
                    val userData = UserMapper.mapToUser(data)

                    if ("123456" == password) {
                        userData.password = "123456"
                    }

                    // Records on the mapped user the OTP used and the time it was stored, in epoch
                    // milliseconds.
                    if (otp.isNotEmpty()) {
                        userData.otp = otp
                        userData.otpTime = System.currentTimeMillis()

                    }

                    userDb.saveUser(userData)

                    // Read only after saveUser so the shared currentUser reflects the row just
                    // written.
                    currentUser = userDb.getCurrentUserOneTime("login")

                    // Emit success state with data
                    emit(ResponseHandler.Success(data))
                }
            } else {
                // Emit error state from API error body
                emit(ResponseHandler.Error(ErrorHandler(rawResponse = response.raw(), errorBody = response.errorBody())))
            }

        } catch (e: HttpException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred"))) // Emit custom error message for HTTP exceptions
        } catch (e: IOException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred"))) // Emit custom error message for network issues
        }
    }
}
