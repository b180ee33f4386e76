/*
 * Defines the exam data operations that the use cases call. There is one operation for each
 * ExamService endpoint, with the same parameters and the same Retrofit Response result, so an
 * implementation can pass calls straight through.
 */
package com.zenbefen.rct.exam.domain.repository

import com.zenbefen.rct.exam.data.dto.details.ExamDetailsResponse
import com.zenbefen.rct.exam.data.dto.questions.ExamQuestionsResponse
import com.zenbefen.rct.exam.data.dto.result.ExamResultResponse
import com.zenbefen.rct.exam.data.dto.solution.ExamSolutionResponse
import com.zenbefen.rct.exam.data.dto.start.ExamStartResponse
import com.zenbefen.rct.exam.data.dto.submit.ExamSubmitPostBody
import retrofit2.Response

interface ExamRepository {
    suspend fun getExamToken(
        header: Map<String, String>,
        body: Map<String, String>
    ): Response<ExamStartResponse>

    suspend fun getExamQuestions(
        header: Map<String, String>,
        identifier: String
    ): Response<ExamQuestionsResponse>

    suspend fun submitExam(
        header: Map<String, String>,
        identifier: String,
        postBody: ExamSubmitPostBody
    ): Response<ExamResultResponse>

    suspend fun getExamDetails(
        header: Map<String, String>,
        identifier: String
    ): Response<ExamDetailsResponse>

    /**
     * The parameter is named session here, while the matching parameter on the service is
     * sessionId.
     */
    suspend fun getExamSolution(
        header: Map<String, String>,
        identifier: String,
        session: String
    ): Response<ExamSolutionResponse>

}
