package com.zenbefen.rct.exam.data.dto.questions

import com.google.gson.annotations.SerializedName

/**
 * The questions of one exam session. examStartToken is not in the reply: the app copies the start
 * request's exam user token into it, and the submit request sends it back.
 */
data class ExamQuestionsData(
    @SerializedName("questions")
    var questions: ArrayList<ExamQuestions>? = arrayListOf(),
    var examStartToken: String? = null,
)
