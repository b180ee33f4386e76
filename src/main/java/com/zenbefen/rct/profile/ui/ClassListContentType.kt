/*
 * Supplies a content type of null for every row index.
 */
package com.zenbefen.rct.profile.ui

class ClassListContentType(
    private val items: List<ClassData>
): (Int) -> Any? {
    override fun invoke(index : Int): Any?
    {
        val item = items[index]
        return null
    }
}
