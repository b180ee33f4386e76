/*
 * Builds the content of a lesson-unlock dialog in Compose: a rounded dark card with an
 * illustration and a centered message, with a close icon below it. It holds no state. The only
 * interaction is a tap on the close icon, which is passed to the caller's callback. The preview
 * renders the view with a no-op callback.
 */
package com.zenbefen.rct.library.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSBody1Medium

/**
 * onCrossClick runs on each tap of the close icon, and the view does not hide itself, so the
 * caller must remove it from composition.
 */
@Composable
fun UnlockLessonDialogView(
    onCrossClick: () -> Unit
) {
    // Stacks the card above the close icon, both centered horizontally; the ARGB background has
    // alpha 00, so it is fully transparent and whatever lies behind shows through.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0x00000000)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here: padding comes first, so the clip, border and fill sit
        // inside the 16 by 12 dp margin, and clipping before background keeps the dark fill within
        // the 24 dp corners; the border is white at alpha 0x0D, roughly 5 percent.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clip(RoundedCornerShape(24.dp))
                .fillMaxWidth()
                .border(2.dp, Color(0x0DFFFFFF), RoundedCornerShape(24.dp))
                .background(Color(0xFF16123A)), contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_astronaut_reading),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The message is given inline as Unicode escapes and drawn as centered white text
                // at alpha 0x99, about 60 percent opacity.
                Text10MSBody1Medium(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "\u098f\u0987 \u09b2\u09c7\u09b8\u09a8\u099f\u09bf \u0986\u09a8\u09b2\u0995 \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0989\u09aa\u09b0\u09c7\u09b0 \u09b8\u09ac \u09b2\u09c7\u09b8\u09a8 \u0995\u09ae\u09aa\u09cd\u09b2\u09bf\u099f \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7",
                    textAlign = TextAlign.Center,
                    color = Color(0x99FFFFFF)
                )
            }
        }

        // The close icon is placed after the Box, outside the rounded card, so the card's clip
        // does not cut it.
        Image(
            painter = painterResource(id = R.drawable.ic_close_circular_filled_56),
            contentDescription = "",
            modifier = Modifier.clickable {
                onCrossClick()
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun UnlockLessonDialogViewPreview() {
    // The trailing empty lambda makes a tap on the close icon do nothing in the preview.
    UnlockLessonDialogView{}
}
