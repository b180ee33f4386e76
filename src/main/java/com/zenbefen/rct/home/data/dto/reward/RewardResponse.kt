/*
 * Wraps a list of reward entries with a message and a numeric status code.
 */
package com.zenbefen.rct.home.data.dto.reward

data class RewardResponse(
    val `data`: List<RewardData>,
    val message: String,
    val status_code: Int
)
