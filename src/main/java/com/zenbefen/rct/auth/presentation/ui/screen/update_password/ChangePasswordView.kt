/*
 * Builds a Jetpack Compose change-password screen with a toolbar, a heading, up to three password
 * inputs and a submit button, all over a stretched background image. The caller owns the new and
 * confirm passwords through ResetPasswordInputState and hears about each edit through callbacks.
 * The old password and the three show/hide flags live in remembered local state. Validation is not
 * computed here: state.isValid and state.errorState arrive ready-made, and the view only combines
 * isValid with its own old-password rule to enable submit. ChangePasswordPreview renders the view
 * with a default state and no-op callbacks.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.update_password

import android.util.Log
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R
import com.zenbefen.rct.auth.presentation.ui.state.ResetPasswordInputState
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Regular
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold

/**
 * Renders the change-password form. The old-password field appears only when neither hasOtp nor
 * hasFixedPassword is set. The new and confirm fields are controlled by the caller through state.
 * Submit needs state.isValid plus the mode rule computed at enableState. The labels of the new and
 * confirm fields are newPasswordLabel and confirmPasswordLabel.
 */
@Composable
fun ChangePasswordView(
    hasOtp: Boolean = false,
    hasFixedPassword: Boolean = false,
    state: ResetPasswordInputState,
    onBack: () -> Unit,
    oldPass: String,
    onOldPasswordChange: (String) -> Unit,
    onNewPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onSubmit: () -> Unit,
    newPasswordLabel: @Composable () -> Unit = { Text(text = "New password") },
    confirmPasswordLabel: @Composable () -> Unit = { Text(text = "Confirm password") }
) {
    // Seeded from oldPass only on first composition, because remember has no key, so a later
    // oldPass from the caller changes neither the field nor enableState. When the old-password
    // field is hidden, this seed is the only source of its value. With hasFixedPassword set,
    // hasOtp clear and oldPass empty, enableState stays false and submit can never be enabled.
    var oldPassword by remember {
        mutableStateOf(oldPass)
    }

    // Three independent show/hide flags, one per field, all starting masked. Each is flipped both
    // by tapping its field's row and by its trailing icon, and none is reset when the text
    // changes.
    var oldPasswordVisible by remember {
        mutableStateOf(false)
    }

    // Governs only the new-password field's masking.
    var passwordVisible by remember {
        mutableStateOf(false)
    }

    // Governs only the confirm field's masking, so either field can be revealed on its own and
    // compared against the other.
    var confirmPasswordVisible by remember {
        mutableStateOf(false)
    }
    // Runs on every recomposition of this function, not once per screen visit.
    Log.d("hasFixedPassword", "ChangePasswordView: ${hasFixedPassword}")
    // navigationBarsPadding on the outer box keeps the bottom of the column, where the submit
    // button sits, clear of the system navigation bar inset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
    ) {
        // FillBounds stretches the background drawable to the column's full size without keeping
        // its aspect ratio.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(painterResource(id = R.drawable.app_background), contentScale = ContentScale.FillBounds)
        ) {
            // Back is passed straight to onBack with no local handling.
            ToolbarWithIconAndText(onClick = { onBack() })
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // Decorative image; the empty contentDescription gives accessibility services no
                // label for it.
                Image(
                    painter = painterResource(id = R.drawable.ic_learners_info_book),
                    contentDescription = "",
                    modifier = Modifier
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Unlike the error message further down, the heading is a literal string rather than a
            // string resource.
            Text10MSSubTitle1Bold(
                text = "নতুন পাসওয়ার্ড দেই",
                textAlign = TextAlign.Center,
                color = Color.White,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Skipping this block removes both the field and its trailing 20 dp spacer, so the
            // new-password box then sits 10 dp below the heading.
            if (!hasFixedPassword && !hasOtp) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(62.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .border(
                            width = 2.5.dp,
                            color = Color(0xFF9570FF),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .background(Color.White) // Fill the box with white
                ) {
                    // The whole row toggles visibility, so a tap in the 16 dp gap to the right of
                    // the text field also reveals or hides the old password.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(12.dp))
                            .clickable { oldPasswordVisible = !oldPasswordVisible },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Unlike the other two fields, this one keeps its own copy of the text.
                        // That copy feeds enableState, so onOldPasswordChange is notification only.
                        TextField(
                            value = oldPassword,
                            onValueChange = { oldPasswordNew ->
                                if (oldPasswordNew.isNotEmpty()){
                                    // An edit that would leave the field empty is dropped. Both
                                    // the local copy and onOldPasswordChange only ever receive
                                    // non-empty text, so after the first character the field
                                    // cannot be cleared to "".
                                    oldPassword = oldPasswordNew
                                    onOldPasswordChange(oldPasswordNew)
                                }
                            },
                            modifier = Modifier.fillMaxSize().weight(1f),
                            placeholder = { Text(text = "Old password") },
                            trailingIcon = {
                                val image = if (oldPasswordVisible) Icons.Default.Visibility else Icons.Default.VisibilityOff
                                val description = if (oldPasswordVisible) "Hide password" else "Show password"
                                IconButton(onClick = { oldPasswordVisible = !oldPasswordVisible }) {
                                    // Icon and description both follow oldPasswordVisible: the
                                    // open eye with "Hide password" while the text is shown, the
                                    // crossed-out eye with "Show password" while it is masked.
                                    Icon(imageVector = image, contentDescription = description)
                                }
                            },
                            visualTransformation = if (oldPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Done
                            ),
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = Color.Black,
                                unfocusedTextColor = Color.Black,
                                focusedContainerColor = Color.White,
                                unfocusedContainerColor = Color.White,
                                disabledContainerColor = Color.Gray,
                                cursorColor = Color(0xFF9570FF)
                            )
                        )
                        // Keeps a 16 dp gap between the trailing icon and the right edge of the
                        // bordered box, inside the clickable row.
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
            }

            // Repeats the old-password box's styling: 62 dp high, 12 dp rounded corners, a 2.5 dp
            // border drawn on the same shape, and a white fill.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(62.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(
                        width = 2.5.dp,
                        color = Color(0xFF9570FF),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .background(Color.White) // Fill the box with white
            ) {
                // A tap anywhere in this row outside the text input flips passwordVisible, the
                // same as pressing the icon.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { passwordVisible = !passwordVisible },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Value comes straight from state.password. If onNewPasswordChange does not write
                    // back into state, typed characters will not appear.
                    TextField(
                        value = state.password,
                        onValueChange = onNewPasswordChange,
                        modifier = Modifier.fillMaxSize().weight(1f),
                        placeholder = newPasswordLabel,
                        trailingIcon = {
                            val image = if (passwordVisible) Icons.Default.Visibility else Icons.Default.VisibilityOff
                            val description = if (passwordVisible) "Hide password" else "Show password"
                            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                                Icon(imageVector = image, contentDescription = description)
                            }
                        },
                        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = Color.Black,
                            unfocusedTextColor = Color.Black,
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            disabledContainerColor = Color.Gray,
                            cursorColor = Color(0xFF9570FF)
                        )
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Same styling as the new-password box, set 12 dp below it, while the old-password box
            // above uses a 20 dp gap.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(62.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(
                        width = 2.5.dp,
                        color = Color(0xFF9570FF),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .background(Color.White) // Fill the box with white
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { confirmPasswordVisible = !confirmPasswordVisible },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Controlled the same way as the new-password field, through
                    // state.confirmPassword and onConfirmPasswordChange.
                    TextField(
                        value = state.confirmPassword,
                        onValueChange = onConfirmPasswordChange,
                        modifier = Modifier.fillMaxSize().weight(1f),
                        placeholder = confirmPasswordLabel,
                        trailingIcon = {
                            val image = if (confirmPasswordVisible) Icons.Default.Visibility else Icons.Default.VisibilityOff
                            val description = if (confirmPasswordVisible) "Hide password" else "Show password"
                            IconButton(onClick = { confirmPasswordVisible = !confirmPasswordVisible }) {
                                Icon(imageVector = image, contentDescription = description)
                            }
                        },
                        visualTransformation = if (confirmPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = Color.Black,
                            unfocusedTextColor = Color.Black,
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            disabledContainerColor = Color.Gray,
                            cursorColor = Color(0xFF9570FF)
                        )
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            // The error line appears whenever state.isValid is false. Its wording comes from
            // state.errorState, so what it says is decided wherever the state is built.
            if (!state.isValid) {
                // Counting all three tests, the color works out to gray while state.password is
                // empty or state.confirmPassword has fewer than 6 characters, and red otherwise.
                // For example, "abc" with an empty confirm is gray, "abcdefg" with an empty
                // confirm is also gray, and "abcdefg" with "abcdefh" is red if the state marks
                // that pair invalid.
                Text10MSBody2Regular(
                    text = stringResource(id = state.errorState.errorMessageStringResource),
                    color = if (state.password.isEmpty() || (state.confirmPassword.isEmpty() && state.password.length < 6) || state.confirmPassword.length < 6) {
                        Color.Gray
                    } else Color.Red,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // An OTP user needs no old password; otherwise it must be filled in (the fixed one is
            // pre-filled)
            val enableState = hasOtp || oldPassword.isNotEmpty()
            // isEnabled and onClick test the same condition; repeating it in onClick means
            // onSubmit runs only when both hold, whatever Button10MSPrimary does with isEnabled.
            // Example: hasOtp false, state.isValid true and oldPassword "" give enableState false,
            // so the button is disabled and a click does nothing.
            Button10MSPrimary(
                iconResource = R.drawable.ic_arrow_right,
                height = 62.dp,
                cornerRadius = 6.dp,
                shadowHeight = 6.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp)
                    .padding(horizontal = 16.dp),
                iconSize = 44.dp,
                isEnabled = state.isValid && enableState,
                onClick = {if (state.isValid && enableState){
                      // onSubmit takes no arguments. The caller must already hold the new and
                      // confirm passwords in its own state, and the old password from
                      // onOldPasswordChange or its own oldPass.
                      onSubmit()
                }}
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ChangePasswordPreview() {
    // Both mode flags take their false defaults, so the preview shows all three fields. oldPass is
    // empty, so enableState is false and the button renders disabled. mutableStateOf(...).value
    // only yields a fresh default ResetPasswordInputState, and with no-op callbacks, typing into
    // the new or confirm field shows nothing.
    ChangePasswordView(
        state = mutableStateOf(ResetPasswordInputState()).value,
        onBack = {},
        onNewPasswordChange = {},
        onConfirmPasswordChange = {},
        onSubmit = {},
        oldPass = "",
        onOldPasswordChange = {}
    )
}
