/*
 * Immutable record of one exam session, holding answer counts, timing, a pass flag and scores,
 * with the grade nested through ScoreDetails.
 */
package com.zenbefen.rct.exam.data.dto.result

data class Session(
    val _id: String,
    val course_id: Any,
    val extra_time_taken: Int,
    val is_passed: Boolean,
    val negative_mark: Double,
    val no_of_answered_question: Int,
    val no_of_correct_answer: Int,
    val no_of_not_answered_question: Int,
    val no_of_wrong_answer: Int,
    val platform: String,
    val program_id: Any,
    val score_details: ScoreDetails,
    val start_at: String,
    val status: String,
    val submit_at: String,
    val time_taken: Int,
    val total_exam_score: Int,
    val total_questions: Int,
    val type: String,
    val user_score: Double
)
