/*
 * Draws the onboarding screen: a full-screen background with a logo, two welcome texts and a
 * primary button pinned near the bottom. Tapping the button navigates to the route from
 * ContactNumber() on the supplied NavHostController. A remembered isPressed flag is set after the
 * first navigation and checked on each tap, so later taps do nothing. Preview renders the screen
 * inside RCTTheme with a NavHostController built from the preview context, because the screen
 * requires one.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.on_boarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zenbefen.rct.R
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.ContactNumber
import com.zenbefen.rct.ui.theme.RCTTheme
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MS

@Composable
fun OnBoardingScreen(navController: NavHostController) {

    // Guards against navigating more than once on repeated taps
    var isPressed by remember { mutableStateOf(false) }

    // navigationBarsPadding insets everything inside, including the bottom button, so it does not
    // sit under the system navigation bar.
    Box(modifier = Modifier
        .fillMaxSize()
        .navigationBarsPadding()) {

        // The weighted Spacer below absorbs all leftover height, which pushes the button down to
        // just above the 40.dp bottom spacer. With a weighted child, SpaceBetween has no free
        // space left to spread.
        Column(
            Modifier
                .fillMaxSize()
                .paint(
                    painterResource(R.drawable.app_background),
                    contentScale = ContentScale.FillBounds
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The padding comes after height, so it sits inside the 246.dp box. The logo is
            // therefore drawn in 246 − 48 = 198.dp of height, inset 24.dp on each side.
            Image(
                painter = painterResource(id = R.drawable.onboarding_logo),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(246.dp)
                    .padding(
                        start = 24.dp,
                        top = 48.dp,
                        end = 24.dp,
                    )
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text10MS(modifier = Modifier,
                text = stringResource(R.string.welcome_),
                fontSize = 30.sp,
                fontWeight = 700,
                color = Color.White)

            Spacer(modifier = Modifier.height(8.dp))

            Text10MS(
                modifier = Modifier.padding(
                    horizontal = 24.dp,
                ),
                text = stringResource(R.string.welcome_message),
                fontSize = 18.sp,
                fontWeight = 500,
                textAlign = TextAlign.Center,
                color = Color.White
            )

            Spacer(modifier = Modifier.weight(1f))

            // The 62.dp modifier height matches the height parameter. The 16.dp horizontal padding
            // is taken from inside the full width. Because isEnabled is always true, repeat taps
            // are blocked by isPressed instead.
            Button10MSPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp)
                    .padding(horizontal = 16.dp),
                height = 62.dp,
                shadowHeight = 6.dp,
                cornerRadius = 14.dp,
                text = "\u098f\u0997\u09bf\u09df\u09c7 \u09af\u09be\u0987",
                textSize = 20.sp,
                fontWeight = 700,
                iconPadding = 8.dp,
                iconResource = R.drawable.ic_arrow_right,
                isEnabled = true
            ){
                // The flag is held with remember, not rememberSaveable, so it lasts only as long
                // as this composition.
                if (!isPressed){
                    navController.navigate(ContactNumber())
                    isPressed = true
                }
            }

            Spacer(modifier = Modifier.height(40.dp))
        }
    }


}

@Preview(name = "OnboardingScreen")
@Composable
fun Preview(){
    RCTTheme {

        // This controller has no navigation graph; it exists only to supply the required parameter
        // so the preview can render.
        val navController = NavHostController(LocalContext.current)

        OnBoardingScreen(navController)
    }
}
