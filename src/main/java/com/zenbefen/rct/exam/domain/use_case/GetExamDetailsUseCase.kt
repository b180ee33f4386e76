/*
 * Wraps the exam details request in a cold Flow that emits Loading and then exactly one Success or
 * Error. HTTP error statuses, HttpException and IOException all become ResponseHandler.Error
 * instead of being thrown. The request only runs when the flow is collected, and each new
 * collection sends a fresh request.
 */
package com.zenbefen.rct.exam.domain.use_case

import android.os.Build
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.exam.data.dto.details.ExamDetailsResponse
import com.zenbefen.rct.exam.domain.repository.ExamRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetExamDetailsUseCase @Inject constructor(
    private val repo: ExamRepository
) {
    operator fun invoke(identifier: String) : Flow<ResponseHandler<ExamDetailsResponse>> = flow{
        try {
            // The headers are rebuilt on every collection, so they use the current user's token
            // and device id at that moment.
            val header = mapOf(
                "Authorization" to "Bearer ${currentUser.authToken}",
                "x-user-device-name" to Build.MANUFACTURER + " " + Build.MODEL,
                "X-ZENBEFEN-DEVICE-ID" to App.instance.deviceId.toString(),
                "X-ZENBEFEN-SOURCE-PLATFORM" to "android"
            )

            emit(ResponseHandler.Loading())

            val response = repo.getExamDetails(header, identifier)

            // A non-2xx status is emitted as an Error carrying the raw response and the error
            // body. A Success can still carry a null body.
            if (response.isSuccessful){
                emit(ResponseHandler.Success(response.body()))
            } else {
                emit(
                    ResponseHandler.Error(
                        ErrorHandler(rawResponse = response.raw(), errorBody = response.errorBody())
                    )
                )
            }

        } catch (e: HttpException) {
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        message = e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            )
        } catch (e: IOException) {
            // This catches network failures, and the fallback text is used only when the exception
            // has no message.
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        message = e.localizedMessage ?: "Internet connection error occurred"
                    )
                )
            )
        }
    }
}
