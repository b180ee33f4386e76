/*
 * Holds a month string together with a mutable selection flag, which starts unselected.
 */
package com.zenbefen.rct.profile.ui

data class MonthData(
    var month: String,
    var isSelected: Boolean = false,
)
