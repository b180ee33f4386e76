/*
 * Handles edits to the day field, keeping the birthday string in step with the day, month number
 * and year.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class DayFieldChange(
    private val day : MutableState<String>,
    private val monthNumber : MutableIntState,
    private val year : MutableState<String>,
    private val birthDay : MutableState<String>,
    private val isProfileUpdated: MutableState<Boolean>
): (String) -> Unit
{
    override fun invoke(input : String){
        // Input longer than two characters, such as "123", is dropped with no state change at all.
        if(input.length <= 2)
        {
            day.value = input
            birthDay.value = handleBirthDayFormat(day.value, monthNumber.intValue, year.value)
            isProfileUpdated.value = true
        }
    }
}
