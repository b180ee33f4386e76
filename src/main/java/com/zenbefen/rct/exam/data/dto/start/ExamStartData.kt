/*
 * Holds the exam user token Gson reads from a start reply.
 */
package com.zenbefen.rct.exam.data.dto.start

import com.google.gson.annotations.SerializedName

data class ExamStartData(
    @SerializedName("exam_user_token")
    var examUserToken: String? = null,
)
