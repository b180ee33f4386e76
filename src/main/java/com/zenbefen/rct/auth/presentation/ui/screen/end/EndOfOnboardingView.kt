/*
 * Draws the last onboarding screen: a stretched background image, a back toolbar, a success image,
 * a heading, a line that names the current user, and a continue button at the bottom. It holds no
 * state of its own. The back and submit actions are passed in by the caller, so the caller decides
 * where navigation goes after this screen. The user's name is read from currentUser each time the
 * screen is composed.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.end

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MS

/**
 * onBack runs only when the toolbar is tapped, and onSubmit only when the bottom button is tapped.
 * Neither runs during composition.
 */
@Composable
fun EndOfOnboardingView(onBack: () -> Unit, onSubmit: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
    ) {
        // With ContentScale.FillBounds, the drawable is stretched to the column's exact width and
        // height without keeping its aspect ratio.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(id = R.drawable.app_background),
                    contentScale = ContentScale.FillBounds
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar takes its callback as a trailing lambda, so onBack is wrapped in one.
            ToolbarWithIconAndText { onBack() }
            Spacer(modifier = Modifier.height(32.dp))
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painterResource(R.drawable.ic_all_good), "")
                Spacer(modifier = Modifier.height(20.dp))
                Text10MS(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.all_good_),
                    fontSize = 28.sp,
                    fontWeight = 700,
                    color = Color.White,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The name is placed into a fixed string when the screen is composed. If the name
                // is empty, the line starts with the suffix that follows it.
                Text10MS(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "${currentUser.name}-কে এখন ম্যাথ এবং ইংলিশ শেখানোর জন্য আমরা রেডি!",
                    fontSize = 20.sp,
                    fontWeight = 700,
                    textAlign = TextAlign.Center,
                    color = Color.White,
                )
                // This weighted spacer takes all the height left over in the inner column. That
                // pushes the button and the final spacer to the bottom. Without it, the button
                // would sit right under the text.
                Spacer(modifier = Modifier.weight(1f))
                Button10MSPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = "এগিয়ে যাই",
                    cornerRadius = 6.dp,
                    shadowHeight = 6.dp,
                    iconPadding = 8.dp,
                    iconResource = R.drawable.ic_arrow_right,
                    height = 62.dp,
                    isEnabled = true,
                    onClick = onSubmit,
                    textSize = 20.sp,
                    fontWeight = 700
                )
                // This 40 dp gap is added on top of the navigationBarsPadding on the outer Box.
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }
}

/**
 * The preview passes lambdas that do nothing, so tapping has no effect. It still reads currentUser
 * to fill in the name.
 */
@Preview
@Composable
fun AllGoodPreview() {
    EndOfOnboardingView({}, {})
}
