/*
 * Domain contract for fetching and posting surveys. It exposes Retrofit responses directly, so
 * implementations can stay thin.
 */
package com.zenbefen.rct.more.domin.repository

import com.zenbefen.rct.more.data.dto.survey.get_survey.SurveyResponse
import com.zenbefen.rct.more.data.dto.survey.post_survey.PostSurveyFormResponse
import org.json.JSONObject
import retrofit2.Response

interface SurveyRepository {
    suspend fun getSurvey(): Response<SurveyResponse>
    suspend fun postSurvey(response: PostSurveyFormResponse, formId: String): Response<JSONObject>
}
