/*
 * Builds a cold Flow that runs two requests in order. It first starts the exam using the user's
 * auth token and device headers, which yields an exam user token. It then fetches the questions
 * for the same identifier, authorized by that token alone. Collectors normally see Loading, then
 * one Success carrying the question response or one Error. HTTP and I/O exceptions become Error
 * emissions, while any other exception reaches the collector.
 */
package com.zenbefen.rct.exam.domain.use_case

import android.os.Build
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.exam.data.dto.questions.ExamQuestionsResponse
import com.zenbefen.rct.exam.domain.repository.ExamRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetExamQuestionUseCase @Inject constructor(
    private val repo: ExamRepository
) {
    operator fun invoke(
        identifier: String,
        productId: String
    ) = flow<ResponseHandler<ExamQuestionsResponse>> {
        try {
            val headersForStart = mapOf<String, String>(
                "Authorization" to "Bearer ${currentUser.authToken}",
                "x-user-device-name" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "X-ZENBEFEN-DEVICE-ID" to "${App.instance.deviceId}",
                "X-ZENBEFEN-SOURCE-PLATFORM" to "android"
            )

            // The caller's identifier and productId go alongside a fixed platform value of "k12".
            val body = mapOf<String, String>(
                "identifier" to identifier,
                "platform" to "k12",
                "catalog_product_id" to productId,
            )

            // Loading is emitted before either request, so it precedes every result produced
            // inside the try block.
            emit(ResponseHandler.Loading())
            // Start the exam first to get the exam user token used for fetching the questions
            val response = repo.getExamToken(
                header = headersForStart,
                body = body
            )

            if (response.isSuccessful) {
                // Safe calls make startToken null when the body, its data or the token is absent.
                val startToken = response.body()?.data?.examUserToken

                // The question request swaps the user's auth token for the exam token and drops
                // the device headers.
                val headersForExamQuestions = mapOf(
                    "Authorization" to "Bearer $startToken",
                )

                val questionResponse = repo.getExamQuestions(
                    header = headersForExamQuestions,
                    identifier = identifier
                )

                if (questionResponse.isSuccessful){
                    // body() returns the same parsed object on each call, so the token set here is
                    // present in the body emitted below. If data is null, nothing is set.
                    questionResponse.body()?.data?.let { examData->
                        examData.examStartToken = startToken
                    }
                    emit(ResponseHandler.Success(questionResponse.body()))
                }else{
                    // A non-2xx reply from the second request does not throw, so it is turned into
                    // an Error from its raw response and error body.
                    emit(
                        ResponseHandler.Error(
                            err = ErrorHandler(
                                rawResponse = questionResponse.raw(),
                                errorBody = questionResponse.errorBody()
                            )
                        )
                    )
                }



            } else {
                // Failure to start the exam stops here, and the question request is never sent.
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
            // The fallback text is used only when the exception has no localized message.
            emit(
                ResponseHandler.Error(
                    err = ErrorHandler(
                        message = e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            )
        } catch (e: IOException) {
            // Network failures such as lost connectivity surface as IOException and get a
            // connection-specific fallback message.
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
