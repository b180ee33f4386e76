/*
 * Wraps ExamResultData with a status code, a message and an error list.
 */
package com.zenbefen.rct.exam.data.dto.result

data class ExamResultResponse(
    val data: ExamResultData,
    val errors: List<Any>,
    val message: String,
    val status: Int
)
