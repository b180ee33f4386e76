/*
 * Shows the content library Compose screen in a Hilt-injected, edge-to-edge activity under the app
 * theme, passing it path and bucket ids from the launching intent.
 */
package com.zenbefen.rct.library.presentation.ui.screen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.library.presentation.ui.screen.content_library.ContentLibraryScreen
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContentLibraryActivity : Hilt_ContentLibraryActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            RCTTheme {
                // Reads the extra keys "pathId" and "bucketId", unlike the "path" key
                // HomeWorkActivity uses; a missing extra arrives as null.
                ContentLibraryScreen(
                    path = intent?.getStringExtra("pathId"),
                    bucketId = intent?.getStringExtra("bucketId")
                )
            }
        }
    }
}

@Preview
@Composable
fun LibraryPreview() {
    RCTTheme {
        // Nulls mirror a launch without extras.
        ContentLibraryScreen(null, null)
    }
}
