/*
 * Turns an (index, item) key function into an index-only one by looking up items[index].
 */
package com.zenbefen.rct.profile.ui

class ClassListKey(
    private val key: (index: Int, item: ClassData) -> Any,
    private val items: List<ClassData>
): (Int) -> Any?{
    override fun invoke(index : Int): Any
    {
        return key(index, items[index])
    }
}
