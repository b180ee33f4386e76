/*
 * Keeps a composable lambda that draws the overview screen with one empty argument.
 */
package com.zenbefen.rct.exam.ui.screen.overview

import androidx.compose.runtime.Composable

/** Compose preview */
internal object ExamOverviewPreviewContent {
    val placeholderScreen: @Composable () -> Unit = {
        ExamOverviewScreen("")
    }
}
