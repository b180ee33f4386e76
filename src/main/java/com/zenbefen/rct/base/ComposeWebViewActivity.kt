/*
 * Activity whose whole UI is the WebView composable, loading the "url" intent extra, or a fixed
 * YouTube address when that extra is absent.
 */
package com.zenbefen.rct.base

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class ComposeWebViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val url = intent?.getStringExtra("url") ?: "https://www.youtube.com/"
            WebView(url = url)
        }
    }
}
