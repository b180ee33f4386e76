/*
 * Holds one reward entry as a point value and its text, both strings.
 */
package com.zenbefen.rct.home.data.dto.reward

data class RewardData(
    val point: String,
    val text: String
)
