/*
 * Hosts the exam solution screen: the activity turns on edge-to-edge drawing and passes its
 * "session" and "slug" intent extras, either of which may be null, to SolutionScreen inside the
 * app theme.
 */
package com.zenbefen.rct.exam.ui.screen.solution

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SolutionActivity : Hilt_SolutionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            RCTTheme {
                SolutionScreen(intent?.getStringExtra("session"),intent?.getStringExtra("slug"))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    RCTTheme {
        // Empty strings let the preview render without any intent extras.
        SolutionScreen("","")
    }
}
