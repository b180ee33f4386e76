/*
 * Hosts the exam overview Compose screen, which takes four string extras from the launching
 * intent, and declares a themed preview that needs no intent.
 */
package com.zenbefen.rct.exam.ui.screen.overview

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExamOverviewActivity : Hilt_ExamOverviewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            RCTTheme {
                // Arguments are positional (examId, productId, path, bucketId), and a missing
                // extra or intent becomes an empty string rather than null.
                ExamOverviewScreen(
                    intent?.getStringExtra("examId") ?: "",
                    intent?.getStringExtra("productId") ?: "",
                    intent?.getStringExtra("path") ?: "",
                    intent?.getStringExtra("bucketId") ?: ""
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    RCTTheme {
        ExamOverviewPreviewContent.placeholderScreen()
    }
}
