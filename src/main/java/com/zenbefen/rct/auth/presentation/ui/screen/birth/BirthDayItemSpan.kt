/*
 * Adapts a span lambda taking the item into the scope-and-index form a lazy grid expects.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.birth

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class BirthDayItemSpan(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>
): Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

    /**
     * The item is looked up by index i before span is called.
     */
    override operator fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, i: Int): GridItemSpan =
        span(lazyGridItemSpanScope, i, items[i])

}
