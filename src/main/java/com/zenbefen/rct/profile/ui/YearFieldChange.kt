/*
 * Handles edits to the year field and rebuilds the birthday string from the day, month number and
 * year.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class YearFieldChange(
    private val year : MutableState<String>,
    private val day : MutableState<String>,
    private val monthNumber : MutableIntState,
    private val birthDay : MutableState<String>,
    private val isProfileUpdated : MutableState<Boolean>
): (String) -> Unit
{
    override fun invoke(input : String){
        if(input.length <= 4)
        {
            year.value = input
        }
        // These run even when input is rejected: "20245" leaves year unchanged yet still
        // recomputes birthDay and sets isProfileUpdated.
        birthDay.value = handleBirthDayFormat(day.value, monthNumber.intValue, year.value)
        isProfileUpdated.value = true
    }
}
