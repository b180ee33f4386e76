package com.zenbefen.rct.home.data.dto.join_rct

import com.google.gson.annotations.SerializedName

/**
 * sessionToken is sent back as "X-ZENBEFEN-RCT-TOKEN: Bearer <token>" on every other RCT call.
 */
data class JoinRctData (
    @SerializedName("session_token") val sessionToken: String = "",
)
