/*
 * Turns an (index, item) month key function into an index-only one by looking up items[index].
 */
package com.zenbefen.rct.profile.ui

class MonthListKey(
    private val key: (index: Int, item: MonthData) -> Any,
    private val items: List<MonthData>
): (Int) -> Any?{
    override fun invoke(index : Int): Any
    {
        return key(index, items[index])
    }
}
