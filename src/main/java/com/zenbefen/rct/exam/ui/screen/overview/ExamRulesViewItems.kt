/*
 * Supplies list items for the exam rules screen as LazyItemScope extension lambdas, so they can be
 * passed directly to a lazy list item block.
 */
package com.zenbefen.rct.exam.ui.screen.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R

/**
 * The header image is drawn at a fixed 133 by 147 dp, whatever the drawable's own size, and is
 * followed by a 16 dp gap.
 */
internal object ExamRulesViewItems {
    /** Header item of the rules list: illustration followed by a spacer. */
    val header: @Composable LazyItemScope.() -> Unit = {
        Image(
            painterResource(R.drawable.ic_astronaut_writing),
            "",
            Modifier.width(133.dp).height(147.dp)
        )
        Spacer(Modifier.height(16.dp))
    }
}
