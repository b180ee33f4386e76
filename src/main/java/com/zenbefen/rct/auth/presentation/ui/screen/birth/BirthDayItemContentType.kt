package com.zenbefen.rct.auth.presentation.ui.screen.birth

// Every month item uses the default (null) content type
internal class BirthDayItemContentType(
    private val items: List<Any?>
): Function1<Int, Any?> {

    override operator fun invoke(i: Int): Any? {
        // The item is never used, but this still throws for a position outside items.
        items[i]
        return null
    }

}
