package com.zenbefen.rct.auth.presentation.ui.screen.update_password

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
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R
import com.zenbefen.rct.auth.presentation.ui.state.ResetPasswordInputState
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Regular
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold

/**
 * The set-password form of the reset and registration steps: ChangePasswordView without the
 * old-password field. Both fields are controlled by the caller through state, and submit needs
 * only state.isValid. The field labels are the ones in ComposableSingletonsSetPasswordView.
 */
@Composable
fun SetPasswordView(
    state: ResetPasswordInputState,
    onNavigateBack: () -> Unit,
    onPassword1ValueChange: (String) -> Unit,
    onPassword2ValueChange: (String) -> Unit,
    onContinueButtonClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(painterResource(id = R.drawable.app_background), contentScale = ContentScale.FillBounds)
        ) {
            ToolbarWithIconAndText(onClick = { onNavigateBack() })
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_learners_info_book),
                    contentDescription = "",
                    modifier = Modifier
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text10MSSubTitle1Bold(
                text = "নতুন পাসওয়ার্ড দেই",
                textAlign = TextAlign.Center,
                color = Color.White,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
            SetPasswordField(
                value = state.password,
                onValueChange = onPassword1ValueChange,
                placeholder = ComposableSingletonsSetPasswordView.lambda_1
            )
            Spacer(modifier = Modifier.height(12.dp))
            SetPasswordField(
                value = state.confirmPassword,
                onValueChange = onPassword2ValueChange,
                placeholder = ComposableSingletonsSetPasswordView.lambda_2
            )
            Spacer(modifier = Modifier.height(6.dp))
            // As in ChangePasswordView: the message of errorState, grey while the fields are still
            // short and red otherwise.
            if (!state.isValid) {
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
                isEnabled = state.isValid,
                onClick = { if (state.isValid) onContinueButtonClicked() }
            )
        }
    }
}

/**
 * One bordered password field with its own show/hide toggle; a tap anywhere on the row toggles it.
 */
@Composable
private fun SetPasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: @Composable () -> Unit
) {
    var visible by remember { mutableStateOf(false) }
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
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .clickable { visible = !visible },
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxSize().weight(1f),
                placeholder = placeholder,
                trailingIcon = {
                    IconButton(onClick = { visible = !visible }) {
                        Icon(
                            imageVector = if (visible) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                            contentDescription = if (visible) "Hide password" else "Show password"
                        )
                    }
                },
                visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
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
}
