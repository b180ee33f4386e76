/*
 * Adapts a span function that needs the MonthData item into the (scope, index) form a lazy grid
 * expects, looking the item up as items[index].
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class MonthListSpan(
    private val span: (LazyGridItemSpanScope, index: Int, item: MonthData) -> GridItemSpan,
    private val items: List<MonthData>
): (LazyGridItemSpanScope, Int) -> GridItemSpan
{
    override fun invoke(scope : LazyGridItemSpanScope, index : Int): GridItemSpan {
        return span(scope, index, items[index])
    }
}
