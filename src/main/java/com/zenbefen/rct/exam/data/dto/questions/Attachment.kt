/*
 * Data holder describing one attached file by type, URL and identifier.
 */
package com.zenbefen.rct.exam.data.dto.questions

data class Attachment(
    var file_type: String,
    var file_url: String,
    var identifier: String
)
