/*
 * Wraps the solution data with an integer status, an untyped message and an error list.
 */
package com.zenbefen.rct.exam.data.dto.solution

data class ExamSolutionResponse(
    val data: ExamSolutionData,
    val errors: List<Any>,
    val message: Any,
    val status: Int
)
