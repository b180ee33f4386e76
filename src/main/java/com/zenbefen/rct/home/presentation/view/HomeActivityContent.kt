package com.zenbefen.rct.home.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zenbefen.rct.ui.theme.RCTTheme

/**
 * rootContent renders scaffold, which uses scaffoldContent as its content, and previewScaffold
 * uses previewScaffoldContent.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object HomeActivityContent {
    // Scaffold content of the home activity
    @JvmField val scaffoldContent: @Composable (PaddingValues) -> Unit =
        { innerPadding ->
                // Replace with your content
                HomeScreen(Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .navigationBarsPadding())
        }

    // Transparent full-screen scaffold of the home activity
    @JvmField val scaffold: @Composable () -> Unit =
            @Composable {
                // The background comes before systemBarsPadding, so the transparent background
                // also covers the area under the system bars.
                Scaffold(modifier = Modifier.background(Color.Transparent).fillMaxSize().systemBarsPadding(),
                    content = scaffoldContent
                )
            }

    // Root content set by the home activity
    @JvmField val rootContent: @Composable () -> Unit =
        @Composable {
            // The theme wraps the whole scaffold so HomeScreen reads its values.
            RCTTheme {
                scaffold()
            }
        }

    // Scaffold content of the preview
    @JvmField val previewScaffoldContent: @Composable (PaddingValues) -> Unit =
        { innerPadding ->
            HomeScreen(Modifier.fillMaxSize().padding(innerPadding))
        }

    // Scaffold of the preview
    @JvmField val previewScaffold: @Composable () -> Unit =
        @Composable {
            // Unlike rootContent, no RCTTheme or system-bar padding is applied here.
            Scaffold(content = previewScaffoldContent)
        }
}
