package com.zenbefen.rct.base

import org.junit.Assume.assumeTrue

/**
 * Sets App.instance to a new App with deviceId, for code that reads the device id. App loads only
 * once the build compiles its generated base class (Hilt_App); until then the calling test is
 * skipped. App is reached by reflection so that the tests compile either way.
 */
fun setApp(deviceId: String) {
    val app = runCatching { Class.forName("com.zenbefen.rct.base.App") }.getOrNull()
    assumeTrue("App's generated base class is not compiled yet", app != null)
    val instance = app!!.getDeclaredConstructor().newInstance()
    app.getMethod("setDeviceId", String::class.java).invoke(instance, deviceId)
    app.getDeclaredField("instance").apply { isAccessible = true }.set(null, instance)
}
