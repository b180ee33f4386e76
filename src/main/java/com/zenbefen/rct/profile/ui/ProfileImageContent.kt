package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Card content that draws the avatar at profilePic.
 */
internal fun ProfileImageContent(
    profilePic: MutableState<String>,
): @Composable ColumnScope.() -> Unit = {
    // Reads profilePic.value during composition, so setting a new link recomposes this and
    // loads the new image.
    ProfilePicImage(profilePic.value)
}
