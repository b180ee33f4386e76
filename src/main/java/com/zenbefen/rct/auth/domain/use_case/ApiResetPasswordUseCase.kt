/*
 * Wraps the repository's set-password call in a cold Flow. Each collection builds device headers
 * and a request body, emits Loading, then emits one Success carrying the response's data or one
 * Error. HTTP and I/O exceptions are turned into Error values instead of escaping the flow.
 */
package com.zenbefen.rct.auth.domain.use_case

import android.os.Build
import android.util.Log
import com.zenbefen.rct.auth.data.dto.set_password.SetPasswordResponse
import com.zenbefen.rct.auth.data.dto.token.RefreshTokenData
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ApiResetPasswordUseCase @Inject constructor(
    private val repo: AuthRepository
){

    operator fun invoke(
        contact: String,
        password: String,
        otpToken: String
    ): Flow<ResponseHandler<RefreshTokenData>> = flow {

        try {

            // Headers are rebuilt on every collection, identifying the device by manufacturer,
            // model and App.instance.deviceId.
            val headers = mapOf(
                "x-user-device-name" to Build.MANUFACTURER + " " + Build.MODEL,
                "X-ZENBEFEN-DEVICE-ID" to App.instance.deviceId.toString(),
                "X-ZENBEFEN-SOURCE-PLATFORM" to "android"
            )

            val params = mapOf(
                "username" to "+88$contact",
                "password" to password,
                "otpToken" to otpToken
            )

            emit(ResponseHandler.Loading())
            val apiResponse = repo.setPassword(headers, params)
            if (apiResponse.isSuccessful) {
                // Either body() or its data can be null, so Success may carry null even on a 2xx
                // status.
                emit(ResponseHandler.Success(apiResponse.body()?.data))
            } else {
                // A non-2xx status is not thrown; the raw response and error body go to
                // ErrorHandler.
                emit(ResponseHandler.Error(ErrorHandler(apiResponse.raw(), errorBody = apiResponse.errorBody())))
            }
        } catch (e: HttpException) {
            Log.d("nav_", "verifyOtpData error 1 "+e)
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage?:"An unexpected error occurred")))
        } catch (e: IOException) {
            Log.d("nav_", "verifyOtpData error 2 "+e)
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage?: "Internet connection error occurred")))
        }
    }
}
