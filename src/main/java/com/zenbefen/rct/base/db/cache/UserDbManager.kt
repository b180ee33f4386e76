/*
 * Keeps one cached UserData in an ObjectBox box; saving replaces whatever is stored, and the
 * password and OTP checks each re-read that record.
 */
package com.zenbefen.rct.base.db.cache

import android.util.Log

import com.zenbefen.rct.base.db.model.UserData

import io.objectbox.Box

class UserDbManager(private val userDataBox: Box<UserData>) {

    /**
     * With an empty box this returns a new, unsaved UserData; from only tags the log line.
     */
    fun getCurrentUserOneTime(from: String): UserData {
        val data =  userDataBox.query().build().findFirst() ?: UserData()
        Log.d("currentUser", "$from getCurrentUserOneTime: id=${data.id}")
        return data
    }

    fun saveUser(user: UserData) {
        userDataBox.removeAll() // Ensure only one user is stored
        user.singleId = 1L
        userDataBox.put(user)
    }

    fun deleteUser() {
        userDataBox.removeAll()
    }

    fun hasFixedPassword(): Boolean {
        val user = getCurrentUserOneTime("hasFixedPassword")
        return "123456" == user.password
    }

    fun isOtpValid(): Boolean {
        val user = getCurrentUserOneTime("isOtpValid")
        val currentTime = System.currentTimeMillis()
        // The window is 300000 ms; a null otpTime counts as 0, so the OTP reads as expired.
        return (currentTime - (user.otpTime ?: 0L)) < 5 * 60 * 1000 // 5 minutes validity
    }

    fun getOtp(): String {
        val user = getCurrentUserOneTime("getOtp")
        return if (isOtpValid()) user.otp ?: "" else ""
    }

    }
