/*
 * Content-type provider that reads items[index], so an out-of-range index throws, yet always
 * returns null.
 */
package com.zenbefen.rct.profile.ui

class SchoolListContentType(
    private val items: List<SchoolData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        with(index, items::get).run {
            null
        }
}
