/*
 * Asks the server whether a phone contact exists as a user, passing a captcha token, and reports
 * the outcome as a flow. Each collection builds the request body, emits Loading, calls the
 * repository and emits Success with the response data or Error, shaping failures the same way as
 * ApiSetPasswordUseCase.
 */
package com.zenbefen.rct.auth.domain.use_case

import com.zenbefen.rct.auth.data.dto.user_exist.UserExistData
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ApiUserExistUseCase @Inject constructor(
    private val repo: AuthRepository
) {
    operator fun invoke(
        contact: String,
        token: String
    ): Flow<ResponseHandler<UserExistData>> = flow {
        try {
            val requestBody = mapOf(
                "username" to "+88$contact",
                "loginType" to "phone",
                "g_recaptcha_token" to token,
            )

            emit(ResponseHandler.Loading())
            val response = repo.userExist(requestBody)
            if (response.isSuccessful) {
                // Data is null when the body or its data field is absent.
                emit(ResponseHandler.Success(response.body()?.data))
            } else {
                // A non-2xx response carries the raw response and error body with a null message;
                // only HttpException and IOException are caught, so other exceptions reach the
                // collector.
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
