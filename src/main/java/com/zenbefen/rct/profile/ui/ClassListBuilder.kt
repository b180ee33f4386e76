/*
 * Registers one lazy-list row per ClassData entry, each drawn by a single shared
 * ClassListItemContent wired to the class name, picker visibility and profile-updated states.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class ClassListBuilder(
    private val classData : List<ClassData>,
    private val focusManager : FocusManager,
    private val className : MutableState<String>,
    private val isShowingClass : MutableState<Boolean>,
    private val isProfileUpdated : MutableState<Boolean>
): (LazyListScope) -> Unit
{
    override fun invoke(scope : LazyListScope)
    {
        // The same list is passed as items and classData, so a row's index also addresses the
        // entry it selects.
        val content = ClassListItemContent(
            items = classData,
            focusManager = focusManager,
            classData = classData,
            className = className,
            isShowingClass = isShowingClass,
            isProfileUpdated = isProfileUpdated
        )
        // With a null key, rows are keyed by their position.
        scope.items(
            key = null,
            count = classData.size,
            itemContent = { index -> content.Content(index) },
            contentType = ClassListContentType(items = classData),
        )
    }
}
