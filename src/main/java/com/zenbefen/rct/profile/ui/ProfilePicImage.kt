package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Draws logo scaled to the full width of its container.
 */
@Composable
internal fun ProfilePicImage(
    logo: String,
) {
    AsyncImage(
        model = logo,
        contentDescription = "Top Image",
        contentScale = ContentScale.FillWidth,
        modifier = Modifier.fillMaxSize()
    )
}
