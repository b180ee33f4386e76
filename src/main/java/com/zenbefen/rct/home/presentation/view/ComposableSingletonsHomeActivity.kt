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
 * Suppressions keep the numbered field names. lambda3 renders lambda2, which uses lambda1 as its
 * content, and lambda5 uses lambda4.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsHomeActivity {
    // Scaffold content of the home activity
    @JvmField val lambda1: @Composable (PaddingValues) -> Unit =
        { innerPadding ->
                // Replace with your content
                HomeScreen(Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .navigationBarsPadding())
        }

    // Transparent full-screen scaffold of the home activity
    @JvmField val lambda2: @Composable () -> Unit =
            @Composable {
                // The background comes before systemBarsPadding, so the transparent background
                // also covers the area under the system bars.
                Scaffold(modifier = Modifier.background(Color.Transparent).fillMaxSize().systemBarsPadding(),
                    content = lambda1
                )
            }

    // Root content set by the home activity
    @JvmField val lambda3: @Composable () -> Unit =
        @Composable {
            // The theme wraps the whole scaffold so HomeScreen reads its values.
            RCTTheme {
                lambda2()
            }
        }

    // Scaffold content of the preview
    @JvmField val lambda4: @Composable (PaddingValues) -> Unit =
        { innerPadding ->
            HomeScreen(Modifier.fillMaxSize().padding(innerPadding))
        }

    // Scaffold of the preview
    @JvmField val lambda5: @Composable () -> Unit =
        @Composable {
            // Unlike lambda3, no RCTTheme or system-bar padding is applied here.
            Scaffold(content = lambda4)
        }
}
