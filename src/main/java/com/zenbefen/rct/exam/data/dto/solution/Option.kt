/*
 * Describes one answer option: its text, marker, attachments, correctness flag and the integer id
 * of its question.
 */
package com.zenbefen.rct.exam.data.dto.solution

data class Option(
    val answer: String,
    val attachments: List<Attachment>,
    val id: String,
    val is_correct: Boolean,
    val is_katex: Boolean,
    val marker: String,
    val question_id: Int
)
