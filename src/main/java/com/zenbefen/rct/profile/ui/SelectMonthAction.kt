/*
 * Applies a month choice: shows its name, closes the picker, moves the selection flag to the
 * chosen entry and rebuilds the birthday string.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class SelectMonthAction(
    private val monthData : List<MonthData>,
    private val month : MutableState<String>,
    private val isShowingMonths : MutableState<Boolean>,
    private val monthNumber : MutableIntState,
    private val day : MutableState<String>,
    private val year: MutableState<String>,
    private val birthDay: MutableState<String>,
    private val isProfileUpdated: MutableState<Boolean>
): (MonthData, Int) -> Unit
{
    // index must be data's position in monthData.
    override fun invoke(data: MonthData, index: Int)
    {
        month.value = data.month
        isShowingMonths.value = false
        monthData.forEach { item ->
            item.isSelected = false
        }
        monthData[index].isSelected = true
        // The month number comes from list position, so monthData must be in calendar order: index
        // 0 gives 1, index 11 gives 12.
        monthNumber.intValue = index + 1
        // Runs after monthNumber is set, so the birthday uses the new month.
        birthDay.value = handleBirthDayFormat(day.value, monthNumber.intValue, year.value)
        isProfileUpdated.value = true
    }
}
