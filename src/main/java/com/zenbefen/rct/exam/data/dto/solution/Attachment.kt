/*
 * Holds one attachment's file type, file URL, identifier and an untyped config value.
 */
package com.zenbefen.rct.exam.data.dto.solution

data class Attachment(
    val config: Any,
    val file_type: String,
    val file_url: String,
    val identifier: String
)
