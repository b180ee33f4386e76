/*
 * Shows a prompt card with an illustration, a caller-supplied title and a fixed message, with a
 * close image centered beneath the card. The composable keeps no state of its own. Closing is left
 * to the caller through onCrossClick, which runs on each tap of the close image.
 */
package com.zenbefen.rct.home.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold

@Composable
fun UnlockPromptDialogView(
    title: String,
    onCrossClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before clip, so the 16/12 dp acts as an outer margin, and the 24 dp
        // rounded shape, border and fill cover only the inner area. The border colour's 0x0D alpha
        // is 13/255, so it is about 5% opaque white.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clip(RoundedCornerShape(24.dp))
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    color = Color(0x0DFFFFFF),
                    shape = RoundedCornerShape(24.dp)
                )
                .background(
                    color = Color(0xFF16123A)
                ),
            contentAlignment = Alignment.TopStart

        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painterResource(R.drawable.ic_astronaut_reading),
                    ""
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text10MSSubTitle1Bold(
                    text = title,
                    color = Color.White
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The message is a hard-coded string rather than a string resource, so it does not
                // change with locale. Alpha 0x99 is 153/255, about 60% opaque white. Centre
                // alignment plus the extra 16 dp side padding keeps wrapped lines evenly inset.
                Text10MSBody1Medium(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "এই সপ্তাহটি আনলক করার জন্য আগের সবগুলো সপ্তাহ কমপ্লিট করতে হবে",
                    color = Color(0x99FFFFFF),
                    textAlign = TextAlign.Center
                )
            }
        }
        // The outer Column places this below the card. Only this image has a click handler, so
        // taps on the card itself do nothing.
        Image(
            painterResource(R.drawable.ic_close_circular_filled_56),
            "",
            modifier = Modifier
                .clickable { onCrossClick.invoke() }
        )
    }
}

/**
 * Uses a no-op callback, so tapping close in the preview has no effect.
 */
@Preview
@Composable
fun UnlockPromptDialogPreview() {
    UnlockPromptDialogView(
        title = "",
        onCrossClick = {}
    )
}
