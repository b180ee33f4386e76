/*
 * Starts the profile screen inside RCTTheme from a Hilt-injected activity and gives a preview that
 * renders the same themed screen.
 */
package com.zenbefen.rct.profile.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars before setContent supplies it.
        enableEdgeToEdge()
        setContent {
            RCTTheme {
                ProfileScreen()
            }
        }
    }
}

/**
 * Shows the screen with a background in the IDE preview, using the same theme as the activity.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    RCTTheme {
        ProfileScreen()
    }
}
