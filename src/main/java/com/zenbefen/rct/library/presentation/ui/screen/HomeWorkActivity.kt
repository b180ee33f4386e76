package com.zenbefen.rct.library.presentation.ui.screen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.library.presentation.ui.screen.home_work.HomeWorkScreen
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeWorkActivity : Hilt_HomeWorkActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            RCTTheme {
                // The path id is read from the "path" extra, so launchers must use the keys
                // "path" and "contentId"; a missing extra arrives as null.
                HomeWorkScreen(
                    path = intent?.getStringExtra("path"),
                    contentId = intent?.getStringExtra("contentId")
                )
            }
        }
    }
}

@Preview
@Composable
fun HomeWorkActivityPreview() {
    RCTTheme {
        // Renders with neither id, as when both extras are missing.
        HomeWorkScreen(null, null)
    }
}
