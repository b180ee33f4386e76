/*
 * Item body for a lazy school list: takes the school at index from items and renders it through
 * SchoolUIItem with a SchoolSelectHandler. items supplies what is shown, while the handler gets
 * schoolData and the shared states, so a selection updates instituteName, isShowingSchools and
 * isProfileUpdated.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class SchoolListItemContent(
    private val items: List<SchoolData>,
    private val focusManager: FocusManager,
    private val schoolData: List<SchoolData>,
    private val instituteName: MutableState<String>,
    private val isShowingSchools: MutableState<Boolean>,
    private val isProfileUpdated: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = scope.run {
        with(index, items::get).run {
            SchoolUIItem(this, index, SchoolSelectHandler(focusManager, schoolData, instituteName, isShowingSchools, isProfileUpdated))
        }
    }
}
