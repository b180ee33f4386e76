/*
 * Immutable value holding a grade's result and text strings, plus untyped icon and meta.
 */
package com.zenbefen.rct.exam.data.dto.result

data class Grade(
    val icon: Any,
    val meta: Any,
    val result: String,
    val text: String
)
