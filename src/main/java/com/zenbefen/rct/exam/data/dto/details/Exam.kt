package com.zenbefen.rct.exam.data.dto.details

import com.google.gson.annotations.SerializedName

/**
 * The exam as the details request returns it. duration is in seconds; every field starts null
 * when built in code.
 */
data class Exam(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("total_number_of_question")
    var totalNumberOfQuestion: Int? = null,
    @SerializedName("total_marks")
    var totalMarks: Int? = null,
    @SerializedName("pass_percentage")
    var passPercentage: Int? = null,
    @SerializedName("instructions")
    var instructions: String? = null,
)
