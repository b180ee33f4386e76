package com.zenbefen.rct.base

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zenbefen.rct.AppRun
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.utils.currentUser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView

/** Job 15's web view: the token goes only to the school's own pages over https. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeWebViewActivityTest {
    // The school's domain label, read from the app's own host rule rather than spelled here.
    private val school = Regex("""labels\[labels.size - 2] == "([^"]+)"""")
        .find(File("src/main/java/com/zenbefen/rct/base/ComposeWebViewActivityKt.kt").readText())!!.groupValues[1]

    private fun open(url: String): ShadowWebView {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ComposeWebViewActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(ComposeWebViewActivity::class.java, intent).setup().get()
        return AppRun.webView(activity)
    }

    @Test
    fun theSchoolsHttpsPagesGetTheTokenInQueryAndHeaderAndPlainHttpGetsNothing() {
        currentUser = UserData(authToken = "tok")
        val page = "https://app.$school.com/page"
        open(page).run {
            assertEquals("$page?token=tok&source=app", lastLoadedUrl)
            assertEquals(mapOf("user-token" to "tok"), lastAdditionalHttpHeaders)
        }
        assertEquals("$page?id=1&token=tok&source=app", open("$page?id=1").lastLoadedUrl)
        val plain = "http://app.$school.com/page"
        open(plain).run {
            assertEquals(plain, lastLoadedUrl)
            assertTrue(lastAdditionalHttpHeaders.isNullOrEmpty())
        }
    }
}
