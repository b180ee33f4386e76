package com.zenbefen.rct

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenbefen.rct.auth.data.dto.password_login.LoginData
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.db.cache.UserDbManager
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.db.utils.UserMapper
import com.zenbefen.rct.base.di.AUTH_BASE_URL
import com.zenbefen.rct.base.di.BASE_URL
import com.zenbefen.rct.base.utils.PreferencesManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import stubs.backend.Backend
import java.io.File

/**
 * Runs the app as Android would under Robolectric: the backend stand-in (stubs/backend), started
 * once, with the settings that point the app at it (set before the app reads its base URLs), the
 * launcher's intent from the manifest, and what a person sees: the visible texts and screenshots.
 */
object AppRun {
    val backend: Backend = Backend.start(0).also {
        System.setProperty("rct.backend", it.url())
        System.setProperty("rct.probe", "127.0.0.1:${it.port()}")
    }

    /**
     * Leaves the app as a password login does (job 3): the user stored by the app's own mapper and
     * database, its RCT session joined, and the "login" preference set; the next start opens Home.
     * The stand-in starts again from its seed, whatever earlier tests did.
     */
    fun logIn(phone: String, password: String): UserData {
        backend.reseed()
        val login = call(AUTH_BASE_URL + "v1/login", null, """{"username":"+88$phone","loginType":"phone","password":"$password"}""")
        val data = Gson().fromJson(login.getAsJsonObject("data"), LoginData::class.java)
        val join = call(BASE_URL + "join", "Bearer " + data.token.access_token, "{}")
        val user = UserMapper.mapToUser(data, join.getAsJsonObject("data").get("session_token").asString)
        UserDbManager(App.instance.boxStore.boxFor(UserData::class.java)).saveUser(user)
        PreferencesManager(App.instance).saveData("login", true)
        return user
    }

    private fun call(url: String, authorization: String?, body: String): JsonObject {
        val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType()))
        authorization?.let { request.header("Authorization", it) }
        OkHttpClient().newCall(request.build()).execute().use {
            check(it.isSuccessful) { "$url: ${it.code}" }
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    fun launcherIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /**
     * Robolectric only records the activities that the app starts: this waits for the next one
     * and starts it, as Android would. Waiting idles the main looper, where replies from the
     * network arrive.
     */
    fun nextActivity(rule: ComposeTestRule): ActivityScenario<Activity> {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        rule.waitUntil(10_000) { rule.waitForIdle(); app.peekNextStartedActivity() != null }
        return ActivityScenario.launch(app.nextStartedActivity)
    }

    fun resumedActivity(): Activity? =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull()

    /** The texts of every Compose root on screen, dialogs included, in drawing order. */
    fun visibleTexts(rule: ComposeTestRule): List<String> =
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes(atLeastOneRootRequired = false)
            .flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap { texts(it) }

    /** The WebView an activity shows, with what Robolectric recorded of its loads. */
    fun webView(activity: Activity): ShadowWebView {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return shadowOf(find(activity.window.decorView)!!)
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
