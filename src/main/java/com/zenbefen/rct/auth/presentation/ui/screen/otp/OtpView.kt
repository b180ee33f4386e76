/*
 * Renders the mobile-number confirmation screen: a toolbar, a header naming the contact number, a
 * code input, an error line, a resend countdown and a submit button over a stretched background
 * image. Input state is held in the caller's OtpInputState; the view reads it and passes typed
 * text to onChange, while back, resend and submit go to the caller's lambdas. The only state kept
 * here is the countdown, which must reach zero before the resend text becomes clickable. A resend
 * tap changes the state object directly, then calls resendOtp and restarts the timer.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.otp

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenbefen.rct.R
import com.zenbefen.rct.auth.presentation.ui.state.OtpInputState
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.ui.theme.OtpTextField
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSBody1Bold
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Bold
import com.zenbefen.rct.ui.theme.text.Text10MSOverLineSemiBold
import com.zenbefen.rct.ui.theme.text.Text10MSTitleBold

import kotlinx.coroutines.delay

@Composable
fun OtpView(
    state: OtpInputState,
    contactNumber: String,
    onBack: () -> Unit,
    resendOtp: () -> Unit,
    onChange: (String) -> Unit,
    onSubmit: () -> Unit
) {

    // Remembered, so it survives recomposition but starts again at 60 whenever the view re-enters
    // composition.
    var timeLeft by remember { mutableIntStateOf(60) }
    // Keyed on timeLeft, so each decrement cancels this coroutine and launches a fresh one that
    // waits another second; the net effect is one tick per second until zero, and setting the
    // value back to 60 starts the countdown again.
    LaunchedEffect(timeLeft) {
        while (timeLeft > 0) {
            delay(1000)
            timeLeft--
        }
    }

    Box(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(id = R.drawable.app_background),
                    contentScale = ContentScale.FillBounds
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarWithIconAndText(
                onClick = onBack
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_learners_info_book),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text10MSTitleBold(
                    text = "মোবাইল নাম্বার কনফার্ম করি",
                    color = Color.White
                )

                Text10MSOverLineSemiBold(
                    text = "$contactNumber নাম্বারে পাঠানো 4 সংখ্যার কোড পাঠানো হয়েছে",
                    color = Color.White
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The field shows state.otp and hands each edit to onChange, so what appears
                // depends on the caller updating the state.
                OtpTextField(
                    otpValue = state.otp,
                    onOtpChange = onChange
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Only shown when the state is invalid; a non-empty API error takes priority over
                // the local message resource.
                if (!state.isValid) {
                    val errorText = state.errorFromApi.ifEmpty {
                        stringResource(state.errorState.errorMessageStringResource)
                    }
                    // Red once four characters are entered, grey while the code is still
                    // incomplete.
                    Text10MSBody2Bold(
                        text = errorText,
                        color = if (state.otp.length == 4) Color.Red else Color.Gray
                    )
                }


                // Seconds are zero-padded to two digits, e.g. 7 gives "00:07" and 45 gives
                // "00:45"; the first frame shows "00:60".
                if (timeLeft > 0) {
                    Text10MSBody1Bold(
                        text = "আবার কোড পাঠান 00:${if (timeLeft < 10) "0$timeLeft" else timeLeft}",
                        color = Color.White
                    )
                } else {
                    Text10MSBody1Bold(
                        text = "আবার কোড পাঠান",
                        modifier = Modifier.clickable {
                            // Sets isValid to the opposite of its current value.
                            state.isValid = state.isValid != true
                            // Drops the first four characters, so a four-digit code becomes empty.
                            state.otp = state.otp.drop(4)
                            resendOtp()
                            // Resetting the key relaunches the effect above and hides this link
                            // until the countdown ends again.
                            timeLeft = 60
                        },
                        color = colorResource(id = R.color.yellow_500)
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // Enabled only while state.isValid is true; the button itself only calls onSubmit.
                Button10MSPrimary(
                    onClick = onSubmit,
                    height = 62.dp,
                    cornerRadius = 6.dp,
                    shadowHeight = 6.dp,
                    iconResource = R.drawable.ic_arrow_right,
                    iconSize = 44.dp,
                    isEnabled = state.isValid,
                    iconPadding = 14.dp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(62.dp)
                        .padding(horizontal = 16.dp)
                )
            }


        }
    }
}

@Preview(showBackground = true)
@Composable
fun OtpPreview() {
    // Preview uses a default OtpInputState and an empty contact number.
    val state by mutableStateOf(OtpInputState())
    OtpView(
        state = state,
        "",
        onBack = {},
        resendOtp = {},
        onChange = {},
        onSubmit = {}
    )
}
