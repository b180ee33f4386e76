/*
 * Wraps the repository's OTP request in a cold Flow. Each collection builds a phone-login body
 * from the "+88"-prefixed contact and the reCAPTCHA token, emits Loading, then emits one Success
 * with the whole JSON body or one Error.
 */
package com.zenbefen.rct.auth.domain.use_case

import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.HttpException

class ApiSendOtpUseCase @Inject constructor(
    private val repo: AuthRepository
){

    operator fun invoke(contact: String, token: String): Flow<ResponseHandler<JSONObject>> = flow {

        try {

            val params = mapOf(
                "username" to "+88$contact",
                "loginType" to "phone",
                "g_recaptcha_token" to token
            )

            emit(ResponseHandler.Loading())
            val apiResponse = repo.sendOtp(params)
            if (apiResponse.isSuccessful) {
                // The whole body is emitted rather than a nested data field, and it may be null.
                emit(ResponseHandler.Success(apiResponse.body()))
            } else {
                emit(ResponseHandler.Error(ErrorHandler(apiResponse.raw(), errorBody = apiResponse.errorBody())))
            }
        } catch (e: HttpException) {
            // Only HttpException and IOException are caught; any other exception reaches the
            // collector.
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage?:"An unexpected error occurred")))
        } catch (e: IOException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage?: "Internet connection error occurred")))
        }
    }
}
