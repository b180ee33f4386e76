/*
 * Fills a lazy list with a profile screen made of three items in a fixed order: a header, a
 * divider and a form. The class holds every value and state holder the screen needs. When it is
 * invoked on a LazyListScope, it hands each item the subset that item takes. Several state
 * objects, among them isProfileUpdated and profilePic, go to both header and form, as do the
 * haptic and keyboard handles, so both items read and write the same state.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Implements the function type (LazyListScope) -> Unit, so an instance can be passed wherever
 * lazy-list content is expected. keyboardController stays nullable and is passed on unchanged.
 */
internal class ProfileViewItems(
    private val haptic: HapticFeedback,
    private val keyboardController: SoftwareKeyboardController?,
    private val changeProfileImg: () -> Unit,
    private val isShowingProfilePic: MutableState<Boolean>,
    private val profilePic: MutableState<String>,
    private val profileImgList: List<String>,
    private val isProfileUpdated: MutableState<Boolean>,
    private val innerPadding: PaddingValues,
    private val onSave: (String, String, String, String, String) -> Unit,
    private val name: MutableState<String>,
    private val mobileNumber: MutableState<String>,
    private val schoolData: List<SchoolData>,
    private val instituteName: MutableState<String>,
    private val isShowingSchools: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val isShowingClass: MutableState<Boolean>,
    private val className: MutableState<String>,
    private val classData: List<ClassData>,
    private val day: MutableState<String>,
    private val monthNumber: MutableIntState,
    private val year: MutableState<String>,
    private val birthDay: MutableState<String>,
    private val isShowingMonths: MutableState<Boolean>,
    private val month: MutableState<String>,
    private val monthData: List<MonthData>
) : (LazyListScope) -> Unit {
    /**
     * Each scope.item call adds one list entry, so the order of these calls sets the display
     * order.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            // The value returned here is called at once with the LazyItemScope receiver of this
            // item block.
            ProfileHeaderItem(
                haptic,
                keyboardController,
                changeProfileImg,
                isShowingProfilePic,
                profilePic,
                profileImgList,
                isProfileUpdated,
            )(this)
        }
        scope.item { ProfileDivItem() }
        scope.item {
            // Gets the same profilePic state object as the header, next to the form field states
            // and the lists of schools, classes and months.
            ProfileFormItem(
                innerPadding,
                onSave,
                name,
                isProfileUpdated,
                mobileNumber,
                schoolData,
                instituteName,
                isShowingSchools,
                focusManager,
                haptic,
                keyboardController,
                isShowingClass,
                className,
                classData,
                day,
                monthNumber,
                year,
                birthDay,
                isShowingMonths,
                month,
                monthData,
                profilePic
            )
        }
    }
}
