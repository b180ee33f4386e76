/*
 * Holds a class name together with a mutable selection flag, which starts unselected.
 */
package com.zenbefen.rct.profile.ui

data class ClassData(
    var className: String,
    var isSelected: Boolean = false
)
