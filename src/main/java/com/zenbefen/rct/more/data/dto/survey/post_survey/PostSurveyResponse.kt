/*
 * One answered survey field: its id, its name and its answer strings, all non-null.
 */
package com.zenbefen.rct.more.data.dto.survey.post_survey

data class PostSurveyResponse(
    var answers: List<String>,
    var field_id: String,
    var name: String
)
