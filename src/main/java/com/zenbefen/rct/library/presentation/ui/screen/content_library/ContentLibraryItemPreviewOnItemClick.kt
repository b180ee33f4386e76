/*
 * Item callback object that ignores the given ContentLibraryData and does nothing.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

object ContentLibraryItemPreviewOnItemClick : (ContentLibraryData) -> Unit {
    override fun invoke(it: ContentLibraryData) = Unit
}
