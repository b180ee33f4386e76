package com.zenbefen.rct.auth.presentation.ui.screen.guardian

/**
 * One relation the guardian can have to the learner; the view tracks the chosen one by its index.
 */
data class GuardianData(
    val guardian: String,
    val isSelected: Boolean
)
