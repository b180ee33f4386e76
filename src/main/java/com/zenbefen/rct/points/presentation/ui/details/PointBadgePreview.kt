/*
 * Renders the badge screen in the app theme for the IDE preview, compiled into a JVM class named
 * PointBadgeActivityKt.
 */
@file:JvmName("PointBadgeActivityKt")

package com.zenbefen.rct.points.presentation.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.ui.theme.RCTTheme

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    RCTTheme {
        PointBadgeScreen()
    }
}
