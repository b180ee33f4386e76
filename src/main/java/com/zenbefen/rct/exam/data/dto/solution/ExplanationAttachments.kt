/*
 * Groups an explanation's media; image defaults to an empty string, while audio and video are
 * untyped.
 */
package com.zenbefen.rct.exam.data.dto.solution

data class ExplanationAttachments(
    val audio: Any,
    val image: String = "",
    val video: Any
)
