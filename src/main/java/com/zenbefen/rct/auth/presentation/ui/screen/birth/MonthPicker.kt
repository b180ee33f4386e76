/*
 * Shows the months as a two-column grid and, on a tap, writes the picked month back into the
 * caller's state. The tapped entry's name goes into month, the picker closes, the selected flag
 * moves to that entry alone, and its 1-based number goes into monthNumber. Only when day and year
 * are already set does it mark the profile as changed and rebuild birthDay with
 * handleBirthDayFormat. All results leave through the MutableState parameters the caller owns.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.birth

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.profile.ui.MonthData
import com.zenbefen.rct.profile.ui.MonthUIItem
import com.zenbefen.rct.profile.ui.handleBirthDayFormat

@Composable
internal fun MonthPicker(
    monthData: List<MonthData>,
    month: MutableState<String>,
    isShowingMonths: MutableState<Boolean>,
    monthNumber: MutableIntState,
    day: MutableState<String>,
    year: MutableState<String>,
    isProfileUpdated: MutableState<Boolean>,
    birthDay: MutableState<String>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // Remembered, so the grid keeps its scroll position across recompositions.
        val gridState = rememberLazyGridState()
        // Two fixed columns, with the grid's height held between 380dp and 420dp whatever the
        // number of months.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(380.dp, max = 420.dp),
            state = gridState
        ) {
            // One item per MonthData entry; the index passed to MonthUIItem comes back as
            // selectedIndex in the callback.
            items(
                count = monthData.size,
                contentType = BirthDayItemContentType(monthData),
                itemContent = { index ->
                    val monthUItem = monthData[index]

                    MonthUIItem(monthUItem, index) { selectedMonth, selectedIndex ->
                        month.value = selectedMonth.month
                        isShowingMonths.value = false
                        // Clearing every flag before setting one leaves exactly one selected
                        // entry; without this, an earlier pick would stay marked too.
                        for (item in monthData) {
                            item.isSelected = false
                        }
                        monthData[selectedIndex].isSelected = true
                        // Indexes start at 0 and month numbers at 1, so selectedIndex 0 gives 1
                        // and selectedIndex 11 gives 12.
                        monthNumber.intValue = selectedIndex + 1
                        // The birthday is only complete once day, month and year are all set
                        if (!TextUtils.isEmpty(day.value) && monthNumber.intValue > 0 && !TextUtils.isEmpty(year.value)) {
                            isProfileUpdated.value = true
                            birthDay.value =
                                handleBirthDayFormat(day.value, monthNumber.intValue, year.value)
                        } else {
                            // Day or year is still empty, so isProfileUpdated is cleared and
                            // birthDay keeps its previous value.
                            isProfileUpdated.value = false
                        }
                    }
                }
            )
        }
    }
}
