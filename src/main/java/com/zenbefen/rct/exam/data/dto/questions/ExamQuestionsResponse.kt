package com.zenbefen.rct.exam.data.dto.questions

import com.google.gson.annotations.SerializedName

/**
 * Reply of the exam questions request; only data is read.
 */
data class ExamQuestionsResponse(
    @SerializedName("data")
    var data: ExamQuestionsData? = null,
)
