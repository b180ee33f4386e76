package com.zenbefen.rct.base.utils

import com.zenbefen.rct.base.db.model.UserData

/**
 * The signed-in user held in memory; the stored copy lives in ObjectBox (UserDbManager).
 */
@get:JvmName("currentUser")
@set:JvmName("currentUser")
var currentUser: UserData = UserData()

fun getCurrentUser(): UserData = currentUser

fun setCurrentUser(user: UserData) {
    currentUser = user
}
