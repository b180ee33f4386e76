/*
 * Mutable, selectable list item pairing a problem title with its checked state.
 */
package com.zenbefen.rct.more.presentation.screen

data class ProblemData(
    var title: String = "",
    var isSelected: Boolean = false
)
