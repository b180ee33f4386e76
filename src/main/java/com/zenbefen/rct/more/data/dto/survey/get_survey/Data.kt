/*
 * Holds one survey's identifiers, name, score, type and its list of Field entries.
 */
package com.zenbefen.rct.more.data.dto.survey.get_survey

data class Data(
    val _id: String,
    val fields: List<Field>,
    val name: String,
    val score: Int,
    val short_id: String,
    val type: String
)
