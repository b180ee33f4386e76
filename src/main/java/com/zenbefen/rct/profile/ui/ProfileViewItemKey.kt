/*
 * Builds a key from an index by calling the key function with that list item.
 */
package com.zenbefen.rct.profile.ui

internal class ProfileViewItemKey(
    private val key: ((Int, Any) -> Any),
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
