/*
 * Pairs a Grade with an untyped list of parts; generated equality compares both.
 */
package com.zenbefen.rct.exam.data.dto.result

data class ScoreDetails(
    val grade: Grade,
    val parts: List<Any>
)
