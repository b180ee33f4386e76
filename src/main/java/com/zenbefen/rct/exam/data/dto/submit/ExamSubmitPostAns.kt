/*
 * One submitted answer, made of a question ID and the chosen option IDs, serialized by Gson.
 */
package com.zenbefen.rct.exam.data.dto.submit

import com.google.gson.annotations.SerializedName

data class ExamSubmitPostAns(
    @SerializedName("question_id")
    var questionId: String? = null,
    @SerializedName("option_ids")
    var optionIds: List<String> = arrayListOf()
)
