/*
 * Submission body; with no SerializedName, Gson writes the list under the key answers.
 */
package com.zenbefen.rct.exam.data.dto.submit

data class ExamSubmitPostBody(
    var answers: List<ExamSubmitPostAns> = arrayListOf()
)
