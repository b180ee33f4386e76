/*
 * Item callback object that discards the given ContentLibraryData and does nothing.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

object ContentLibraryPreviewOnItemClick : (ContentLibraryData) -> Unit {
    override fun invoke(it: ContentLibraryData) = Unit
}
