/*
 * Lazy-list key lookup that passes each index and its item to the supplied key function.
 */
package com.zenbefen.rct.home.presentation.view

class HomeDataItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }

}
