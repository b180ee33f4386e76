/*
 * Draws a phone-number entry screen that holds no state of its own: the caller supplies the
 * current number, a validity flag and an error string resource, and gets edits, back taps and
 * submit taps through three callbacks. The screen is one column over a stretched background,
 * holding a toolbar, an image, a title, a bordered text field, either an error line or a spacer,
 * and a submit button. Edits reach the caller only if every character is a digit. The button
 * submits only when the number is exactly 11 characters long.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.contact_number

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Regular
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold

/**
 * The field always shows phone as given, so typing appears only after the caller feeds the value
 * from numberChange back in. errorMsg is a string resource id, read only while isValid is false.
 */
@Composable
fun ContactNumberView(
    phone: String,
    isValid: Boolean,
    errorMsg: Int,
    onBack: () -> Unit,
    numberChange: (String) -> Unit,
    onSubmit: () -> Unit
) {
    // navigationBarsPadding insets the whole screen so the bottom of the column stays clear of the
    // system navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {

        // ContentScale.FillBounds stretches the background drawable to the column's exact size,
        // ignoring its aspect ratio, so nothing is cropped.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painter = painterResource(id = R.drawable.app_background),
                    contentScale = ContentScale.FillBounds
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarWithIconAndText (
                onClick = {
                    onBack()
                }
            )
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_learners_info_book),
                    contentDescription = "",
                    modifier = Modifier
                )
            }
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            Text10MSSubTitle1Bold(
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                color = Color.White,
                text = stringResource(id = R.string.enter_number)
            )
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
            // The 62dp box and its 12dp rounded border frame the text field, which fills the box
            // and is clipped to the same corner radius so its white container stays inside the
            // border.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(62.dp)
                    .border(
                        width = 2.5.dp,
                        color = Color(0xFF9570FF),
                        shape = RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // An edit that contains any non-digit, such as pasting "0171-23", is dropped whole
                // and the field keeps the previous phone value. Clearing the field still goes
                // through, because isDigitsOnly returns true for an empty string.
                TextField(
                    value = phone,
                    onValueChange = {
                        if (TextUtils.isDigitsOnly(it))
                            numberChange(it)
                    },
                    modifier = Modifier.fillMaxSize()
                        .clip(RoundedCornerShape(12.dp)),
                    textStyle = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(
                            Font(R.font.baloo_da2_bold)
                        )
                    ),
                    placeholder = {
                        Text(text = stringResource(id = R.string.enter_number))
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = Color.Black,
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        disabledContainerColor = Color.Gray,
                        cursorColor = Color(0xFF9570FF)
                    )
                )
            }
            // When the number is invalid, the error text takes the slot below the field, with 6dp
            // above and 7dp below. Otherwise a fixed 20dp spacer fills that slot instead.
            if (!isValid) {
                Text10MSBody2Regular(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 7.dp),
                    text = stringResource(id = errorMsg),
                    color = Color(0xFFFF0D0D)
                )
            }else{
                Spacer(
                    modifier = Modifier.height(20.dp)
                )
            }
            // The enabled state depends only on length. For example, "0171234567" has 10
            // characters and leaves the button disabled, and one more digit enables it. It does
            // not consult isValid.
            Button10MSPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp)
                    .padding(horizontal = 16.dp),
                62.dp,
                6.dp,
                14.dp,
                iconResource = R.drawable.ic_arrow_right,
                iconSize = 44.dp,
                isEnabled = (phone.length == 11),
                onClick = onClick@{
                    // The click handler repeats the length rule, so onSubmit runs only when the
                    // phone value seen at click time is exactly 11 characters long.
                    if (phone.length != 11) return@onClick
                    onSubmit()
                }
            )
        }
    }
}


@Preview
@Composable
fun ContactNumberPreview(){
    // Previews the empty, invalid state with callbacks that do nothing. Because the phone is
    // empty, the button appears disabled.
    ContactNumberView("",false,-1,{},{},{})
}
