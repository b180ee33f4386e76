/*
 * Use case that wraps the survey fetch in a cold Flow. The Flow emits Loading first, then either
 * Success or Error. Each new collection runs the request again.
 */
package com.zenbefen.rct.more.domin.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.more.data.dto.survey.get_survey.SurveyResponse
import com.zenbefen.rct.more.domin.repository.SurveyRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetSurveyUseCase @Inject constructor(
    private val repo: SurveyRepository
){
    operator fun invoke() : Flow<ResponseHandler<SurveyResponse>> = flow {
        try {
            // Loading is emitted before the call so collectors can show progress right away.
            emit(ResponseHandler.Loading())
            val surveyResponse = repo.getSurvey()
            // Retrofit returns non-2xx statuses as a Response instead of throwing, so they reach
            // the else branch. body() may be null, and Success receives it as is.
            if (surveyResponse.isSuccessful){
                emit(ResponseHandler.Success(surveyResponse.body()))
            }else{
                emit(ResponseHandler.Error(ErrorHandler(surveyResponse.raw(), errorBody = surveyResponse.errorBody())))
            }
        }catch (e: HttpException){
            // The fallback text is used only when the exception has no localized message.
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")))
        }catch (e: IOException){
            // IOException covers network failures such as lost connectivity or socket timeouts.
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred")))
        }
    }
}
