/*
 * Declares the exam REST endpoints as suspend Retrofit calls. Each call takes a caller-built
 * header map and returns the raw Response, so checking the HTTP status is left to the caller. All
 * paths share the v1/exams prefix, and every call except the start call addresses one exam by its
 * identifier path segment.
 */
package com.zenbefen.rct.exam.data.service

import com.zenbefen.rct.exam.data.dto.details.ExamDetailsResponse
import com.zenbefen.rct.exam.data.dto.questions.ExamQuestionsResponse
import com.zenbefen.rct.exam.data.dto.result.ExamResultResponse
import com.zenbefen.rct.exam.data.dto.solution.ExamSolutionResponse
import com.zenbefen.rct.exam.data.dto.start.ExamStartResponse
import com.zenbefen.rct.exam.data.dto.submit.ExamSubmitPostBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ExamService {

    /**
     * The body is a plain string map sent as-is, so the caller chooses the field names.
     */
    @POST("v1/exams/start")
    suspend fun getExamToken(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, String>
    ): Response<ExamStartResponse>

    @GET("v1/exams/{identifier}/questions")
    suspend fun getExamQuestions(
        @HeaderMap header: Map<String, String>,
        @Path("identifier") identifier: String
    ): Response<ExamQuestionsResponse>


    @POST("v1/exams/{identifier}/submissions")
    suspend fun submitExam(
        @HeaderMap header: Map<String, String>,
        @Path("identifier") identifier: String,
        @Body postBody: ExamSubmitPostBody
    ): Response<ExamResultResponse>

    @GET("v1/exams/{identifier}")
    suspend fun getExamDetails(
        @HeaderMap header: Map<String, String>,
        @Path("identifier") identifier: String
    ): Response<ExamDetailsResponse>

    /**
     * sessionId is added to the URL as the session_id query parameter, for example
     * ?session_id=abc.
     */
    @GET("v1/exams/{identifier}/solutions")
    suspend fun getExamSolution(
        @HeaderMap header: Map<String, String>,
        @Path("identifier") identifier: String,
        @Query("session_id") sessionId: String
    ): Response<ExamSolutionResponse>

}
