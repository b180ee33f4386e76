/*
 * Shows the point badge screen in its own activity. On creation it draws edge to edge and sets
 * PointBadgeScreen, wrapped in the app theme, as its content.
 */
package com.zenbefen.rct.points.presentation.ui.details

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so that the hiltViewModel calls inside the screen can resolve their view
 * models.
 */
@AndroidEntryPoint
class PointBadgeActivity : Hilt_PointBadgeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            RCTTheme {
                PointBadgeScreen()
            }
        }
    }
}
