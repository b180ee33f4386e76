/*
 * Builds the home screen's Compose UI when the activity is created: edge-to-edge drawing is turned
 * on, then the app theme wraps a transparent full-size Scaffold inset from the system bars, and
 * its content slot shows HomeScreen padded by the scaffold's inner padding and the navigation
 * bars.
 */
package com.zenbefen.rct.home.presentation.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because Hilt injects this activity's dependencies during super.onCreate.
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, and the Scaffold's systemBarsPadding below
        // keeps it out of them.
        enableEdgeToEdge()
        setContent {
            RCTTheme {
                Scaffold(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .fillMaxSize()
                        .systemBarsPadding(),
                    content = { innerPadding ->
                        // Replace with your content
                        HomeScreen(
                            modifier = Modifier
                                .padding(innerPadding)
                                .fillMaxSize()
                                .navigationBarsPadding()
                        )
                    }
                )
            }
        }
    }
}
