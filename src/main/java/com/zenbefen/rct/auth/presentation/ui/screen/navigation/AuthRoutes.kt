package com.zenbefen.rct.auth.presentation.ui.screen.navigation

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

// URL-encodes values that contain query delimiters; a null value falls back to the route placeholder.
fun encodeValue(data: String?, path: String): String {
    var value = data
    if (value != null) {
        if (
            value.contains("#")
            || value.contains("?")
            || value.contains("&")
        ) {
            // Only values containing #, ? or & are encoded; any other value, including one with
            // spaces or slashes, is returned unchanged.
            value = URLEncoder.encode(value, StandardCharsets.UTF_8.toString())
        }
        return value
    }
    return path
}
