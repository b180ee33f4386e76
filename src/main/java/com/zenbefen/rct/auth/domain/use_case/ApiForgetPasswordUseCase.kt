/*
 * Sends a password-reset request for a phone number and reports its progress as a cold Flow of
 * ResponseHandler states, so nothing runs until the flow is collected. Each collection emits
 * Loading, calls the repository once, then emits Success with the response body or Error.
 * HttpException and IOException also end as Error with a message; other exceptions reach the
 * collector.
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

class ApiForgetPasswordUseCase @Inject constructor(private val repo: AuthRepository) {
    operator fun invoke(contact: String, token: String): Flow<ResponseHandler<JSONObject>> = flow {
        try {
            // The contact gets "+88" prepended without any check, so callers pass the number
            // without that prefix; for example, "1234" is sent as "+881234".
            val body = mapOf(
                "username" to "+88${contact}",
                "type" to "phone",
                "g_recaptcha_token" to token
            )
            emit(ResponseHandler.Loading())
            val response = repo.forgotPassword(body)
            if (response.isSuccessful) {
                // Success can carry a null body, because body() may be null even on a 2xx
                // response.
                emit(ResponseHandler.Success(response.body()))
            }else {
                // Non-2xx responses do not throw here; they become Error built from the raw
                // response and error body, with no message.
                emit(ResponseHandler.Error(ErrorHandler(response.raw(),null,response.errorBody())))
            }

        } catch (exception: HttpException) {
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        null,
                        exception.localizedMessage ?: "An unexpected error occurred",
                        null
                    )
                )
            )
        } catch (exception: IOException) {
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        null,
                        exception.localizedMessage ?: "Internet connection error occurred",
                        null
                    )
                )
            )
        }
    }

}
