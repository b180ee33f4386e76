/*
 * Describes one exam's schedule, status, marking and result visibility.
 */
package com.zenbefen.rct.exam.data.dto.result

/**
 * Start and end times stay plain strings, and group_exam_slug is typed Any, so callers must cast
 * it.
 */
data class Exam(
    val _id: String,
    val accessible: String,
    val end_at: String,
    val generate_leaderboard: String,
    val group_exam_slug: Any,
    val is_result_published: Boolean,
    val is_screening_enabled: Boolean,
    val per_question_negative_marking: Double,
    val show_result_tab: Boolean,
    val show_solution_tab: Boolean,
    val start_at: String,
    val status: String,
    val title: String,
    val type: String
)
