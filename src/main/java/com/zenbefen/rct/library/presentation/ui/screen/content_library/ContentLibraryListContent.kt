package com.zenbefen.rct.library.presentation.ui.screen.content_library

import androidx.compose.foundation.lazy.LazyListScope

class ContentLibraryListContent(
    private val contentDataList: ArrayList<ContentLibraryData>,
    private val onItemClick: (ContentLibraryData) -> Unit,
    private val onHomeWork: (String) -> Unit
):(LazyListScope)-> Unit{
    override operator fun invoke(scope: LazyListScope){
        // An empty list adds no rows at all.
        contentDataList?.takeIf { it.isNotEmpty() }?.run {
            // One row per element, in list order. For three elements, rows 0 and 1 get a divider
            // and row 2 does not.
            scope.items(
                count = contentDataList.size,
                itemContent = {
                    // The last item is drawn without a divider
                    val isLast = (it == contentDataList.size - 1)
                    ContentLibraryUIItem(
                        data = contentDataList[it],
                        onItemClick = onItemClick,
                        onHomeWork = onHomeWork,
                        isDivider = !isLast
                    )
                }
            )
        }
    }
}
