/*
 * Requests the current user's profile from the auth repository and reports it as a cold flow of
 * ResponseHandler states: Loading first, then at most one Success or Error. Each collection
 * repeats the request and builds fresh headers, so the bearer token is whatever currentUser holds
 * at collection time.
 */
package com.zenbefen.rct.profile.use_case

import android.os.Build
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.profile.dto.MeResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ApiGetMeUseCase @Inject constructor(private val repo: AuthRepository) {
    operator fun invoke(): Flow<ResponseHandler<MeResponse>> = flow {
        try {
            emit(ResponseHandler.Loading())
            val headers = mapOf(
                "Authorization" to "Bearer ${currentUser.authToken}",
                "x-user-device-name" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "X-ZENBEFEN-DEVICE-ID" to App.instance.deviceId.toString(),
                "X-ZENBEFEN-SOURCE-PLATFORM" to "android"
            )
            val apiResponse = repo.getMe(headers)
            if (apiResponse.isSuccessful) {
                apiResponse.body()?.let {
                    // Success needs both a parsed body and a non-null user_info; otherwise nothing
                    // follows Loading and the flow just completes.
                    if (it.user_info != null)
                        emit(ResponseHandler.Success(it))
                }
            } else {
                // Non-2xx responses hand the raw response and the unread error body to
                // ErrorHandler rather than a message string.
                emit(ResponseHandler.Error(ErrorHandler(rawResponse = apiResponse.raw(), errorBody = apiResponse.errorBody())))
            }
        } catch (e: HttpException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")))
        } catch (e: IOException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred")))
        }
    }
}
