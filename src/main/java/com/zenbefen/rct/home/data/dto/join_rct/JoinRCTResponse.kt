package com.zenbefen.rct.home.data.dto.join_rct

import com.google.gson.annotations.SerializedName

/**
 * With no data key, data is null and the caller stores an empty session token.
 */
data class JoinRCTResponse (
    @SerializedName("data") val data: JoinRctData? = null,
)
