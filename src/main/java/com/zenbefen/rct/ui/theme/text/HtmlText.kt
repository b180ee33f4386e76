/*
 * Shows HTML in Compose by hosting a plain Android TextView. The factory builds the view once.
 * update sets the colour and the parsed text again whenever the composable recomposes with a new
 * text or color.
 */
package com.zenbefen.rct.ui.theme.text

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

/**
 * Shows HTML (paragraphs, lists, bold, links as text) in a TextView.
 */
@Composable
fun HtmlText(text: String?, color: Color = Color.Black, modifier: Modifier = Modifier) {
    // A null text gives an empty view. Compact mode separates block elements with single line
    // breaks.
    AndroidView(
        modifier = modifier,
        factory = { TextView(it) },
        update = {
            it.setTextColor(color.toArgb())
            it.text = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    )
}
