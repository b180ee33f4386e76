/*
 * Retrofit endpoint definitions: one fetches a survey form whose id is fixed in the path, the
 * other posts answers to a form chosen by the caller.
 */
package com.zenbefen.rct.more.data.service

import com.zenbefen.rct.more.data.dto.survey.get_survey.SurveyResponse
import com.zenbefen.rct.more.data.dto.survey.post_survey.PostSurveyFormResponse
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SurveyService {
    /**
     * The form id is part of the fixed path, so this call always fetches the same form.
     */
    @GET("v1/forms/Kq4mxkTL6Us")
    suspend fun getSurvey(): Response<SurveyResponse>


    /**
     * formId replaces {form_id}, and the body is serialized by the Retrofit instance's converter.
     */
    @POST("v1/forms/{form_id}/response")
    suspend fun postSurvey(
        @Body response: PostSurveyFormResponse,
        @Path("form_id") formId: String
    ): Response<JSONObject>
}
