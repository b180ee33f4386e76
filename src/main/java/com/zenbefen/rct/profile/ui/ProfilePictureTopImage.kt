package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Draws logo, fixed at construction, scaled to the column's full width; the ColumnScope receiver
 * is not used.
 */
internal class ProfilePictureTopImage(
    private val logo: String,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
    ) {
        AsyncImage(
            model = logo,
            contentDescription = "Top Image",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxSize()
        )
    }
}
