package com.zenbefen.rct.more

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

// Content of the log-out button
internal val logOutButtonContent: @Composable RowScope.() -> Unit = {
    Text10MSSubTitle2Bold(
        Modifier,
        true,
        true,
        text = "\u09b2\u0997-\u0986\u0989\u099f",
        color = Color(0xFFF46868),
    )
}
