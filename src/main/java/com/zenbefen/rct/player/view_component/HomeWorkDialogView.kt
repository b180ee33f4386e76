/*
 * Builds the homework prompt shown after a lesson: a rounded dark card with a title, a divider, an
 * illustration, a message and an action button, with a round close button stacked below it.
 * HomeWorkDialogUI draws all of it and keeps no state of its own, so every click goes to its two
 * callbacks: the close button calls onDismissRequest and the card's button calls onActionClick.
 * HomeWorkDialog puts that UI in a Dialog window and passes its caller's callbacks through.
 * HomeWorkDialogView puts the same UI in a Scaffold with empty callbacks, and that is what the
 * preview renders.
 */
package com.zenbefen.rct.player.view_component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

/**
 * Hosts the UI in a full-width Scaffold with a transparent background. Both callbacks are empty
 * lambdas, so clicking either button here changes nothing, which is enough for the preview at the
 * end of the file.
 */
@Composable
fun HomeWorkDialogView(){

    // Main content
    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.Transparent
            ),
        content = {
            HomeWorkDialogUI(
                onDismissRequest = {

                },
                onActionClick = {

                }
            )
        }
    )
}

/**
 * The homework prompt in its own dialog window, so callers can place it inside a small anchor box.
 * The close button and a dismissal (back or a tap outside) both call onDismiss; the card's button
 * calls goToNext.
 */
@Composable
fun HomeWorkDialog(goToNext: () -> Unit, onDismiss: () -> Unit) {
    // With decorFitsSystemWindows set to false, the dialog window does not fit its content to the
    // system bars. That leaves inset handling to the content.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(decorFitsSystemWindows = false)
    ) {
        HomeWorkDialogUI(onDismissRequest = onDismiss, onActionClick = goToNext)
    }
}

/**
 * The modifier parameter reaches only the outer Column, because the card and the close button each
 * build their own fresh Modifier. A caller's size or padding therefore shapes the outer stack, not
 * the card itself.
 */
@Composable
fun HomeWorkDialogUI(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onActionClick: () -> Unit
){
    // Stacks the card above the close button. CenterHorizontally centres the 48dp close button
    // under the full-width card.
    Column (
        modifier = modifier
            .background(
                color = Color.Transparent
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Modifier order matters here. Padding comes first, so the 16dp side margin lies outside
        // the clipped shape. The clip keeps children inside the 24dp corners. Because the border
        // precedes the background, the background is drawn as the border's content and the 2dp
        // outline is painted over it. All four corner radii are equal.
        Box(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 6.dp
                )
                .clip(
                    shape = RoundedCornerShape(
                        bottomStart = 24.dp,
                        bottomEnd = 24.dp,
                        topStart = 24.dp,
                        topEnd = 24.dp
                    )
                )
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    color = Color(0x0DFFFFFF),
                    shape = RoundedCornerShape(
                        bottomStart = 24.dp,
                        bottomEnd = 24.dp,
                        topStart = 24.dp,
                        topEnd = 24.dp
                    )
                )
                .background(
                    color = Color(0xFF16123A)
                )
        ) {

                Column (
                    modifier = Modifier
                        .wrapContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The 20dp top and 12dp bottom padding separate the title from the card edge
                    // and from the divider below.
                    Text10MSSubTitle1Bold(
                        modifier = Modifier
                            .padding(
                                top = 20.dp,
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 12.dp
                            ),
                        color = Color.White,
                        text = "বাড়ির কাজটি করে ফেলি"
                    )

                    // This 1dp line has no horizontal padding, so it spans the full card width,
                    // while the title and the row below are inset by 16dp.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(
                                color = colorResource(
                                    R.color.text_color_200
                                )
                            )
                    )

                        // Row measures its children in order. The image and spacer take fixed
                        // widths, and the last column's fillMaxWidth takes what remains. For a
                        // card 360dp wide: 360 - 32 padding = 328, and 328 - 122 - 20 = 186dp for
                        // the message column.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    bottom = 24.dp,
                                    top = 8.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The image has a fixed 122 by 136dp size. With verticalAlignment Top,
                            // its top edge lines up with the top of the text column whichever of
                            // the two is taller.
                            Image(
                                painter = painterResource(id = R.drawable.ic_astronaut_touching_star),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(122.dp)
                                    .height(136.dp)
                            )

                            Spacer(modifier = Modifier.width(20.dp))

                            // The 8dp top padding drops the message slightly below the image's top
                            // edge.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The text fills the column's remaining width, so the message
                                // wraps inside the space left beside the image.
                                Text10MSSubTitle2Bold(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    color = Color(0xFFFFFFFF),
                                    text = "ইয়ে! \uD83E\uDD73 তুমি লেসন টি সুন্দর ভাবে শেষ করেছো! চলো আমরা এখন অভিভাবকের সাহায্য নিয়ে বাড়ির কাজ করি",
                                    textAlign = TextAlign.Start
                                )

                                Spacer(modifier = Modifier.height(12.dp))

                                // The button has a fixed 180dp width rather than filling the
                                // column. Its lambda reads onActionClick at click time, which
                                // HomeWorkDialog binds to its own caller's action.
                                Button10MSPrimary(
                                    modifier = Modifier
                                        .width(180.dp),
                                    height = 44.dp,
                                    shadowHeight = 2.dp,
                                    cornerRadius = 10.dp,
                                    text = "বাড়ির কাজ করি",
                                    textSize = 16.sp,
                                    fontWeight = 700,
                                    iconPadding = 8.dp,
                                    iconResource = R.drawable.ic_arrow_right, isIconEnd = false,
                                    iconSize = 20.dp,
                                    onClick = { onActionClick() },
                                )

                            }

                        }

                }

        }

        // The close button sits outside the card, as the second child of the outer column. It
        // reuses the card's fill colour and 2dp border in a CircleShape. Because size is applied
        // first, both the circle and its outline are 48dp.
        IconButton(
            onClick = { onDismissRequest() },
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = Color(0xFF16123A),
                    shape = CircleShape
                )
                .border(
                    width = 2.dp,
                    color = Color(0x0DFFFFFF),
                    shape = CircleShape
                )

        ) {
            // The "Close" contentDescription is the label accessibility services read for this
            // icon-only button.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                tint = Color.White
            )
        }

    }


}

/**
 * The preview renders the Scaffold wrapper, and showBackground gives the transparent layout a
 * backdrop to draw against.
 */
@Preview(showBackground = true, name = "Onboarding Screen")
@Composable
fun HomeWorkDialogPreview() {
    HomeWorkDialogView()

}
