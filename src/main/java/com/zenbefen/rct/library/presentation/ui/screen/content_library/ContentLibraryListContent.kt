package com.zenbefen.rct.library.presentation.ui.screen.content_library

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.contentLibraryItems(
    contentDataList: ArrayList<ContentLibraryData>?,
    onItemClick: (ContentLibraryData) -> Unit,
    onHomeWork: (String) -> Unit
) {
    // A null or empty list adds no rows at all.
    contentDataList?.takeIf { it.isNotEmpty() }?.run {
        // One row per element, in list order. For three elements, rows 0 and 1 get a divider
        // and row 2 does not.
        items(
            count = contentDataList.size,
            itemContent = {
                // The last item is drawn without a divider
                val isLast = (it == contentDataList.size - 1)
                ContentLibraryUIItem(
                    data = contentDataList[it],
                    onItemClick = onItemClick,
                    onHomeWork = onHomeWork,
                    showDottedLine = !isLast
                )
            }
        )
    }
}
