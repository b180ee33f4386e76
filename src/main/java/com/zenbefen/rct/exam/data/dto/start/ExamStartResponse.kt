/*
 * Gson maps the start call's reply into status, message, error strings and a data object that
 * carries the exam user token.
 */
package com.zenbefen.rct.exam.data.dto.start

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ExamStartResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("errors")
    var errors: ArrayList<String> = arrayListOf(),

    @SerializedName("data")
    var data: ExamStartData? = ExamStartData()
)
