package com.zenbefen.rct.exam.data.dto.questions

import com.google.gson.annotations.SerializedName
import com.zenbefen.rct.exam.data.dto.solution.Attachment

/**
 * One answer option of an exam question. isSelected is not in the reply: the quiz screen sets it
 * on the option the user picks.
 */
data class ExamOptions(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("answer")
    var answer: String? = null,
    @SerializedName("is_katex")
    var isKatex: Boolean? = null,
    @SerializedName("attachments")
    var attachments: List<Attachment> = arrayListOf(),
    var isSelected: Boolean = false,
)
