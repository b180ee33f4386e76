/*
 * Holds the type, title and icon resource for one exam rule.
 */
package com.zenbefen.rct.exam.ui.screen.overview

data class ExamRuleData(
    var type: String = "",
    var title: String,
    var icon: Int
)
