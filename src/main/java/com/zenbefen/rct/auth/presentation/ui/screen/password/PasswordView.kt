/*
 * Draws the password-entry screen in Jetpack Compose as a stateless view: the caller supplies a
 * PasswordInputState, an error value and callbacks, and the view only reports events back. Typed
 * text goes out through onChange and appears again only once the caller passes an updated
 * state.password. Taps on the toolbar, the right-aligned text link and the bottom button go to
 * onBack, onForgetPassword and onSubmit. The only state the view keeps itself is whether the
 * password is shown in plain text, held across recompositions with remember. An error line appears
 * under the field while state.isValid is false.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.password

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.auth.presentation.ui.state.PasswordInputState
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Regular
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Medium

/**
 * Preview with a default PasswordInputState; the lambda given second fills the error parameter, so
 * any error line shown here takes the toString branch rather than the string-resource branch.
 */
@Preview
@Composable
fun PasswordPreview() {
    PasswordView(
        mutableStateOf(
            PasswordInputState()
        ).value, {}, {}, {}, {}, {})
}

/**
 * error is typed Any: an Int value selects the string-resource branch in the error block below,
 * and any other value is shown through toString.
 */
@Composable
fun PasswordView(
    state: PasswordInputState,
    error: Any,
    onBack: () -> Unit,
    onForgetPassword: () -> Unit,
    onChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {

    // navigationBarsPadding insets the whole screen so the bottom button is not drawn under the
    // system navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize().navigationBarsPadding(), contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Kept here and not in PasswordInputState, so visibility goes back to hidden whenever
            // this composable leaves composition; false means the text is masked.
            var passwordVisible by remember { mutableStateOf(false) }




            // FillBounds stretches the background drawable to the column's full size without
            // keeping its aspect ratio, so it covers the screen at any size.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .paint(
                        painterResource(id = R.drawable.app_background),
                        contentScale = ContentScale.FillBounds
                    ), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The toolbar click is only forwarded to onBack; no navigation happens in this
                // view.
                ToolbarWithIconAndText(onClick = { onBack() })

                // The Row fills the width and centres the image horizontally.
                Row(
                    modifier=Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                    ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_learners_info_book),
                        contentDescription = "",
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))

                Text10MSSubTitle1Bold(
                    modifier = Modifier.padding(16.dp, 0.dp),
                    text = "\u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09a6\u09c7\u0987",
                    color = Color.White,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(10.dp))
                // Fixed 62dp white frame around the field. The same 12dp rounded shape is used for
                // the clip and the border, so the corners match, and the border uses the same
                // colour as the cursor.
                Box(
                    modifier = Modifier
                        .padding(16.dp, 0.dp)
                        .fillMaxWidth()
                        .height(62.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .border(
                            width = 2.5.dp,
                            color = Color(0xFF9570FF),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart


                ) {


                    // Clicks that reach this row outside the text field, such as on the 16dp
                    // trailing spacer, toggle passwordVisible the same way the eye icon does.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(12.dp))
                            .clickable {
                                passwordVisible = !passwordVisible
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {


                        // Controlled field: it shows state.password and hands each edit to
                        // onChange, so typing has no visible effect unless the caller writes the
                        // new text back into the state. weight(1f) gives it the row width left
                        // after the spacer. PasswordVisualTransformation masks characters only on
                        // screen, and the text passed to onChange is plain either way.
                        TextField(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f),
                            value = state.password,
                            textStyle = TextStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.baloo_da2_bold))
                            ),
                            onValueChange = onChange,
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = Color.Black,
                                focusedContainerColor = Color.White,
                                unfocusedContainerColor = Color.White,
                                disabledContainerColor = Color.Gray,
                                cursorColor = Color(0xFF9570FF),
                            ),

                            placeholder = {
                                Text(text = "Password")
                            },

                            trailingIcon = {
                                val image = if (passwordVisible)
                                    Icons.Default.Visibility
                                else Icons.Default.VisibilityOff

                                val description =
                                    if (passwordVisible) "Hide password" else "Show password"

                                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                                    // The icon and its description follow passwordVisible: while
                                    // the text is hidden it shows VisibilityOff with "Show
                                    // password", and while visible it shows Visibility with "Hide
                                    // password".
                                    Icon(
                                        imageVector = image,
                                        description
                                    )

                                }
                            },

                            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Done
                            )
                        )

                        // Keeps 16dp of white space at the right end of the frame, and that space
                        // is part of the clickable row.
                        Spacer(modifier = Modifier.width(16.dp))
                    }


                }


                // The error text and its 6dp gap are composed only while state.isValid is false,
                // so everything below moves down when an error appears.
                if (!state.isValid) {
                    Spacer(modifier = Modifier.height(6.dp))
                    // When error is an Int, the text comes from
                    // state.errorState.errorMessageStringResource and not from the value of error.
                    // Any other error value, such as a String or the preview's lambda, is shown
                    // with toString, in red 0xFFFF0D0D.
                    Text10MSBody2Regular(
                        modifier = Modifier.padding(16.dp, 0.dp),
                        text = if (error is Int) {
                            stringResource(state.errorState.errorMessageStringResource)
                        } else {
                            error.toString()
                        },
                        color = Color(0xFFFF0D0D)
                    )

                }


                // align(Alignment.End) puts this link at the right edge of the parent column, and
                // its click only forwards to onForgetPassword. Its text is written as Unicode
                // escapes.
                Text10MSSubTitle2Medium(
                    modifier = Modifier
                        .padding(16.dp, 0.dp)
                        .align(Alignment.End)
                        .clickable { onForgetPassword() },
                    text = "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09ad\u09c1\u09b2\u09c7 \u0997\u09c7\u099b\u09cb?",
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(10.dp))

                // Padding comes after fillMaxWidth and height in the chain, so the button is inset
                // 16dp on each side within the full-width 62dp slot. onSubmit is passed through as
                // given, and the view does not consult state.isValid before it is called.
                Button10MSPrimary(
                    Modifier
                        .fillMaxWidth()
                        .height(62.dp)
                        .padding(16.dp, 0.dp),
                    62.dp,
                    6.dp,
                    14.dp,
                    iconResource = R.drawable.ic_arrow_right,
                    iconSize = 44.dp,
                    onClick = onSubmit
                )
            }
        }


    }


}
