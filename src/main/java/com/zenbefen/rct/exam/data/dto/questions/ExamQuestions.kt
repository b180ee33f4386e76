package com.zenbefen.rct.exam.data.dto.questions

import com.google.gson.annotations.SerializedName
import com.zenbefen.rct.exam.data.dto.solution.Attachment

/**
 * One exam question. title may hold literal "\n" sequences; attachments and options are never
 * null when built in code.
 */
data class ExamQuestions(
    @SerializedName("question_id")
    var questionId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("is_katex")
    var isKatex: Boolean? = null,
    @SerializedName("attachments")
    var attachments: List<Attachment> = arrayListOf(),
    @SerializedName("options")
    var options: List<ExamOptions> = arrayListOf(),
)
