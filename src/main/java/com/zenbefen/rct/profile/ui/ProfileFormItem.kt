/*
 * Builds the profile editing form inside one lazy list item. The caller owns every MutableState
 * and passes it in. The field handlers and picker list builders receive those states, while
 * ProfileFormItem reads them to choose what to draw. Three flags (isShowingSchools,
 * isShowingClass, isShowingMonths) each open one picker card, and isProfileUpdated enables the
 * submit button. The private helpers at the end give the text fields, picker fields and picker
 * cards the same white, purple-bordered, 12.dp-rounded look.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.BalooDa2
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

/**
 * Line between the avatar and the form.
 */
@Composable
fun ProfileDivItem() {
    // Inside the caller's layout the spacing reads top to bottom as 24.dp gap, 2.dp line, then
    // 8.dp gap.
    Spacer(modifier = Modifier.height(24.dp))
    // The 16.dp horizontal padding insets the line from both screen edges.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        thickness = 2.dp,
        color = Color(0xFF3B3467)
    )
    // Keeps the form's first label 8.dp below the line.
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * The profile form: name, mobile number, school (typed, or picked from schoolData while the field
 * has focus), class (picked from classData), and birthday (day and year typed, month picked from
 * monthData), then the save button. Edits go through the handler classes of this package, which
 * mark isProfileUpdated; save sends the form through SaveProfileAction only when it is set.
 */
@Composable
fun LazyItemScope.ProfileFormItem(
    innerPadding: PaddingValues,
    onSave: (String, String, String, String, String) -> Unit,
    name: MutableState<String>,
    isProfileUpdated: MutableState<Boolean>,
    mobileNumber: MutableState<String>,
    schoolData: List<SchoolData>,
    instituteName: MutableState<String>,
    isShowingSchools: MutableState<Boolean>,
    focusManager: FocusManager,
    haptic: HapticFeedback,
    keyboardController: SoftwareKeyboardController?,
    isShowingClass: MutableState<Boolean>,
    className: MutableState<String>,
    classData: List<ClassData>,
    day: MutableState<String>,
    monthNumber: MutableIntState,
    year: MutableState<String>,
    birthDay: MutableState<String>,
    isShowingMonths: MutableState<Boolean>,
    month: MutableState<String>,
    monthData: List<MonthData>,
    profilePic: MutableState<String>
) {
    // Only the bottom of innerPadding is applied, so the form clears the bottom bar while the list
    // above it handles the top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = innerPadding.calculateBottomPadding())
    ) {
        // Each section is a label, then its control, then a 20.dp spacer.
        ProfileLabel(stringResource(R.string.name))
        // The name handler is given isProfileUpdated, so editing the name can enable the submit
        // button.
        ProfileTextField(name.value, ProfileNameChangeHandler(name, isProfileUpdated))
        // spacerItem is an extension lambda on LazyItemScope, so the item's own scope is passed as
        // its receiver. That is why ProfileFormItem is declared on LazyItemScope.
        ProfileFormComposables.spacerItem(this@ProfileFormItem)

        ProfileLabel(stringResource(R.string.mobile_number))
        // Unlike the name, school and birthday handlers, this one is not given isProfileUpdated.
        ProfileTextField(mobileNumber.value, ProfileMobileNumberChangeHandler(mobileNumber), KeyboardType.Phone)
        // Same 20.dp gap between sections.
        ProfileFormComposables.spacerItem(this@ProfileFormItem)

        // The school list opens while the field has focus; picking a school clears the focus.
        ProfileLabel(stringResource(R.string.school_name))
        // Passing a modifier replaces the helper's default, so fillMaxWidth is repeated here. The
        // focus callback mirrors focus into isShowingSchools, so losing focus also closes the
        // list.
        ProfileTextField(
            instituteName.value,
            InstituteNameChangeHandler(instituteName, isProfileUpdated),
            modifier = Modifier.fillMaxWidth().onFocusChanged { isShowingSchools.value = it.isFocused },
            placeholder = { ProfileLabel(stringResource(R.string.search_school), Color.Gray) }
        )
        // The school list is composed only while the flag is true, and it is removed as soon as
        // the flag clears.
        if (isShowingSchools.value) {
            // The card adds its own 8.dp gap above itself inside this Column.
            ProfilePickerCard {
                // The list is capped at 300.dp high, so long school lists scroll inside the card
                // instead of stretching the form.
                LazyColumn(
                    modifier = Modifier.heightIn(max = 300.dp),
                    content = SchoolListBuilder(schoolData, focusManager, instituteName, isShowingSchools, isProfileUpdated)
                )
            }
        }
        // Gap after the school section, placed after the optional list.
        ProfileFormComposables.spacerItem(this@ProfileFormItem)

        // Class is picked only, not typed, so the field is a picker rather than a text field.
        ProfileLabel(stringResource(R.string.what_class_are_you_studying))
        // ifEmpty swaps in the placeholder text. For example, a className of "" shows the
        // class_name string, while "Five" shows Five.
        ProfilePickerField(
            className.value.ifEmpty { stringResource(R.string.class_name) },
            Modifier.fillMaxWidth(),
            ToggleClassPickerAction(haptic, keyboardController, isShowingClass)
        )
        // Same pattern as the school list, but opened by the toggle action rather than by focus.
        if (isShowingClass.value) {
            // The card's 8.dp spacer separates it from the picker field.
            ProfilePickerCard {
                // The 300.dp cap keeps long class lists scrollable.
                LazyColumn(
                    modifier = Modifier.heightIn(max = 300.dp),
                    content = ClassListBuilder(classData, focusManager, className, isShowingClass, isProfileUpdated)
                )
            }
        }
        // Gap after the class section.
        ProfileFormComposables.spacerItem(this@ProfileFormItem)

        // Day, month and year share one row under a single label.
        ProfileLabel(stringResource(R.string.your_birthday))
        // Each child has weight(1f), so the three split the row width equally after the two 12.dp
        // gaps.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The day handler also receives monthNumber, year and birthDay, so the combined
            // birthday can be derived from all three parts.
            ProfileTextField(
                day.value,
                DayFieldChange(day, monthNumber, year, birthDay, isProfileUpdated),
                KeyboardType.Number,
                Modifier.weight(1f),
                ProfileFormComposables.dayLabel
            )
            // Shows the chosen month name, or the month placeholder while month is empty.
            ProfilePickerField(
                month.value.ifEmpty { stringResource(R.string.month) },
                Modifier.weight(1f),
                ToggleMonthPickerAction(haptic, keyboardController, isShowingMonths)
            )
            // The year handler receives the same parts in a different order, with year first and
            // day second.
            ProfileTextField(
                year.value,
                YearFieldChange(year, day, monthNumber, birthDay, isProfileUpdated),
                KeyboardType.Number,
                Modifier.weight(1f),
                ProfileFormComposables.yearLabel
            )
        }
        // The month grid is drawn below the row, not inside it, so it takes the full form width.
        if (isShowingMonths.value) {
            // Gap between the date row and the grid.
            Spacer(modifier = Modifier.height(8.dp))
            // The grid gets the same date parts as the text fields, so picking a month can update
            // monthNumber and birthDay.
            MonthsGridCard(monthData, month, isShowingMonths, monthNumber, day, year, birthDay, isProfileUpdated)
        }
        // Gap before the submit button.
        ProfileFormComposables.spacerItem(this@ProfileFormItem)

        // The button is enabled only while isProfileUpdated is true.
        Button10MSPrimary(
            modifier = Modifier.fillMaxWidth(),
            height = 62.dp,
            shadowHeight = 6.dp,
            cornerRadius = 14.dp,
            text = stringResource(R.string.submit),
            isEnabled = isProfileUpdated.value,
            onClick = {
                SaveProfileAction(onSave, isProfileUpdated, profilePic, name, instituteName, className, birthDay)
            }
        )
        // Bottom margin below the button, added on top of the innerPadding bottom.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * The default color is the same grey as the day and year labels in ProfileFormComposables.
 */
@Composable
private fun ProfileLabel(text: String, color: Color = Color(0xFFDCDCDC)) {
    // The 8.dp bottom padding separates the label from the control under it.
    Text10MSSubTitle2Bold(modifier = Modifier.padding(bottom = 8.dp), text = text, color = color)
}

/**
 * A white single-line field in the style of the onboarding forms.
 */
@Composable
private fun ProfileTextField(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    modifier: Modifier = Modifier.fillMaxWidth(),
    placeholder: @Composable () -> Unit = {}
) {
    // clip comes before border, so the container and the purple outline share the same 12.dp
    // corners.
    TextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
        ),
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight(500),
            fontFamily = BalooDa2
        ),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        placeholder = placeholder,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(2.5.dp, Color(0xFF9570FF), RoundedCornerShape(12.dp))
    )
}

/**
 * A white field showing text with a down arrow; a tap calls onClick.
 */
@Composable
private fun ProfilePickerField(text: String, modifier: Modifier, onClick: () -> Unit) {
    // clickable comes after clip and before padding, so the tap area covers the whole 56.dp
    // rounded box, including its 16.dp side padding.
    Row(
        modifier = modifier
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(2.5.dp, Color(0xFF9570FF), RoundedCornerShape(12.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text take all space left over, so the arrow stays at the end.
        // Single-line text keeps the height fixed.
        Text10MSSubTitle2Bold(modifier = Modifier.weight(1f), isMultipleLine = false, text = text, color = Color.Black)
        // A 2.dp gap so long text does not touch the arrow.
        Spacer(modifier = Modifier.width(2.dp))
        // The arrow has an empty description, so accessibility services skip it as decoration.
        Image(painterResource(id = R.drawable.ic_arrow_down_filled_24), contentDescription = "")
    }
}

/**
 * Emits a spacer and then a card into the caller's layout, so both stack in the form's Column.
 */
@Composable
private fun ProfilePickerCard(content: @Composable () -> Unit) {
    // The 8.dp gap between the field above and the card.
    Spacer(modifier = Modifier.height(8.dp))
    // A dark navy card with a 2.5.dp border in the same color as the profile divider.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF181442)),
        border = BorderStroke(2.5.dp, Color(0xFF3B3467))
    ) {
        // The content sits straight inside the card, and the caller's LazyColumn sets its own
        // height cap.
        content()
    }
}
