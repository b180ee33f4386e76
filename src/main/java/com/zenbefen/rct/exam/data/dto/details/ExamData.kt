/*
 * Gson model for an exam details payload, mapping snake_case JSON keys to properties; every
 * property has a default, so Kotlin also generates a no-argument constructor.
 */
package com.zenbefen.rct.exam.data.dto.details

import com.google.gson.annotations.SerializedName
import com.zenbefen.rct.exam.data.dto.result.Session

data class ExamData(
    @SerializedName("exam")
    var exam: Exam? = Exam(),
    @SerializedName("no_of_time_participated")
    var noOfTimeParticipated: Int? = null,
    @SerializedName("previous_sessions")
    var previousExamSessions: ArrayList<Session?> = arrayListOf(),
    @SerializedName("session")
    var session: Session? = null,
    @SerializedName("exam_user_token")
    var examUserToken: String? = null,
    @SerializedName("unlock_remaining_time")
    var unlockRemainingTime: Int? = null,
)
