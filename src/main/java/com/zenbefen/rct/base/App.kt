/*
 * Application class that, on start, exposes itself as a static instance, reads the Android ID,
 * installs MultiDex, opens the ObjectBox store and starts Clarity, in that order.
 */
package com.zenbefen.rct.base

import android.provider.Settings
import androidx.multidex.MultiDex
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.zenbefen.rct.base.db.model.MyObjectBox
import dagger.hilt.android.HiltAndroidApp
import io.objectbox.BoxStore

@HiltAndroidApp
class App : Hilt_App() {
    lateinit var boxStore: BoxStore
    var deviceId: String? = null
    override fun onCreate() {
        super.onCreate()
        instance = this
        deviceId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        MultiDex.install(this)
        initDatabase()
        clarity()
    }

    private fun clarity() {
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)
    }

    companion object {
        /**
         * Set only in onCreate, so reading it before then throws.
         */
        lateinit var instance: App
    }

    private fun initDatabase() {
        try {
            // On failure the exception is dropped and boxStore stays unassigned, so any later read
            // of it throws.
            boxStore = MyObjectBox.builder().androidContext(this).build()
        } catch (e: Exception) {
            // Do nothing
        }
    }
}
