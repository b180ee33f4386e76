/*
 * Tests the profile form's save action and field handlers without a screen, wiring them to plain
 * Compose state on Robolectric. Each save hands its five strings to a recording lambda. The tests
 * show that nothing is recorded before a handler marks the form updated and that birthdays come
 * out as DD-MM-YYYY. They also show that the picture is sent only when it differs from
 * currentUser's.
 */
package com.zenbefen.rct.profile.ui

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.utils.currentUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveProfileActionTest {
    @Test
    fun anEditedFormIsSavedWithADayMonthYearBirthdayAndThePictureOnlyWhenItChanged() {
        // The form's picture starts equal to currentUser's, so saves made before it changes send
        // an empty picture.
        currentUser = UserData(dpLink = "pic-1")
        val saved = mutableListOf<List<String>>()
        val updated = mutableStateOf(false)
        val pic = mutableStateOf("pic-1")
        val day = mutableStateOf("")
        val birthDay = mutableStateOf("")
        fun save() = SaveProfileAction({ a, b, c, d, e -> saved.add(listOf(a, b, c, d, e)) }, updated, pic,
            mutableStateOf("Rafi"), mutableStateOf("School A"), mutableStateOf("Class 2"), birthDay)

        save()
        assertEquals(emptyList<List<String>>(), saved)
        val dayField = DayFieldChange(day, mutableIntStateOf(3), mutableStateOf("2015"), birthDay, updated)
        // A three-digit day leaves updated false. The single digit 5 typed next, with month 3 and
        // year 2015, becomes 05-03-2015.
        dayField("123")
        assertEquals(false, updated.value)
        dayField("5")
        save()
        pic.value = "pic-2"
        save()
        assertEquals(listOf(listOf("Rafi", "School A", "Class 2", "05-03-2015", ""),
            listOf("Rafi", "School A", "Class 2", "05-03-2015", "pic-2")), saved)
    }

    @Test
    fun aSchoolPickedFromTheListIsSavedAndAPickedMonthKeepsTheDayInADayMonthYearBirthday() {
        currentUser = UserData(dpLink = "pic-1")
        val saved = mutableListOf<List<String>>()
        val updated = mutableStateOf(false)
        val school = mutableStateOf("School A")
        val birthDay = mutableStateOf("")
        fun save() = SaveProfileAction({ a, b, c, d, e -> saved.add(listOf(a, b, c, d, e)) }, updated, mutableStateOf("pic-1"),
            mutableStateOf("Rafi"), school, mutableStateOf("Class 2"), birthDay)
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }

        val schools = listOf(SchoolData("School A"), SchoolData("School B"))
        // Picking index 1 sets the school to School B and marks the form updated; the focus
        // manager above does nothing when called.
        SchoolSelectHandler(focus, schools, school, mutableStateOf(true), updated)(1, schools[1])
        save()
        val months = List(12) { MonthData("m$it") }
        // Picking month index 1 with day 20 and year 2010 gives 20-02-2010. The month comes from
        // the index plus one, not from the 7 held before, and the day is kept.
        SelectMonthAction(months, mutableStateOf(""), mutableStateOf(true), mutableIntStateOf(7), mutableStateOf("20"),
            mutableStateOf("2010"), birthDay, updated)(months[1], 1)
        save()
        assertEquals(listOf(listOf("Rafi", "School B", "Class 2", "", ""), listOf("Rafi", "School B", "Class 2", "20-02-2010", "")), saved)
    }
}
