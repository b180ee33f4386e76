package com.zenbefen.rct.auth.data.dto.password_login

/**
 * [EnBn] - English/Bangla Model
 */

data class EnBn(
    var en: String = "",
    val bn: String = "",
)
