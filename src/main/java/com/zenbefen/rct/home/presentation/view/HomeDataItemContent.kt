/*
 * Draws one lazy-list row: the item at the index is taken as HomeScreenData and passed to
 * HomeScreenItem along with path and the click callback.
 */
package com.zenbefen.rct.home.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class HomeDataItemContent(
    private val items: List<Any>,
    private val homeScreenData: List<HomeScreenData>,
    private val path: Int,
    private val onClickItem: (HomeScreenData, String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if items holds another type at this index.
        val item = items[index] as HomeScreenData
        HomeScreenItem(
            index = index,
            listSize = homeScreenData.size,
            data = item,
            path = path,
            onClickItem = onClickItem
        )
    }
}
