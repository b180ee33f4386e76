/*
 * Holds one session record as an immutable value: start and end strings, a duration, question
 * counts and a status, with course and program ids typed Any.
 */
package com.zenbefen.rct.exam.data.dto.solution

data class Session(
    val _id: String,
    val course_id: Any,
    val duration: Int,
    val end_at: String,
    val new_questions: Int,
    val platform: String,
    val previous_questions: Int,
    val program_id: Any,
    val start_at: String,
    val status: String,
    val type: String,
    val wrong_questions: Int
)
