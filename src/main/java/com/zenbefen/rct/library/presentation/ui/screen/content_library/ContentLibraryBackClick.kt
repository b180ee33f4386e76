/*
 * Function object that forwards each invocation to the wrapped back callback.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

class ContentLibraryBackClick(
    private val onBack: () -> Unit
) :()-> Unit{
    override fun invoke() = onBack()

}
