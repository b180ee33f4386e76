/*
 * Builds UserData records in two ways. One is built from a login response, taking profile fields
 * from user_info and token fields from token. The other is a field-by-field copy of the shared
 * currentUser. Neither function stores the result; callers decide what to do with it.
 */
package com.zenbefen.rct.base.db.utils

import com.zenbefen.rct.auth.data.dto.password_login.LoginData
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.utils.currentUser

object UserMapper {
    /**
     * The password, otp and otpTime fields are not present in LoginData, so they take UserData's
     * defaults. rctToken keeps the parameter default unless the caller supplies one.
     */
    fun mapToUser(data: LoginData, rctToken: String = ""): UserData {
        return UserData(
            id = data.user_info.id,
            name = data.user_info.name,
            dpLink = data.user_info.profile_img_url,
            contact = data.user_info.contact,
            institutionName = data.user_info.institution_name,
            className = data.user_info.class_name,
            birthday = data.user_info.birthday,
            authToken = data.token.access_token,
            expireAt = data.token.expires_at,
            refreshToken = data.token.refresh_token,
            rctToken = rctToken
        )
    }

    /**
     * Reads each field from currentUser at call time and returns a new record. Unlike mapToUser,
     * it also carries over the password and OTP fields.
     */
    fun updateUser(): UserData {
        return UserData(
            id = currentUser.id,
            name = currentUser.name,
            dpLink = currentUser.dpLink,
            contact = currentUser.contact,
            password = currentUser.password,
            otp = currentUser.otp,
            otpTime = currentUser.otpTime,
            institutionName = currentUser.institutionName,
            className = currentUser.className,
            birthday = currentUser.birthday,
            authToken = currentUser.authToken,
            expireAt = currentUser.expireAt,
            refreshToken = currentUser.refreshToken,
            rctToken = currentUser.rctToken
        )
    }
}
