/*
 * Lazy-list key provider that passes index and items[index] to key and returns its result.
 */
package com.zenbefen.rct.profile.ui

class SchoolItemKey(
    private val key: (Int, SchoolData) -> Any,
    private val items: List<SchoolData>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        with(index, items::get).run {
            key(index, this)
        }
}
