/*
 * Keeps an image and its description and draws them as a Material 3 icon whenever it is invoked
 * from composable code.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.update_password

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal class ChangePasswordViewPasswordIcon(
    private val image: ImageVector,
    private val description: String,
) {

    /**
     * The description becomes the icon's accessibility text.
     */
    @Composable
    operator fun invoke() =
        Icon(
            imageVector = image,
            contentDescription = description,
        )
}
