/*
 * Composes the profile header inside a lazy list item: an 80dp tappable avatar with an edit badge
 * and, while isShowingProfilePic is true, a bordered panel with a three-column grid for picking
 * from profileImgList. The click handler receives isShowingProfilePic, and the grid content
 * receives profilePic, isShowingProfilePic and isProfileUpdated. These caller-owned MutableState
 * holders are therefore how this header and its caller communicate.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R

class ProfileHeaderItem(
    private val haptic: HapticFeedback,
    private val keyboardController: SoftwareKeyboardController?,
    private val changeProfileImg: () -> Unit,
    private val isShowingProfilePic: MutableState<Boolean>,
    private val profilePic: MutableState<String>,
    private val profileImgList: List<String>,
    private val isProfileUpdated: MutableState<Boolean>
) {
    /**
     * Runs in the item's LazyItemScope, so it is meant to be called from a lazy list item block; a
     * new click handler is built on each recomposition.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) = scope.run {
        //profile image
        Box(
            modifier = Modifier
                .size(80.dp)
                .clickable(
                    onClick = ProfileImageClickHandler(haptic, keyboardController, changeProfileImg, isShowingProfilePic)
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // A 40dp corner radius is half the 80dp box, so the card renders as a circle; its
            // content comes from ProfileImageContent given profilePic.
            Card(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(40.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp
                ),
                content =
                    ProfileImageContent(profilePic = profilePic)
            )

            // Declared after the card, so the 24dp edit badge draws on top of it at the
            // bottom-right corner.
            Image(
                painter = painterResource(id = R.drawable.ic_edit_circular),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(24.dp)
            )
        }

        // Reading the state during composition makes the picker appear or vanish on recomposition
        // whenever isShowingProfilePic changes.
        if (isShowingProfilePic.value) {
            Spacer(modifier = Modifier.height(4.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_arrow_up),
                contentDescription = "",
            )
            // The -8dp offset pulls the panel up toward the arrow; clipping before border and
            // background keeps both inside the 12dp rounded corners.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .offset(y = (-8).dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(
                        2.dp,
                        Color(0xFF3B3467),
                        RoundedCornerShape(12.dp)
                    )
                    .background(Color(0xFF181442)),
                contentAlignment = Alignment.TopStart
            ) {


                // heightIn caps the grid at 350dp so a vertically scrolling grid nested in the
                // lazy list gets a finite height; at least 300dp is reserved even for few images.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(
                            min = 300.dp,
                            max = 350.dp
                        ),
                    state = rememberLazyGridState(),
                    content = ProfilePicGridContent(
                        profileImgList,
                        profilePic,
                        isShowingProfilePic,
                        isProfileUpdated
                    )
                )
            }

        }


    }
}
