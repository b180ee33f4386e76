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
    // index must be data's position in classData: the name comes from data but the flag is set on
    // classData[index].
    override fun invoke(data: ClassData, index : Int) {
        className.value = data.className
        isShowingClass.value = false
        focusManager.clearFocus()
        // Every flag is cleared first so exactly one entry ends up selected.
        classData.forEach {
            it.isSelected = false
        }
        isProfileUpdated.value = true
        classData[index].isSelected = true
    }
}
