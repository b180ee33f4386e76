package com.zenbefen.rct.auth.presentation.ui.screen.navigation

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

// URL-encodes values that contain query delimiters; a null value falls back to the route placeholder.
fun encodeValue(data: String?, path: String): String {
    var data1 = data
    if (data1 != null) {
        if (
            data1.contains("#")
            || data1.contains("?")
            || data1.contains("&")
        ) {
            // Only values containing #, ? or & are encoded; any other value, including one with
            // spaces or slashes, is returned unchanged.
            data1 = URLEncoder.encode(data1, StandardCharsets.UTF_8.toString())
        }
        return data1
    }
    return path
}
