/*
 * Shows a form that collects a birth date as a day, a month and a year, and passes one formatted
 * date string to onSubmit. Day and year are number text fields limited to 2 and 4 characters. The
 * month is picked from a list that the middle box opens and closes, and focusing either text field
 * closes it. Every edit to day or year checks whether all three parts are present; if so it
 * rebuilds birthDay through handleBirthDayFormat and sets isProfileUpdated, which enables the
 * submit button. MonthPicker receives the same remembered state holders, so it works on the state
 * this screen draws.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.birth

import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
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
import com.zenbefen.rct.base.utils.DateType
import com.zenbefen.rct.base.utils.TimeUtil
import com.zenbefen.rct.profile.ui.MonthData
import com.zenbefen.rct.profile.ui.handleBirthDayFormat
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

@Composable
fun BirthDayView(onBack: () -> Unit,onSubmit : (String) -> Unit){

    // Nullable, hence the safe call when the month box hides the soft keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Used only for the long-press vibration when the month list is toggled.
    val haptic = LocalHapticFeedback.current
    // The starting day, month and year text come from TimeUtil.getDateFormat with the matching
    // DateType; each is remembered so user edits survive recomposition.
    var day = remember { mutableStateOf(TimeUtil.getDateFormat(DateType.day)) }
    // Holds the month's display text only; the completeness check and the date formatting use
    // monthNumber instead.
    var month = remember { mutableStateOf(TimeUtil.getDateFormat(DateType.month)) }
    // 0 means no month has been chosen: both edit handlers treat any value of 0 or below as an
    // incomplete date, and in this file only MonthPicker receives this holder.
    var monthNumber = remember { mutableIntStateOf(0) }
    var year = remember { mutableStateOf(TimeUtil.getDateFormat(DateType.year)) }
    // Stays empty until a complete date is first formatted, and is not cleared when the date later
    // becomes incomplete.
    var birthDay = remember { mutableStateOf("") }
    var isShowingMonths = remember { mutableStateOf(false) }
    // Gates the submit button; the day and year handlers set it true only when day and year are
    // non-empty and monthNumber is above 0.
    var isProfileUpdated = remember { mutableStateOf(false) }
    // Used to take focus away from both text fields when the month box is tapped.
    val focusManager = LocalFocusManager.current
    // Twelve entries in calendar order, each created with false. It is a plain remembered list,
    // not snapshot state, so changes to its entries do not by themselves trigger recomposition.
    val monthData = remember { mutableListOf(
        MonthData("জানুয়ারি",false),
        MonthData("ফেব্রুয়ারি",false),
        MonthData("মার্চ",false),
        MonthData("এপ্রিল",false),
        MonthData("মে",false),
        MonthData("জুন",false),
        MonthData("জুলাই",false),
        MonthData("আগস্ট",false),
        MonthData("সেপ্টেম্বর",false),
        MonthData("অক্টোবর",false),
        MonthData("নভেম্বর",false),
        MonthData("ডিসেম্বর",false),
    ) }

    // navigationBarsPadding keeps the form, and the submit button at its end, above the system
    // navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ){
        // The background drawable is painted with FillBounds, so it stretches to the column's full
        // size whatever its aspect ratio.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(id = R.drawable.app_background),
                    contentScale = ContentScale.FillBounds
                )
        ) {
            // The back action is passed straight through; this screen adds nothing to it.
            ToolbarWithIconAndText(
                onClick = onBack,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Image(painterResource(id = R.drawable.ic_learners_info_book), contentDescription = "",
                    modifier = Modifier
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text10MSSubTitle1Bold(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = "শিক্ষার্থীর জন্ম তারিখ",
                textAlign = TextAlign.Center, color = Color.White
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The day, month and year boxes each get weight 1f, so after the two 12dp spacers they
            // split the remaining width into equal thirds.
            Row (
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ){
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp)
                        .border(2.5.dp, Color(0xFF9570FF), RoundedCornerShape(12.dp))
                ) {
                    // The field shows day.value, so an edit it refuses leaves the old text on
                    // screen.
                    TextField(
                        value = day.value,
                        onValueChange = { newDay ->
                            if (newDay.length <= 2) {
                                day.value = newDay
                            }
                            if(TextUtils.isEmpty(day.value) || monthNumber.value <= 0 || TextUtils.isEmpty(year.value) ){
                                isProfileUpdated.value = false
                            }else{
                                isProfileUpdated.value = true
                                birthDay.value = handleBirthDayFormat(day.value, monthNumber.value,year.value)
                            }
                        },
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            disabledContainerColor = Color.Gray,
                            errorContainerColor = Color.Red,
                        ),
                        textStyle = TextStyle(
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = FontFamily(Font(R.font.baloo_da2_medium)),
                            textAlign = TextAlign.Start
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .onFocusChanged {
                                // hasFocus is also true when a child of the field holds focus;
                                // gaining focus closes the month list so the keyboard and the list
                                // are not open together.
                                if (it.hasFocus) {
                                    isShowingMonths.value = false
                                }
                            },
                        placeholder = {
                            Text10MSSubTitle2Bold(
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .fillMaxWidth(),
                                isLeadingIcon = false,
                                isMultipleLine = false,
                                isCenter = true,
                                text = "দিন",
                                textAlign = TextAlign.Center, color = Color.Gray
                            )
                        },
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFF1F1E6B))
                        .border(2.dp, Color(0xFF9570FF), RoundedCornerShape(12.dp))

                ) {
                    // This 62dp row sits inside a 56dp box, and its own clip and border come
                    // before the white background.
                    Row(
                        modifier = Modifier
                            .height(62.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .border(2.5.dp, Color(0xFF9570FF), RoundedCornerShape(12.dp))
                            .clickable {
                                // Focus is cleared first so neither text field stays focused
                                // behind the list. Their focus handlers act only when focus is
                                // gained, so losing it here does not close the list again.
                                focusManager.clearFocus()
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                // Toggles, so a second tap on the month box closes the list.
                                isShowingMonths.value = !isShowingMonths.value
                                keyboardController?.hide()
                            }
                            .background(Color.White),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(16.dp))
                        // Shows the month string resource while month.value is empty, otherwise
                        // the stored month text.
                        Text10MSSubTitle2Bold(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            isLeadingIcon = false,
                            isMultipleLine = true,
                            text = if (month.value.isEmpty()) stringResource(R.string.month) else month.value,
                            color = colorResource(id = R.color.black)
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Image(
                            painterResource(id = R.drawable.ic_arrow_down_filled_24),
                            contentDescription = ""
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp)
                        .border(2.dp, Color(0xFF9570FF), RoundedCornerShape(12.dp))
                        .align(Alignment.CenterVertically)

                ) {
                    // Same edit rules as the day field, with a 4-character limit and no Done IME
                    // action.
                    TextField(
                        value = year.value,
                        onValueChange = { newYear ->
                            if (newYear.length <= 4) {
                                year.value = newYear
                            }
                            if(TextUtils.isEmpty(day.value) || monthNumber.value <= 0 || TextUtils.isEmpty(year.value) ){
                                isProfileUpdated.value = false
                            }else{
                                isProfileUpdated.value = true
                                birthDay.value = handleBirthDayFormat(day.value, monthNumber.value,year.value)
                            }
                        },
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            disabledContainerColor = Color.Gray,
                            errorContainerColor = Color.Red,
                        ),
                        textStyle = TextStyle(
                            color = colorResource(id = R.color.black),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = FontFamily(
                                Font(R.font.baloo_da2_medium),
                            ),
                            textAlign = TextAlign.Start
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .onFocusChanged {
                                // isFocused is true only when this field itself holds focus,
                                // unlike the day field's hasFocus.
                                if (it.isFocused) {
                                    isShowingMonths.value = false
                                }
                            },
                        placeholder = {
                            Text10MSSubTitle2Bold(
                                modifier = Modifier
                                    .padding(start = 0.dp)
                                    .fillMaxWidth(),
                                isLeadingIcon = false,
                                isMultipleLine = false,
                                isCenter = true,
                                text = "সাল",
                                textAlign = TextAlign.Center, color = Color.Gray
                            )
                        },
                    )
                }

            }
            // The list is composed only while the flag is true, so closing it removes the picker
            // from composition.
            if(isShowingMonths.value){
                Spacer(
                    modifier = Modifier
                        .height(height = 1.dp))
                // visible is fixed at true; showing and hiding come from the enclosing if, not
                // from this call.
                AnimatedVisibility(true) {
                    Card(
                        border = BorderStroke(width = 2.5.dp, color = Color(0xFF3B3467)),
                        shape = RoundedCornerShape(12.dp),
                        modifier = Modifier
                            .fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = Color(0xFF181442))
                    ) {
                        // Receives the state holders themselves, not their current values, so it
                        // can read and update the same month, date and flag state this screen
                        // renders.
                        MonthPicker(
                            monthData,
                            month,
                            isShowingMonths,
                            monthNumber,
                            day,
                            year,
                            isProfileUpdated,
                            birthDay
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // A click while the date is incomplete does nothing. The button is drawn enabled only
            // when the date is complete, so it looks active only when a click will submit.
            Button10MSPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                62.dp,
                shadowHeight = 6.dp,
                cornerRadius = 14.dp,
                onClick = {
                    if(isProfileUpdated.value){
                        // Sends the string built by the last complete day or year edit, or by
                        // anything MonthPicker writes into birthDay.
                        onSubmit(birthDay.value)
                    }
                },
                isEnabled = (isProfileUpdated.value),
                iconResource = R.drawable.ic_arrow_right,
                iconSize = 44.dp
            )
        }
    }
}


/**
 * Renders the screen with no-op callbacks, so in the preview both back and submit do nothing.
 */
@Preview(name = "LearnersBirthDayViewPreview")
@Composable
fun LearnersBirthDayViewPreview(){
    BirthDayView({},{})
}
