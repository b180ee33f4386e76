/*
 * Single shared Dimensions instance in which each padding property equals the dp value in its
 * name, so padding12 is 12.dp.
 */
package com.zenbefen.rct.base

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val normalDimensions = object : Dimensions {
        override val padding2: Dp = 2.dp

        override val padding4: Dp = 4.dp

        override val padding8: Dp = 8.dp

        override val padding12: Dp = 12.dp

        override val padding16: Dp = 16.dp

        override val padding20: Dp = 20.dp

        override val padding24: Dp = 24.dp

    }
