/*
 * Renders a welcome card with an illustration, a title, a short message and a primary button, with
 * a separate close icon below the card. The composable keeps no state of its own and only forwards
 * taps to the two callbacks it receives, so what advancing or dismissing does is up to the caller.
 * A preview function shows the layout on a device frame with callbacks that do nothing.
 */
package com.zenbefen.rct.home.presentation.view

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Regular

/**
 * onNextClick runs when the button is tapped and onCrossClick when the close icon is tapped.
 * Neither is called during composition.
 */
@Composable
fun WelcomeDialogView(
    onNextClick: () -> Unit,
    onCrossClick : () -> Unit
) {

    // The outer column stacks the card above the close icon and centres both horizontally across
    // the full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before clip, border and background, so the 16 dp side and 12 dp vertical
        // margin stays outside the rounded, filled area. The clip makes the fill follow the 24 dp
        // corners.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clip(RoundedCornerShape(24.dp))
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    color = Color(0x0DFFFFFF),
                    shape = RoundedCornerShape(size = 24.dp)
                )
                .background(Color(0xFF16123A)),
            contentAlignment = Alignment.TopStart
        ) {
            // Inner 16 dp padding keeps the content off the border, and each child is centred
            // horizontally.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_girly_victory),
                    contentDescription = ""
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text10MSSubTitle1Bold(
                    text = stringResource(R.string.welcome_),
                    color = Color.White
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Unlike the title, this message text is written inline instead of read from a
                // string resource. The side padding together with centred alignment keeps wrapped
                // lines centred inside the card.
                Text10MSSubTitle2Regular(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "চলো আমরা কয়েকটি প্রশ্নের উত্তর দিয়ে আমাদের শেখা শুরু করি।",
                    color = Color.White,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The button spans the card width minus 16 dp on each side from its padding, and
                // its tap is passed straight to onNextClick.
                Button10MSPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 16.dp),
                    shadowHeight = 6.dp,
                    cornerRadius = 14.dp,
                    height = 62.dp,
                    text = stringResource(R.string.go_ahead),
                    textSize = 20.sp,
                    iconTint = R.color.brown_400,
                    fontWeight = 700,
                    iconResource = R.drawable.ic_arrow_right,
                    onClick = {
                        onNextClick()
                    }
                )
            }
        }

        // The close icon sits below the card, outside its border, and is centred by the outer
        // column. A tap anywhere on the image calls onCrossClick.
        Image(
            painter = painterResource(R.drawable.ic_close_circular_filled_56),
            contentDescription = "",
            modifier = Modifier.clickable {
               onCrossClick()
            }
        )
    }
}

/**
 * The no-op lambdas let the layout render in the preview without any caller logic.
 */
@Preview(showSystemUi = true, device = Devices.PIXEL_6)
@Composable
fun WelcomeDialogPreview()  {
    WelcomeDialogView(
        onNextClick = {},
        onCrossClick = {}
    )
}
