/*
 * Binds one item to a string callback, so each invocation passes that item's id as text.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

class ContentLibraryUIItemHomeWorkAction(
    private val onHomeWork: (String) -> Unit,
    private val data: ContentLibraryData
):()-> Unit{
    override fun invoke() = onHomeWork(data.id.toString())
}
