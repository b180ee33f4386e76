/*
 * Holds the app-wide language code, starting at "bn", and prints every assignment.
 */
package com.zenbefen.rct.ui.theme.language_helper

import kotlin.properties.Delegates

var lanCode: String by Delegates.observable("bn") { _, _, newValue ->
    println("Language code changed to $newValue")
}
