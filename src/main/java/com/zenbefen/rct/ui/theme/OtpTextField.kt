/*
 * Renders a one-time code entry: a BasicTextField holds the typed digits, and its decoration box
 * draws a row of fixed boxes, one character of otpValue in each. The field is controlled, so
 * nothing changes on screen until the caller passes the accepted text back in as otpValue. The
 * "otp" test tag is how the auth tests find the field to type into.
 */
package com.zenbefen.rct.ui.theme

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold

/**
 * A code of [otpCount] digits, one box a digit; only digits are taken, up to [otpCount].
 */
@Composable
fun OtpTextField(
    otpValue: String,
    onOtpChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    otpCount: Int = 4,
) {
    // An edit that fails either check is dropped whole, not trimmed. With otpCount 4, pasting
    // "12345" or typing "12a" leaves the value as it was, and onOtpChange is not called. The
    // NumberPassword keyboard is only a hint; this check is what holds. Char.isDigit accepts any
    // Unicode digit, not only 0-9.
    BasicTextField(
        modifier = modifier.testTag("otp"),
        value = otpValue,
        onValueChange = { value ->
            if (value.length <= otpCount && value.all { it.isDigit() }) onOtpChange(value)
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Only the box at index otpValue.length gets the coloured border, which marks the
                // next empty slot. With "12" that is the third box. With all 4 digits entered, no
                // index matches, so no box is highlighted.
                repeat(otpCount) { index ->
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .border(
                                2.dp,
                                if (index == otpValue.length) Color(0xFF744BE7) else Color.White,
                                RoundedCornerShape(8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // getOrNull gives null past the end of otpValue, so the boxes not yet
                        // filled show an empty string.
                        Text10MSSubTitle1Bold(text = otpValue.getOrNull(index)?.toString() ?: "", color = Color.White)
                    }
                }
            }
        }
    )
}
