/*
 * Utility functions for a video player. They hide or show the system bars for immersive
 * fullscreen, using a different API above and below Android R. They also format a seconds value as
 * clock text, map resolution keys to display labels and bitrate limits, and snap a speed value to
 * a preset step.
 */
package com.zenbefen.rct.player.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import java.util.Formatter

/**
 * For applying immersive full screen mode
 */
@Suppress("deprecation")
fun hideSystemBars(activity: Activity) {
    val window = activity.window
    // On API 30 and newer the WindowInsetsController is used, and a null controller means nothing
    // happens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.apply {
            hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            // A swipe reveals the bars only temporarily, so the screen stays immersive.
            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        // Older devices use the view flags instead, and IMMERSIVE_STICKY re-hides the bars after a
        // swipe.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}

@Suppress("deprecation")
fun showSystemBars(activity: Activity) {
    val window = activity.window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
    } else {
        // Setting the flags to 0 clears every flag set by hideSystemBars.
        window.decorView.systemUiVisibility = 0
    }
}

fun getTimeFromLongValue(value: Float): String {

    // Fractional seconds are truncated, so 3725.9 gives 1 h, 2 min and 5 s, formatted as
    // "01:02:05", while 125 gives "02:05".
    val totalSeconds = value.toInt()
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val secs = totalSeconds % 60

    return if (hours > 0) {
        Formatter().format("%02d:%02d:%02d", hours, minutes, secs).toString()
    } else {
        Formatter().format("%02d:%02d", minutes, secs).toString()
    }
}

fun getResolutionText(resolution: String): String {
    val titles = listOf(
        "HD \u09ad\u09bf\u09a1\u09bf\u0993 \u0995\u09cb\u09df\u09be\u09b2\u09bf\u099f\u09bf 1080p",
        "HD \u09ad\u09bf\u09a1\u09bf\u0993 \u0995\u09cb\u09df\u09be\u09b2\u09bf\u099f\u09bf 720p",
        "\u09a1\u09c7\u099f\u09be \u09b8\u09c7\u09ad\u09be\u09b0"
    )
    // Any resolution key that is not listed falls back to the 540p label.
    return when (resolution) {
        "1080p" -> titles[0]
        "720p" -> titles[1]
        "540p" -> titles[2]
        else -> titles[2]
    }
}


//map to set specific bitrate based on resolution
val resolutionToBitrateMap = mapOf(
    "540p" to 1_200_000,    // 1.2Mbps for 540p
    "720p" to 2_500_000,    // 2.5Mbps for 720p
    "1080p" to 5_000_000    // 5Mbps for 1080p
)

//map to set specific minimum bitrate based on resolution for adaptive streaming
val resolutionToMinBitrateMap = mapOf(
    "540p" to 700_000,     // Minimum 700Kbps for 540p
    "720p" to 1_200_000,   // Minimum 1.2Mbps for 720p
    "1080p" to 2_500_000   // Minimum 2.5Mbps for 1080p
)


fun getPlaybackSpeedChange(value: Float): Float {
    // A value that falls in a gap between ranges, such as 1.705, or above 2.0, is returned
    // unchanged, while 1.8 snaps to 2.0.
    return when (value) {
        in 1.71..2.0 -> 2.0f
        in 1.42..1.7 -> 1.5f
        in 1.3..1.41 -> 1.25f
        in 0.91..1.2 -> 1.0f
        in 0.6..0.90 -> 0.75f
        in 0.0..0.59 -> 0.5f
        else -> value
    }
}
