package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Card content that draws the avatar at profilePic.
 */
internal fun ProfileImageContent(
    profilePic: MutableState<String>,
): @Composable ColumnScope.() -> Unit = {
    // Reads profilePic.value during composition, so setting a new link recomposes this and
    // loads the new image.
    AsyncImage(
        model = profilePic.value,
        contentDescription = "Top Image",
        contentScale = ContentScale.FillWidth,
        modifier = Modifier.fillMaxSize()
    )
}
