/*
 * Draws a bordered card holding a two-column, height-bounded grid of month entries, one
 * MonthUIItem per element of monthData. The card owns only the grid's scroll state. The month,
 * day, year, birthday and update-flag states all come from the caller and are handed unchanged to
 * SelectMonthAction, whose result becomes each item's selection callback.
 */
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

            // Remembered so the scroll position survives recomposition instead of jumping back to
            // the top.
            val state = rememberLazyGridState()

            // Two fixed columns give ceil(n / 2) rows, so 12 months make 6 rows; the height stays
            // between 380 and 420 dp, and any rows beyond that are reached by scrolling.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 380.dp, max = 420.dp),
                state = state,
            ) {
                // SelectMonthAction is evaluated once for each item every time that item composes,
                // and it gets the whole list rather than just itemData.
                itemsIndexed(monthData) { index, itemData ->
                    MonthUIItem(
                        data = itemData,
                        index = index,
                        // Padded day-month-year, as the day and year fields write it.
                        onItemSelect = SelectMonthAction(monthData, month, isShowingMonths, monthNumber, day, year, birthDay, isProfileUpdated)
                    )
                }
            }
        }
    }
}
