/*
 * Request body for posting a survey: optional metadata plus a nullable list of nullable answer
 * entries.
 */
package com.zenbefen.rct.more.data.dto.survey.post_survey

data class PostSurveyFormResponse(
    var meta: PostSurveyMeta? = null,
    var responses: List<PostSurveyResponse?>? = null
)
