/*
 * Holds one content library entry's text fields and its lock, completion and homework flags, all
 * mutable with defaults.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

/**
 * The id and icon default to -1, and only isGroupLocked defaults to true, so a default instance
 * starts with its group locked.
 */
data class ContentLibraryData(
    var id: Int = -1,
    var value: String = "",
    var subject: String = "",
    var day: String = "",
    var title: String = "",
    var time: String ="",
    var point: String = "",
    var icon: Int = -1,
    var type: String = "",
    var hasCheckListTask: Boolean = false,
    var isAlreadyExists: Boolean = false,
    var isContentLocked: Boolean = false,
    var isContentCompleted: Boolean = false,
    var isGroupLocked: Boolean = true,
    var isGroupCompleted: Boolean = false,
    var hasHomeWork: Boolean = false,
    var isHomeWorkSubmitted: Boolean = false
)
