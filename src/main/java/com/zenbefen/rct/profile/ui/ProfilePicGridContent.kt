/*
 * Fills a lazy grid with one picture item per list string, passing each the currently chosen
 * picture. Choosing one hides the picker, stores it as the chosen picture and sets the updated
 * flag when it differs from the current user's picture link; that flag is never cleared here.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.zenbefen.rct.base.utils.currentUser

internal class ProfilePicGridContent(
    private val profileImgList: List<String>,
    private val profilePic: MutableState<String>,
    private val isShowingProfilePic: MutableState<Boolean>,
    private val isProfileUpdated: MutableState<Boolean>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(profileImgList.size) { index ->
            val item = profileImgList[index]
            val currentPic = profilePic.value
            // Remembered so each grid item keeps one handler across recompositions.
            val onLogoSelected = remember<(Int, String) -> Unit> {
                { _, logo ->
                    isShowingProfilePic.value = false
                    profilePic.value = logo
                    if (profilePic.value != currentUser.dpLink) {
                        isProfileUpdated.value = true
                    }
                }
            }
            ProfilePictureUIItem(
                index,
                item,
                currentPic,
                onLogoSelected
            )
        }
    }
}
