/*
 * Wraps a key lambda so lookup by index also passes the item there.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.birth

internal class BirthDayItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
): Function1<Int, Any> {

    override operator fun invoke(i: Int): Any = key(i, items[i])

}
