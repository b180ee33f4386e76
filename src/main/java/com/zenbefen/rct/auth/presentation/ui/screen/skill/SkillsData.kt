/*
 * Holds one skill label and a mutable flag marking whether it is selected.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.skill

data class SkillsData(
    var skill: String = "",
    var isSelected: Boolean = false
)
