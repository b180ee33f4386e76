package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class SelectClassAction(
    private val focusManager : FocusManager,
    private val classData : List<ClassData>,
    private val className : MutableState<String>,
    private val isShowingClass: MutableState<Boolean>,
    private val isProfileUpdated : MutableState<Boolean>
) : (ClassData, Int) -> Unit
{
    // i must be datA's position in classData: the name comes from datA but the flag is set on
    // classData[i].
    override fun invoke(datA: ClassData, i : Int) {
        className.value = datA.className
        isShowingClass.value = false
        focusManager.clearFocus()
        // Every flag is cleared first so exactly one entry ends up selected.
        classData.forEach {
            it.isSelected = false
        }
        isProfileUpdated.value = true
        classData[i].isSelected = true
    }
}
