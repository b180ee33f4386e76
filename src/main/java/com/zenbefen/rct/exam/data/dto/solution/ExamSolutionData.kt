/*
 * Bundles one exam with its pagination counts, session list and submission list.
 */
package com.zenbefen.rct.exam.data.dto.solution

data class ExamSolutionData(
    val exam: Exam,
    val paginate_data: PaginateData,
    val sessions: List<Session>,
    val submissions: List<Submission>
)
