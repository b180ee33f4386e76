/*
 * Bundles an exam, its session and leaderboard data; several fields are untyped Any.
 */
package com.zenbefen.rct.exam.data.dto.result

data class ExamResultData(
    val exam: Exam,
    val leaderboard: List<Any>,
    val next_exam_info: Any,
    val retake_sessions: List<Any>,
    val session: Session,
    val user_position: Any
)
