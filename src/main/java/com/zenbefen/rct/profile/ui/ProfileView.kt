/*
 * Builds the profile-editing screen in Jetpack Compose. It also builds the rows used to pick a
 * profile picture, a school, a class and a birth month. ProfileView seeds remembered state from
 * currentUser and keeps option lists whose entries carry a mutable isSelected flag. It hands all
 * of this to ProfileViewItems, whose result is applied to the LazyColumn's scope. The school and
 * class rows flip their entry's flag, mirror it into their own remembered state so they redraw,
 * and report the change through a callback. handleBirthDayFormat joins a day, a month number and a
 * year into a hyphenated, zero-padded date string.
 */
package com.zenbefen.rct.profile.ui

import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.base.utils.DateType
import com.zenbefen.rct.base.utils.TimeUtil
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Medium
import kotlinx.coroutines.launch

/**
 * Every state holder below is remembered without keys, so currentUser and TimeUtil are read only
 * on first composition. Later changes to currentUser do not reach these fields while the screen
 * stays composed. profileImgList defaults to an empty list, and onSave is passed through to
 * ProfileViewItems unchanged.
 */
@Composable
fun ProfileView(
    onBack: () -> Unit,
    changeProfileImg: () -> Unit,
    profileImgList: List<String> = arrayListOf(),
    onSave: (name: String, birthday: String, school: String, sClass: String, profilePic: String) -> Unit
) {
    // Composition locals are captured here and handed to ProfileViewItems as plain arguments.
    val hapticFeedback = LocalHapticFeedback.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    //profile info
    val profilePic =
        remember { mutableStateOf(currentUser.dpLink ?: "https://cdn.example/rct/dp_1.png") }
    // Each text field falls back to an empty string when currentUser lacks the value. The picture
    // above falls back to a fixed default image URL instead.
    val name = remember { mutableStateOf(currentUser.name ?: "") }
    val mobileNumber = remember { mutableStateOf(currentUser.contact ?: "") }
    val institutionName = remember { mutableStateOf(currentUser.institutionName ?: "") }
    val className = remember { mutableStateOf(currentUser.className ?: "") }
    // Day, month name and year start from TimeUtil.getDateFormat, not from currentUser.birthday;
    // only the month number below is taken from the stored birthday.
    val birthDay = remember { mutableStateOf(TimeUtil.getDateFormat(DateType.day)) }
    val birthMonth = remember { mutableStateOf(TimeUtil.getDateFormat(DateType.month)) }
    // The stored birthday's month (dd-MM-yyyy), so a changed day or year keeps it; 0 without one.
    val birthMonthNumber = remember { mutableIntStateOf(currentUser.birthday?.split("-")?.getOrNull(1)?.toIntOrNull() ?: 0) }
    val birthYear = remember { mutableStateOf(TimeUtil.getDateFormat(DateType.year)) }
    // Starts empty and is not written in this function; ProfileViewItems receives it together with
    // the day, month number and year.
    val birthDayFormatted = remember { mutableStateOf("") }

    // Created as false here and passed to ProfileViewItems alongside onSave; this function never
    // changes it.
    val isProfileUpdated = remember { mutableStateOf(false) }
    //show and hide bottom sheet
    val isProfilePicBottomSheetVisible = remember { mutableStateOf(false) }
    // One visibility flag per bottom sheet, all hidden on first composition.
    val isSchoolBottomSheetVisible = remember { mutableStateOf(false) }
    val isClassBottomSheetVisible = remember { mutableStateOf(false) }
    val isMonthBottomSheetVisible = remember { mutableStateOf(false) }
    //school list
    val schoolList = remember {
        // The remembered list keeps the same SchoolData objects across recompositions, so
        // isSelected flags written on them persist while the screen is composed. No entry starts
        // selected, whatever currentUser.institutionName holds.
        mutableListOf(
            SchoolData("নমুনা বিদ্যালয়", false),
            SchoolData("১ ঘণ্টা স্কুল", false),
            SchoolData("গরীবের স্কুল", false),
            SchoolData("ধনীর স্কুল", false),
            SchoolData("জাস্ট স্কুল", false),
        )
    }
    //class list
    val classList = remember {
        // Same pattern as the school list: the entries are kept across recompositions and none
        // starts selected, regardless of currentUser.className.
        mutableListOf(
            ClassData("১ম শ্রেণী", false),
            ClassData("২য় শ্রেণী", false),
            ClassData("৩য় শ্রেণী", false),
            ClassData("৪র্থ শ্রেণী", false),
            ClassData("৫ম শ্রেণী", false),
        )
    }
    //month list
    val monthList = remember {
        // The twelve entries follow calendar order, so index 0 is the first month and index 11 the
        // last.
        mutableListOf(
            MonthData("জানুয়ারি", false),
            MonthData("ফেব্রুয়ারি", false),
            MonthData("মার্চ", false),
            MonthData("এপ্রিল", false),
            MonthData("মে", false),
            MonthData("জুন", false),
            MonthData("জুলাই", false),
            MonthData("আগস্ট", false),
            MonthData("সেপ্টেম্বর", false),
            MonthData("অক্টোবর", false),
            MonthData("নভেম্বর", false),
            MonthData("ডিসেম্বর", false),
        )
    }
    // Scaffold pads for the system bars and passes its content padding on. The Column applies that
    // padding, and ProfileViewItems also receives it.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .systemBarsPadding()
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Color(0xff000000))
                .paint(
                    painterResource(R.drawable.app_background),
                    contentScale = ContentScale.FillBounds,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The toolbar's click is wired straight to onBack.
                ToolbarWithIconAndText(
                    text = stringResource(id = R.string.profile),
                    onClick = onBack
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
               // ProfileViewItems is called with every state holder, and its result is then
               // invoked with this LazyColumn's scope (this), so the items it declares land in
               // this list. Argument order must match its parameter list exactly, since every
               // value is passed by position.
               ProfileViewItems(
                   hapticFeedback,
                   keyboardController,
                   changeProfileImg,
                   isProfilePicBottomSheetVisible,
                   profilePic,
                   profileImgList,
                   isProfileUpdated,
                   paddingValues,
                   onSave,
                   name,
                   mobileNumber,
                   schoolList,
                   institutionName,
                   isSchoolBottomSheetVisible,
                   focusManager,
                   isClassBottomSheetVisible,
                   className,
                   classList,
                   birthDay,
                   birthMonthNumber,
                   birthYear,
                   birthDayFormatted,
                   isMonthBottomSheetVisible,
                   birthMonth,
                   monthList
               )(this)
            }
        }
    }
}

/**
 * Joins day, month and year with hyphens, padding a one-digit day and month to two digits. newday
 * and newmonth are typed Any so each can hold either the original value or a padded string. For
 * example, day "7", month 3 and year "2012" give "07-03-2012", and day "15", month 11 give
 * "15-11-2012".
 */
fun handleBirthDayFormat(day: String, month :Int, year :String) : String{
    var newday : Any = day
    var newmonth : Any = month
    // Any month below 10 is padded, so the 0 used for a missing birthday month becomes "00".
    if (month<10){
        newmonth = "0$month"
    }
    // An empty day becomes the Int 0, so the result starts with a single "0", as in "0-05-2012".
    if(!TextUtils.isEmpty(day)){
        // A non-empty day must be numeric; otherwise toInt throws NumberFormatException.
        if (day.toInt()<10){
            newday = "0$day"
        }
    }else{
        newday = 0
    }
    // The year is inserted exactly as given.
    return ("$newday-$newmonth-$year")
}


/**
 * Shows one selectable avatar as a round 80dp card, with a 5dp border marking it selected. The
 * selected state is seeded from logo == profilePic on first composition only. Each click flips
 * this local flag and reports the index and logo through onItemSelect, so the caller decides what
 * else changes.
 */
@Composable
fun ProfilePictureUIItem(
    index: Int,
    logo: String,
    profilePic: String,
    onItemSelect: (index: Int, url: String) -> Unit
) {
    val isPicSelected = remember { mutableStateOf(logo == profilePic) }
    Column(
        modifier = Modifier
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outer card draws the border and takes the clicks; the inner white card of the same
        // size holds the image.
        Card(
            modifier = Modifier
                .size(80.dp)
                .clickable {
                    // The flag is flipped before onItemSelect runs, and the callback cannot reset
                    // it because the state is private to this item.
                    isPicSelected.value = !isPicSelected.value
                    onItemSelect(index, logo)
                },
            shape = RoundedCornerShape(40.dp),
            colors = CardDefaults.cardColors(Color.Transparent),
            border = BorderStroke(
                if (isPicSelected.value) 5.dp else 0.dp,
                Color(0xFFFFBD70)
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Card(
                    modifier = Modifier.size(80.dp),
                    shape = RoundedCornerShape(40.dp),
                    colors = CardDefaults.cardColors(colorResource(id = R.color.white))
                ) {
                    ProfilePicImage(logo = logo)
                }
            }
        }
    }
}

/**
 * Writes each toggle straight into data.isSelected so the shared SchoolData keeps it. It also
 * copies the value into isRadioChecked, which is what the icon reads. The row click and the icon
 * button run the same toggle and both report index then entry through onItemSelect. Other rows'
 * flags are not touched here; clearing them is up to the caller.
 */
@Composable
fun SchoolUIItem(data: SchoolData, index: Int, onItemSelect: (index: Int, schoolData: SchoolData) -> Unit) {
    // Seeded from data.isSelected on first composition only; after that it changes only through
    // this item's own clicks.
    val isRadioChecked = remember { mutableStateOf(data.isSelected) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .clickable {
                data.isSelected = !data.isSelected
                isRadioChecked.value = data.isSelected
                onItemSelect(index, data)
            }
    ) {
        // checked is fixed at false, so the drawn icon and tint follow isRadioChecked rather than
        // the button's own checked state.
        IconToggleButton(
            checked = false,
            onCheckedChange = {
                data.isSelected = !data.isSelected
                isRadioChecked.value = data.isSelected
                onItemSelect(index, data)
            },
            modifier = Modifier.size(24.dp)
        ) {
            Icon(
                painter = painterResource(
                    id = if (isRadioChecked.value) R.drawable.ic_radio_button_checked
                    else R.drawable.ic_radio_button_unchecked
                ),
                contentDescription = "Radio button icon",
                tint = Color(if (isRadioChecked.value) 0xFFFFBF1E else 0xFF6C6696)
            )
        }
        Spacer(modifier = Modifier.width(8.dp)) // Space between RadioButton and Text
        Text10MSSubTitle2Medium(
            text = data.schoolName,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            color = Color(0xFFDCDCDC)
        )
    }
}

/**
 * Uses the same toggle as SchoolUIItem, but for a ClassData entry. The callback takes the entry
 * first and the index second, so callers must match that order.
 */
@Composable
fun ClassUIItem(data: ClassData, index: Int, onItemSelect: (classData: ClassData, index: Int) -> Unit) {
    val isRadioChecked = remember { mutableStateOf(data.isSelected) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .clickable {
                data.isSelected = !data.isSelected
                isRadioChecked.value = data.isSelected
                onItemSelect(data, index)
            }
    ) {
        IconToggleButton(
            checked = false,
            onCheckedChange = {
                data.isSelected = !data.isSelected
                isRadioChecked.value = data.isSelected
                onItemSelect(data, index)
            },
            modifier = Modifier.size(24.dp)
        ) {
            Icon(
                painter = painterResource(
                    id = if (isRadioChecked.value) R.drawable.ic_radio_button_checked
                    else R.drawable.ic_radio_button_unchecked
                ),
                contentDescription = "Radio button icon",
                tint = Color(if (isRadioChecked.value) 0xFFFFBF1E else 0xFF6C6696)
            )
        }
        Spacer(modifier = Modifier.width(8.dp)) // Space between RadioButton and Text
        Text10MSSubTitle2Medium(
            text = data.className,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            color = Color(0xFFDCDCDC)
        )
    }
}

/**
 * Renders one month as a button whose colours follow the local isSelected state. A click sets
 * isPressed, launches monthItemPress with both states, flips data.isSelected and calls
 * onItemSelect with entry then index. isSelected is never assigned in this function itself, so any
 * change to the drawn selection goes through monthItemPress.
 */
@Composable
fun MonthUIItem(data: MonthData, index: Int,onItemSelect: (monthData: MonthData,index : Int) -> Unit) {
    val isSelected = remember { mutableStateOf(data.isSelected) }
    val isPressed = remember { mutableStateOf(false) }
    // The scope is tied to this item's composition, so a pending monthItemPress is cancelled if
    // the item leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {

        // The Box colour shows around the button's 1.5dp padding as an edge. When selected, the
        // extra 4dp bottom padding makes the lower edge 5.5dp instead of 1.5dp.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .background(
                    color = if (isSelected.value) Color(0xFF744BE7) else Color(
                        0xFF3B3467
                    ), shape = RoundedCornerShape(12.dp)
                )
                .padding(bottom = if (isSelected.value) 4.dp else 0.dp),
            contentAlignment = Alignment.TopStart

        ) {

            // launch does not suspend the click handler, so data.isSelected and onItemSelect run
            // without waiting for monthItemPress.
            Button(
                onClick = {
                    isPressed.value = true
                    coroutineScope.launch {
                        monthItemPress(isSelected,isPressed)
                    }
                    data.isSelected = !data.isSelected
                    onItemSelect(data,index)
                },
                modifier = Modifier
                    .padding(1.5.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        color = if (isSelected.value) Color(0xFF251D55) else Color(0xFF181442),
                        RoundedCornerShape(12.dp)
                    ),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(Color.Transparent)
            ) {
                // Selected text uses the same colour as the outer Box, so the label matches the
                // edge.
                Text10MSSubTitle2Bold(text = data.month, color = if (isSelected.value) Color(0xFF744BE7) else Color.White)
            }
        }
    }
}

/**
 * Renders ProfileView against whatever currentUser holds, with an empty picture list and no-op
 * callbacks.
 */
@Preview
@Composable
fun ProfilePreview() {
    ProfileView(
        onBack = {},
        changeProfileImg = {},
        onSave = { name, birthday, school, sClass, profilePic -> }
    )
}

/**
 * Shows a single unselected month row with an English label and a no-op callback.
 */
@Preview
@Composable
fun MonthItemPreview() {
    MonthUIItem(MonthData("January", false),0,onItemSelect = { _, _ -> })
}
