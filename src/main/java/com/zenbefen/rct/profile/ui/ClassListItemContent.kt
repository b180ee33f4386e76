/*
 * Draws one class row from its index, handing ClassUIItem the entry, its position and a selection
 * action bound to the shared states.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class ClassListItemContent(
    private val items : List<ClassData>,
    private val focusManager : FocusManager,
    private val classData : List<ClassData>,
    private val className : MutableState<String>,
    private val isShowingClass : MutableState<Boolean>,
    private val isProfileUpdated : MutableState<Boolean>
)
{
    @Composable
    fun Content(index : Int)
    {
        val item = items[index]
        // A fresh SelectClassAction is made on each composition; the index matters because the
        // action flags classData[index].
        ClassUIItem(
            item,
            index,
            SelectClassAction(focusManager, classData, className, isShowingClass, isProfileUpdated)
        )
    }
}
