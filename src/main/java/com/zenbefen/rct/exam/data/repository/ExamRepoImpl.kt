/*
 * Implements ExamRepository by passing every call unchanged to the injected ExamService and
 * returning the raw Retrofit Response. Callers must check isSuccessful and the body themselves.
 * Headers arrive as a map on each call rather than being stored here, so the class holds no state
 * beyond the service.
 */
package com.zenbefen.rct.exam.data.repository

import com.zenbefen.rct.exam.data.dto.details.ExamDetailsResponse
import com.zenbefen.rct.exam.data.dto.questions.ExamQuestionsResponse
import com.zenbefen.rct.exam.data.dto.result.ExamResultResponse
import com.zenbefen.rct.exam.data.dto.solution.ExamSolutionResponse
import com.zenbefen.rct.exam.data.dto.start.ExamStartResponse
import com.zenbefen.rct.exam.data.dto.submit.ExamSubmitPostBody
import com.zenbefen.rct.exam.data.service.ExamService
import com.zenbefen.rct.exam.domain.repository.ExamRepository

import javax.inject.Inject

import retrofit2.Response

class ExamRepoImpl @Inject constructor(
    private val service: ExamService
) : ExamRepository {

    override suspend fun getExamDetails(
        header: Map<String, String>,
        identifier: String
    ): Response<ExamDetailsResponse> = service.getExamDetails(header, identifier)

    /**
     * The body map goes to the service as given; any token comes back in the reply's
     * data.examUserToken.
     */
    override suspend fun getExamToken(header: Map<String, String>, body: Map<String, String>): Response<ExamStartResponse> =
        service.getExamToken(header, body)

    override suspend fun getExamQuestions(
        header: Map<String, String>,
        identifier: String
    ): Response<ExamQuestionsResponse> = service.getExamQuestions(header, identifier)

    /**
     * The list of ExamSubmitPostAns travels inside postBody; nothing here checks it for empty or
     * duplicate answers.
     */
    override suspend fun submitExam(
        header: Map<String, String>,
        identifier: String,
        postBody: ExamSubmitPostBody
    ): Response<ExamResultResponse> = service.submitExam(header, identifier, postBody)

    /**
     * The session string is forwarded without any check.
     */
    override suspend fun getExamSolution(
        header: Map<String, String>,
        identifier: String,
        session: String
    ): Response<ExamSolutionResponse> =
        service.getExamSolution(header, identifier, session)
}
