/*
 * ObjectBox entity for the cached user's profile, auth tokens and latest OTP; UserDbManager stores
 * a single instance and sets its singleId to 1.
 */
package com.zenbefen.rct.base.db.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * otpTime is compared with System.currentTimeMillis, so it holds epoch milliseconds.
 */
@Entity
data class UserData(
    @Id
    var dbId: Long = 1,
    var singleId: Long = 1,

    var id: String? = null,
    var name: String? = null,
    var dpLink: String? = null,
    var contact: String? = null,
    var password: String? = null,
    var otp: String? = null,
    var otpTime: Long? = null,       // time the OTP was stored
    var institutionName: String? = null,
    var className: String? = null,
    var birthday: String? = null,
    var authToken: String? =null,
    var expireAt: String? = null,
    var refreshToken: String? = null,
   var rctToken: String? = null,
)
