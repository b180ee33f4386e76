/*
 * Registers one lazy-list row per SchoolData entry, each drawn by a SchoolListItemContent wired to
 * the institute name, school picker visibility and profile-updated states.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class SchoolListBuilder(
    private val schoolData : List<SchoolData>,
    private val focusManager : FocusManager,
    private val instituteName : MutableState<String>,
    private val isShowingSchools: MutableState<Boolean>,
    private val isProfileUpdated: MutableState<Boolean>
): (LazyListScope) -> Unit
{
    override fun invoke(scope : LazyListScope)
    {
        // Unlike the class list, a new content object is built on every row call and invoked with
        // the item scope and index; the null key keys rows by position.
        scope.items(
            key = null,
            count = schoolData.size,
            itemContent = { index -> SchoolListItemContent(
                items = schoolData,
                focusManager = focusManager,
                schoolData = schoolData,
                instituteName = instituteName,
                isShowingSchools = isShowingSchools,
                isProfileUpdated = isProfileUpdated
            )(this, index) },
            contentType = SchoolListContentType(items = schoolData),
        )
    }
}
