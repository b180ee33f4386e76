/*
 * Wraps a single request for a session's exam solution in a cold Flow that emits Loading, then one
 * Success or Error. The request is authorized with the signed-in user's auth token. HTTP and I/O
 * exceptions become Error emissions with fallback messages, and other exceptions propagate to the
 * collector.
 */
package com.zenbefen.rct.exam.domain.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.exam.data.dto.solution.ExamSolutionResponse
import com.zenbefen.rct.exam.domain.repository.ExamRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetExamSolutionUseCase @Inject constructor(
    private val repo: ExamRepository
) {
    operator fun invoke(
        sessionId: String,
        identifier: String,
    ) = flow<ResponseHandler<ExamSolutionResponse>> {
        try {
            // Loading is emitted before the headers are built, so it has already gone out if
            // reading currentUser fails.
            emit(ResponseHandler.Loading())
            val headers = mapOf<String, String>(
                "Authorization" to "Bearer ${currentUser.authToken}",
            )

            val response = repo.getExamSolution(
                header = headers,
                identifier = identifier,
                session = sessionId
            )

            // A successful response with an empty body passes null into Success.
            if (response.isSuccessful) {
                emit(
                    ResponseHandler.Success(response.body())
                )
            } else {
                // Non-2xx replies do not throw, so the raw response and error body are handed to
                // ErrorHandler to interpret.
                emit(
                    ResponseHandler.Error(
                        err = ErrorHandler(
                            rawResponse = response.raw(),
                            errorBody = response.errorBody()
                        )
                    )
                )
            }


        } catch (e: HttpException) {
            // The fallback message applies only when localizedMessage is null.
            emit(
                ResponseHandler.Error(
                    err = ErrorHandler(
                        message = e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            )
        } catch (e: IOException) {
            // Connectivity problems arrive as IOException and get a connection-specific fallback
            // message.
            emit(
                ResponseHandler.Error(
                    err = ErrorHandler(
                        message = e.localizedMessage ?: "Internet connection error occurred"
                    )
                )
            )
        }
    }
}
