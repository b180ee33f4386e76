package com.zenbefen.rct.exam.ui.screen.overview

import androidx.compose.runtime.Composable

/** Compose preview */
internal object ComposableSingletonsExamOverviewActivity {
    /**
     * Preview content, built with an empty first argument instead of intent extras.
     */
    val lambda1: @Composable () -> Unit = {
        ExamOverviewScreen("")
    }
}
