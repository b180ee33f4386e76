/*
 * Posts a filled survey form through the repository and reports progress as a flow of
 * ResponseHandler states: Loading first, then Success with the JSON body, or Error. A
 * non-successful response becomes an Error built from the raw response and its error body. HTTP
 * and I/O exceptions become an Error with their message, or a fallback text when that message is
 * null.
 */
package com.zenbefen.rct.more.domin.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.more.data.dto.survey.post_survey.PostSurveyFormResponse
import com.zenbefen.rct.more.domin.repository.SurveyRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.HttpException

class PostSurveyUseCase @Inject constructor(private val repo: SurveyRepository) {

    /**
     * The flow is cold, so the request is sent only when the flow is collected, and again on each
     * new collection.
     */
    operator fun invoke(body: PostSurveyFormResponse, identifier : String): Flow<ResponseHandler<JSONObject>> = flow {
        try {
            emit(ResponseHandler.Loading())
            val response = repo.postSurvey(body, identifier)
            if (response.isSuccessful) {
                emit(ResponseHandler.Success(response.body()))
            }else{
                emit(ResponseHandler.Error(ErrorHandler(rawResponse = response.raw(), errorBody = response.errorBody())))
            }
        } catch (e: HttpException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")))
        } catch (e: IOException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred")))
        }
    }

}
