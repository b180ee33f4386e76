/*
 * Shows HomeScreen in the Compose tooling preview, inside the app theme and a plain Scaffold,
 * without the activity's edge-to-edge setup or system-bar padding.
 */
package com.zenbefen.rct.home.presentation.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.ui.theme.RCTTheme

@Preview
@Composable
fun DefaultPreview() {
    RCTTheme {
        // Padding comes after fillMaxSize, so the screen fills the preview and is then inset.
        Scaffold(content = { innerPadding ->
            // Replace with your content
            HomeScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            )
        })
    }
}
