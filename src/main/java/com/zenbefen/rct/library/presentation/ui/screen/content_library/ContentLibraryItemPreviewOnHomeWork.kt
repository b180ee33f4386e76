/*
 * String callback object that ignores its argument and does nothing.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

object ContentLibraryItemPreviewOnHomeWork : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
