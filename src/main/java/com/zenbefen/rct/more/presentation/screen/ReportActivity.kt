/*
 * A Hilt-injected activity draws edge to edge and shows ReportScreen inside the app theme, while a
 * preview composable renders the same screen for the IDE.
 */
package com.zenbefen.rct.more.presentation.screen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the screen's content draw behind the status and navigation bars.
        enableEdgeToEdge()
        setContent {
            RCTTheme {
                ReportScreen()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    RCTTheme {
        ReportScreen()
    }
}
