/*
 * Adapts a span function to the grid's scope-and-index signature, fetching the list item at each
 * index and passing scope, index and item along.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ProfileViewItemSpan(
    private val span: ((LazyGridItemSpanScope, Int, Any) -> GridItemSpan),
    private val items: List<Any>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, index, items[index])
    }
}
