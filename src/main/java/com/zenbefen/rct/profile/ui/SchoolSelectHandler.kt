/*
 * Selection callback for a school row: copies the chosen school's name into instituteName, closes
 * the list, clears focus and marks the profile updated.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class SchoolSelectHandler(
    private val focusManager: FocusManager,
    private val schoolData: List<SchoolData>,
    private val instituteName: MutableState<String>,
    private val isShowingSchools: MutableState<Boolean>,
    private val isProfileUpdated: MutableState<Boolean>
) : (Int, SchoolData) -> Unit {
    override fun invoke(index: Int, data: SchoolData) {
        instituteName.value = data.schoolName
        isShowingSchools.value = false
        focusManager.clearFocus()
        // Clearing every flag first and then setting schoolData[index] leaves exactly one school
        // selected; index must be valid for schoolData or the lookup throws.
        schoolData.forEach {
            it.isSelected = false
        }
        schoolData[index].isSelected = true
        isProfileUpdated.value = true
    }
}
