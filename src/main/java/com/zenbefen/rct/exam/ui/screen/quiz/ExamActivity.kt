/*
 * Hosts the exam screen by reading the slug, product id and time limit from the launching intent
 * and passing them to ExamScreen inside the app theme.
 */
package com.zenbefen.rct.exam.ui.screen.quiz

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExamActivity : Hilt_ExamActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            RCTTheme {
                val slug = intent?.getStringExtra("slug")
                val productId = intent?.getStringExtra("productId")
                // A missing time extra yields 0, so time is null only when the activity has no
                // intent.
                val time = intent?.getIntExtra("time", 0)
                ExamScreen(slug, time, productId)
            }
        }
    }
}
