/*
 * Describes one exam by id, title, type, status, access value and solve sheet URL.
 */
package com.zenbefen.rct.exam.data.dto.solution

/**
 * Boolean flags record result publication, screening and whether result or solution tabs show.
 */
data class Exam(
    val _id: String,
    val accessible: String,
    val group_exam_slug: String,
    val is_result_published: Boolean,
    val is_screening_enabled: Boolean,
    val show_result_tab: Boolean,
    val show_solution_tab: Boolean,
    val solve_sheet_url: String,
    val status: String,
    val title: String,
    val type: String
)
