/*
 * Wraps Compose content in a Material 3 theme and exposes app dimensions through a composition
 * local. RCTTheme() picks a colour scheme, styles the system bars on every composition, then
 * applies MaterialTheme with the shared Typography.
 */
package com.zenbefen.rct.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.zenbefen.rct.base.Dimensions
import com.zenbefen.rct.base.normalDimensions

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80
)

private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

/**
 * Static local defaulting to normalDimensions; reads get that value unless an enclosing provider
 * supplies another.
 */
internal val LocalAppDimens = staticCompositionLocalOf { normalDimensions }

@Composable
fun RCTTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Dynamic colour needs Android 12 (API S) or later; on older devices dynamicColor is
        // ignored.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val systemUiController = rememberSystemUiController()
    // Same bar colour in light, dark and dynamic modes; it does not follow the chosen scheme.
    val systemBarColor = Color(0xFF311369)
    // Dark status bar icons only on a light bar colour
    systemUiController.setStatusBarColor(systemBarColor, systemBarColor.luminance() > 0.5f)
    systemUiController.setNavigationBarColor(Color.Black, false)
    systemUiController.isSystemBarsVisible = true
    // Order matters: showing all bars and then hiding the navigation bar keeps the status bar
    // visible; swapping these lines would show the navigation bar again.
    systemUiController.isNavigationBarVisible = false
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}

object RCTTheme {

    /**
     * Readable only from composable code, since it reads the composition local.
     */
    val dimensions: Dimensions
        @Composable
        get() = LocalAppDimens.current
}
