/*
 * Mutable state of one home row: id, title, optional icon and three status flags.
 */
package com.zenbefen.rct.home.presentation.view

data class HomeScreenData(
    var id: String,
    var title: String,
    var icon: String?,
    var isLocked: Boolean,
    var isCompleted: Boolean,
    var isGoing: Boolean,
)
