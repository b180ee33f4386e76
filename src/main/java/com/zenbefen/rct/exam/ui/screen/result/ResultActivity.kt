/*
 * Shows an exam result by reading session, slug, score, time taken and pass flag from the
 * launching intent and passing them to ResultScreen inside the app theme.
 */
package com.zenbefen.rct.exam.ui.screen.result

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResultActivity : Hilt_ResultActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            RCTTheme {
                val session = intent?.getStringExtra("session")
                // The token extra is read but not passed on to the screen
                val token = intent?.getStringExtra("token")
                val slug = intent?.getStringExtra("slug")
                // Score arrives as a string extra and is passed on unparsed.
                val score = intent?.getStringExtra("score")
                // Missing extras fall back to 0 and false; these values are nullable only because
                // intent is read with a safe call.
                val timeTaken = intent?.getIntExtra("timeTaken", 0)
                val isPassed = intent?.getBooleanExtra("isPassed", false)
                ResultScreen(slug, session, score, timeTaken, isPassed)
            }
        }
    }
}
