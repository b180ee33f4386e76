/*
 * Shows a confirmation card that asks whether the homework has really been finished before it is
 * marked done, and hands the answer back through two callbacks. The dark rounded card holds a
 * title row with a close icon, an explanatory message that includes the current user's name, a
 * primary confirm button and a text link to decline. Both the close icon and the bottom link call
 * onDismiss, and only the button calls onConfirm, so the caller decides what each choice does and
 * when to hide the view.
 */
package com.zenbefen.rct.library.presentation.ui.screen.view_component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSBody1Medium
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

/**
 * Both callbacks default to no-ops, so the preview below can render the card without any handlers.
 */
@Composable
fun HomeWorkDonePopupView(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The outer padding comes first, so it acts as a margin outside the card. Clip then rounds
        // everything drawn inside it. Because the border wraps the background, its white stroke at
        // 0x0D alpha (about 5%) is drawn over the dark fill.
        Box(
            Modifier
                .padding(16.dp, 12.dp)
                .clip(RoundedCornerShape(24.dp))
                .fillMaxWidth()
                .border(2.dp, Color(0x0DFFFFFF), RoundedCornerShape(24.dp))
                .background(Color(0xFF16123A)),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween keeps the title at the start and the close icon at the end of the
                // row.
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The title takes 90% of the row width, and the icon gets the rest. For
                    // example, a 300dp row leaves 30dp, which fits the 28dp icon.
                    Text10MSSubTitle1Bold(
                        modifier = Modifier.fillMaxWidth(0.9f),
                        text = "বাড়ির কাজ শেষ হয়েছে তো?",
                        color = Color.White
                    )
                    // The tint has 0x80 alpha, about half-transparent white, so the icon is dimmer
                    // than the title.
                    Image(
                        painter = painterResource(R.drawable.ic_close_32),
                        contentDescription = "",
                        modifier = Modifier
                            .size(28.dp)
                            .clickable(onClick = { onDismiss() }),
                        colorFilter = ColorFilter.tint(Color(0x80FFFFFF))
                    )
                }
                Spacer(Modifier.height(4.dp))
                // The message is built by plain string concatenation with currentUser.name at the
                // front. It is drawn in white at 0x99 alpha, about 60%.
                Text10MSBody1Medium(
                    text = currentUser.name + " এর পড়াশোনার সঠিক মূল্যায়নের জন্য আমরা নিশ্চিত করতে চাই যে আপনি শুধুমাত্র বাড়ির কাজটি  জমা দেওয়ার পরেই \"বাড়ির কাজ শেষ করেছি!\" চেকবক্স টি ট্যাপ করছেন। আপনি কি নিশ্চিত যে এটি সম্পূর্ণ হয়েছে?",
                    textAlign = TextAlign.Start,
                    color = Color(0x99FFFFFF),
                )
                Spacer(Modifier.height(24.dp))
                // The confirm button has no state check or guard here, because isEnabled is fixed
                // to true. Each tap goes straight to onConfirm.
                Button10MSPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    cornerRadius = 14.dp,
                    height = 62.dp,
                    shadowHeight = 6.dp,
                    text = "হ্যাঁ, নিশ্চিত",
                    textSize = 20.sp,
                    textColor = colorResource(R.color.brown_400),
                    fontWeight = 700,
                    isEnabled = true,
                    onClick = { onConfirm() },
                )
                Spacer(Modifier.height(8.dp))

                // This second dismiss route is a clickable text rather than a button. Its padding
                // sits before clickable, so the padding area does not respond to taps.
                Text10MSSubTitle2Bold(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                        .clickable(onClick = { onDismiss() }),
                    text = "কাজটি এখনো হয়নি",
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.yellow_500),
                )
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
fun HomeWorkDonePromptDialogPreview() {
    HomeWorkDonePopupView()
}
