/*
 * Zero-argument handler that calls the string callback with the stored item's id, converted with
 * toString on every call.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

class ContentLibraryUIItemHomeWorkClick(
    private val onHomeWork: (String) -> Unit,
    private val data: ContentLibraryData
) : () -> Unit {
    override fun invoke() = onHomeWork(data.id.toString())
}
