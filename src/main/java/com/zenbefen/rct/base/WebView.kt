/*
 * Compose screen that hosts an Android WebView, shows a progress bar while the first page loads
 * and maps the back button to page history. The view is built once in the AndroidView factory,
 * which configures settings, wires the two clients to remembered progress and loading state, and
 * loads the URL. For https hosts under 10minuteschool.com it adds the current user's auth token as
 * query parameters and as a request header. Back presses walk the WebView history and finish the
 * hosting Activity once no history is left.
 */
package com.zenbefen.rct.base

import android.app.Activity
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zenbefen.rct.base.utils.currentUser

@Composable
fun WebView(url: String) {
    val context = LocalContext.current
    // Remembered state, so it outlives recompositions. Only the factory assigns it, so the back
    // handler can reach the created view.
    var currentWebView: WebView? by remember { mutableStateOf(null) }
    // Percent from 0 to 100, reported by the chrome client; a value of 40 becomes a bar fill of
    // 0.4.
    var progress by remember { mutableIntStateOf(0) }
    // Cleared by whichever fires first, page finish or progress 100; nothing sets it back, so the
    // bar is shown only until the first page completes.
    var isLoading by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isLoading) {
            LinearProgressIndicator(
                progress = { progress / 100f },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
            )
        }

        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.apply {
                        javaScriptEnabled = true
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        domStorageEnabled = true
                        databaseEnabled = true
                        javaScriptCanOpenWindowsAutomatically = true
                        setSupportMultipleWindows(false)
                        setSupportZoom(false)
                        builtInZoomControls = false
                        displayZoomControls = false
                        defaultTextEncodingName = "utf-8"
                        loadsImagesAutomatically = true
                        mixedContentMode =
                            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // Allow both HTTP and HTTPS
                    }

                    // These callbacks write remembered Compose state, and those writes trigger the
                    // recomposition that hides the bar.
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            isLoading = false
                        }
                    }

                    webChromeClient = object : WebChromeClient() {
                        override fun onProgressChanged(view: WebView?, newProgress: Int) {
                            progress = newProgress
                            if (progress == 100) {
                                isLoading = false
                            }
                        }
                    }

                    var finalUrl = url
                    val parsedUri = Uri.parse(finalUrl)
                    val isSchoolUrl = isSchoolHost(parsedUri)
                    if (isSchoolUrl) {
                        if (parsedUri.query?.isNotEmpty() == true) {
                            finalUrl += "&token=${currentUser.authToken}&source=app"
                        } else
                            finalUrl += "?token=${currentUser.authToken}&source=app"
                    }
                    if (isSchoolUrl) {
                        // School hosts get the token twice, in the URL and in the user-token
                        // header, and the header applies only to this first request.
                        loadUrl(
                            finalUrl, mapOf(
                                "user-token" to currentUser.authToken
                            )
                        )
                    } else {
                        loadUrl(finalUrl)
                    }
                    currentWebView = this
                }
            }
        )

        // Handle back navigation
        BackHandler(enabled = true) {
            // A null view, before the factory has run, counts as having no history.
            val canGoBack = currentWebView?.canGoBack() ?: false
            if (canGoBack) {
                currentWebView?.goBack()
            } else {
                (context as Activity).finish() // Close the activity if can't go back
            }
        }
    }


}

/**
 * Accepts only https URLs that have a host, so http or hostless URIs return false and get no
 * token.
 */
private fun isSchoolHost(uri: Uri): Boolean {
    if (!"https".equals(uri.scheme, ignoreCase = true)) return false
    val labels = uri.host?.lowercase()?.split('.') ?: return false
    // The last two host labels must match. "app.10minuteschool.com" and "10minuteschool.com"
    // match, while "10minuteschool.com.example.org" and "10minuteschool.org" do not.
    return labels.size >= 2 && labels[labels.size - 2] == "10minuteschool" && labels.last() == "com"
}

/**
 * Renders WebView with a fixed YouTube URL.
 */
@Composable
fun DefaultPreview() {
    WebView(url = "https://www.youtube.com/")
}
