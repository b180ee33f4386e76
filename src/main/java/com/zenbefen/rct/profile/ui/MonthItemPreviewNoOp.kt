/*
 * Month-item callback that ignores its month and index, doing nothing.
 */
package com.zenbefen.rct.profile.ui

internal object MonthItemPreviewNoOp : (MonthData, Int) -> Unit {
    override fun invoke(monthData: MonthData, index: Int) {
    }
}
