package com.zenbefen.rct.exam.data.dto.details

import com.google.gson.annotations.SerializedName

/**
 * Reply of the exam details request; only data is read.
 */
data class ExamDetailsResponse(
    @SerializedName("data")
    var data: ExamData? = null,
)
