/*
 * User-exist check envelope carrying UserExistData and a message, with no status field.
 */
package com.zenbefen.rct.auth.data.dto.user_exist

data class UserExistResponse(
    val data: UserExistData,
    val message: String
)
