/*
 * Metadata block of a posted survey; it carries only a nullable user id.
 */
package com.zenbefen.rct.more.data.dto.survey.post_survey

data class PostSurveyMeta(
    var user_id: String? = null
)
