package com.zenbefen.rct.home.presentation.view

class HomeDataItemContentType(private val items: List<Any>) : (Int) -> Any? {

    // Every item has the same (null) content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // The value is discarded; the read only makes an out-of-range index throw.
        items.get(index)
        return null
    }
}
