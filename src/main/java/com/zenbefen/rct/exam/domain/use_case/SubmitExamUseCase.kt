/*
 * Wraps an exam submission in a cold Flow that first emits Loading and then either Success with
 * the result body or Error. The exam token goes to the repository as a Bearer Authorization
 * header, alongside the identifier and body. Nothing is sent until the flow is collected, and each
 * collection submits again.
 */
package com.zenbefen.rct.exam.domain.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.exam.data.dto.result.ExamResultResponse
import com.zenbefen.rct.exam.data.dto.submit.ExamSubmitPostBody
import com.zenbefen.rct.exam.domain.repository.ExamRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SubmitExamUseCase @Inject constructor(
    private val repo: ExamRepository
) {
    operator fun invoke(identifier: String, examToken: String, body: ExamSubmitPostBody): Flow<ResponseHandler<ExamResultResponse>> = flow {
        try {
            emit(ResponseHandler.Loading())
            val header = mapOf("Authorization" to "Bearer $examToken")
            val response = repo.submitExam(header, identifier, body)

            // A non-2xx reply does not throw here, so the raw response and error body are handed
            // on for the caller to read the server's error.
            if (response.isSuccessful) {
                emit(ResponseHandler.Success(response.body()))
            } else {
                emit(ResponseHandler.Error(ErrorHandler(rawResponse = response.raw(), errorBody = response.errorBody(),)))
            }
        } catch (e: HttpException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")))
        } catch (e: IOException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred")))
        }
    }
}
