/*
 * Draws a quiz quit-confirmation card with an image, a title, an explanatory message, a primary
 * button and a tappable text line beneath it. The view keeps no state, so the caller's two
 * callbacks are its only outputs: the button invokes onFinish and the bottom text invokes
 * onDismiss. A second function renders the card with empty callbacks.
 */
package com.zenbefen.rct.exam.ui.screen.view_component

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
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Regular

@Composable
fun QuizCancellationPromptDialogView(
    onFinish: () -> Unit,
    onDismiss: () -> Unit
) {
    // Modifier order matters here: padding comes first, so the margin lies outside the card, and
    // clip, border and background all use the same 24dp rounded shape, so neither the fill nor the
    // content spills past the corners.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(shape = RoundedCornerShape(24.dp))
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = Color(0x0DFFFFFF),
                shape = RoundedCornerShape(24.dp)
            )
            .background(color = Color(0xFF16123A)),
        contentAlignment = Alignment.TopStart
    ) {
        // Stacks the children from the top and centres each one horizontally, inside 16dp of
        // padding from the card's border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .width(124.dp)
                    .height(160.dp),
                painter = painterResource(R.drawable.ic_astronaut_crying),
                contentDescription = "",
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Title and message text come from string resources, so their wording follows the
            // device locale.
            Text10MSSubTitle1Bold(text = stringResource(R.string.want_to_quit_quiz_), color = Color.White)
            Spacer(modifier = Modifier.height(4.dp))
            Text10MSSubTitle2Regular(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.if_you_quit_you_will_have_to_restart_again),
                color = Color.White,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The trailing lambda is the button's click handler, and it goes straight to onFinish
            // with no extra confirmation step.
            Button10MSPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 16.dp),
                height = 62.dp,
                shadowHeight = 6.dp,
                cornerRadius = 14.dp,
                text = stringResource(R.string.want_to_quit),
                textSize = 20.sp,
                textColor = colorResource(R.color.brown_400),
                700
            ) {
                onFinish()
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Only this text line is clickable, and it forwards to onDismiss; whether the dialog
            // actually closes depends entirely on what the caller does in that callback.
            Text10MSSubTitle2Bold(
                modifier = Modifier
                    .clickable {
                        onDismiss()
                    },
                text = "না, কুইজটি শেষ করবো \uD83D\uDE24",
                color = colorResource(R.color.yellow_600)
            )

        }
    }
}

/**
 * Supplies no-op callbacks, so both the button and the dismiss text do nothing when tapped here.
 */
@Composable
fun QuizCancellationPromptDialogPreview() {
    QuizCancellationPromptDialogView(onFinish = {}, onDismiss = {})
}
