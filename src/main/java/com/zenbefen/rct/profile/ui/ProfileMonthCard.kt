package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun MonthsGridCard(
    monthData: List<MonthData>,
    month: MutableState<String>,
    isShowingMonths: MutableState<Boolean>,
    monthNumber: MutableIntState,
    day: MutableState<String>,
    year: MutableState<String>,
    birthDay: MutableState<String>,
    isProfileUpdated: MutableState<Boolean>,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF181442),
        ),
        border = BorderStroke(2.5.dp, Color(0xFF3B3467))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val state = rememberLazyGridState()

            // The height range gives the lazy grid bounded height inside the Column, shown as two
            // fixed columns.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 380.dp, max = 420.dp),
                state = state,
            ) {
                itemsIndexed(monthData) { index, itemData ->
                    MonthUIItem(
                        data = itemData,
                        index = index,
                        onItemSelect = { selectedMonth, selectedIndex ->
                            monthData.forEachIndexed { monthIndex, monthItem ->
                                monthItem.isSelected = false
                                if (monthIndex == selectedIndex) { // Compare with the selected index
                                    monthItem.isSelected = true
                                    month.value = selectedMonth.month
                                    // Picking a month closes the month list.
                                    isShowingMonths.value = false
                                    // Month numbers are 1-based: index 0 gives 1, index 11 gives
                                    // 12.
                                    monthNumber.intValue = selectedIndex + 1
                                    if (day.value.isNotEmpty() && day.value.toInt() > monthNumber.intValue) {
                                        day.value = ""
                                    }
                                    // Stored as day-month-year without zero padding, e.g.
                                    // "15-3-2000"; an empty day yields "-3-2000".
                                    birthDay.value =
                                        "${day.value}-${monthNumber.intValue}-${year.value}"
                                    // Marks the form dirty so SaveProfileAction will send the
                                    // change.
                                    isProfileUpdated.value = true
                                }
                            }

                        })
                }
            }
        }
    }
}
