/*
 * Repository implementation that passes both survey calls straight to the Retrofit service. It
 * returns the raw Response, so callers check the status and read the success or error body
 * themselves. It adds no caching, mapping or error handling.
 */
package com.zenbefen.rct.more.data.repository

import com.zenbefen.rct.more.data.dto.survey.get_survey.SurveyResponse
import com.zenbefen.rct.more.data.dto.survey.post_survey.PostSurveyFormResponse
import com.zenbefen.rct.more.data.service.SurveyService
import com.zenbefen.rct.more.domin.repository.SurveyRepository
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Response

class SurveyRepoImpl @Inject constructor(
    private val service: SurveyService
) : SurveyRepository {
    override suspend fun getSurvey(): Response<SurveyResponse> {
        return service.getSurvey()
    }

    override suspend fun postSurvey(
        response: PostSurveyFormResponse,
        formId: String,
    ): Response<JSONObject> {
        // formId is passed through unchanged and fills the {form_id} path segment of the service
        // call.
        return service.postSurvey(response, formId)
    }
}
