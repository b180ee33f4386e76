/*
 * Wraps a status code, a message and the list of Data survey entries.
 */
package com.zenbefen.rct.more.data.dto.survey.get_survey

data class SurveyResponse(
    val code: Int,
    val data: List<Data>,
    val message: String
)
