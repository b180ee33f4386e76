package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

internal class ProfileViewTopImage(
    private val profilePic: MutableState<String>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
    ) {
        // Reads profilePic.value during composition, so setting a new link recomposes this and
        // loads the new image.
        AsyncImage(
            model = profilePic.value,
            contentDescription = "Top Image",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxSize()
        )
    }
}
