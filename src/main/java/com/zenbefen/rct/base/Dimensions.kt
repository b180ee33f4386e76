/*
 * Set of spacing sizes in dp, from 2 to 24, for Compose layouts.
 */
package com.zenbefen.rct.base

import androidx.compose.ui.unit.Dp

interface Dimensions {
    val padding2: Dp
    val padding4: Dp
    val padding8: Dp
    val padding12: Dp
    val padding16: Dp
    val padding20: Dp
    val padding24: Dp
}
