package com.zenbefen.rct.base

/**
 * Sets App.instance to a new App with deviceId, for code that reads the device id.
 */
fun setApp(deviceId: String) {
    App.instance = App().also { it.deviceId = deviceId }
}
