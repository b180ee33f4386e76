/*
 * Checks that PreferencesManager stores the login flag so that a new instance on the same context
 * reads it back. It also checks that getData returns the caller's default when nothing is stored.
 */
package com.zenbefen.rct.base.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesManagerTest {
    @Test
    fun theLoginFlagIsKeptAcrossInstancesAndDefaultsWhenUnset() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(false, PreferencesManager(context).getData("login", false))
        PreferencesManager(context).saveData("login", true)
        // A separate instance sees the saved value, so it is kept in storage, not in the object.
        assertEquals(true, PreferencesManager(context).getData("login", false))
        PreferencesManager(context).saveData("login", false)
        // The default here is true, so reading false proves that false was stored rather than the
        // default returned.
        assertEquals(false, PreferencesManager(context).getData("login", true))
    }
}
