/*
 * Drives ComposeWebViewActivity under Robolectric by passing a url extra, then reads what its web
 * view loaded through a shadow obtained from AppRun. The school's domain label is pulled at run
 * time from WebView.kt's source with a regex, so the test follows that file's host rule.
 * Construction fails if the pattern stops matching.
 */
package com.zenbefen.rct.base

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.utils.currentUser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView

/** Job 15's web view: the token goes only to the school's own pages over https. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeWebViewActivityTest {
    // The school's domain label, read from the app's own host rule rather than spelled here.
    private val school = Regex("""labels\[labels.size - 2] == "([^"]+)"""")
        .find(File("src/main/java/com/zenbefen/rct/base/WebView.kt").readText())!!.groupValues[1]

    /**
     * Each call builds a fresh activity, so every url is loaded in its own web view.
     */
    private fun open(url: String): ShadowWebView = AppRun.webView(activity(url))

    private fun activity(url: String): ComposeWebViewActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ComposeWebViewActivity::class.java).putExtra("url", url)
        // setup() takes the activity through create, start and resume, so the url is already
        // loaded when the shadow is read.
        return Robolectric.buildActivity(ComposeWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun backGoesBackInThePageAfterTheLoadedPageRedrawsTheScreen() {
        val activity = activity("https://example.org/page")
        val web = AppRun.webView(activity)
        web.setCanGoBack(true)  // a link followed within the page
        // Progress 100 marks the page as loaded. The main looper is then idled so the resulting
        // redraw runs before back is pressed.
        web.webChromeClient!!.onProgressChanged(null, 100)  // loaded: the progress bar goes
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        // Back with page history goes back once inside the page and leaves the activity running.
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theSchoolsHttpsPagesGetTheTokenInQueryAndHeaderAndPlainHttpGetsNothing() {
        // currentUser is a shared global, and its auth token is what the activity appends.
        currentUser = UserData(authToken = "tok")
        val page = "https://app.$school.com/page"
        open(page).run {
            // The token and a source marker are added as query parameters, and the token is also
            // sent as a user-token header.
            assertEquals("$page?token=tok&source=app", lastLoadedUrl)
            assertEquals(mapOf("user-token" to "tok"), lastAdditionalHttpHeaders)
        }
        // An existing query is kept, and the added parameters follow it after &.
        assertEquals("$page?id=1&token=tok&source=app", open("$page?id=1").lastLoadedUrl)
        // Two pages load exactly as given with no extra headers: plain http on the school host,
        // and https on another top-level domain.
        listOf("http://app.$school.com/page", "https://app.$school.org/page").forEach { other ->
            open(other).run {
                assertEquals(other, lastLoadedUrl)
                assertTrue(lastAdditionalHttpHeaders.isNullOrEmpty())
            }
        }
    }
}
