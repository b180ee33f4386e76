/*
 * Holds one question's content (title, options, attachments, explanation) together with its given
 * answers as an immutable value; audio, video, description and thumbnail are typed Any.
 */
package com.zenbefen.rct.exam.data.dto.solution

/**
 * Generated equals compares every field, including the nested lists.
 */
data class Submission(
    val _id: String,
    val attachments: List<Attachment>,
    val audio: Any,
    val content_question_id: Int,
    val description: Any,
    val explanation: String,
    val explanation_attachments: ExplanationAttachments,
    val given_answers: List<String>,
    val image: String,
    val is_katex: Boolean,
    val is_multiple_choice: Boolean,
    val marker: String,
    val options: List<Option>,
    val order_idx: String,
    val status: String,
    val thumbnail: Any,
    val title: String,
    val type: String,
    val video: Any
)
