/*
 * Defines shared white-tinted icon content for the player screen's top and side controls. Each
 * icon is a composable lambda held in a field, so callers invoke it where the icon should appear.
 */
package com.zenbefen.rct.player.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zenbefen.rct.R

/**
 * Every field is an internal var, so code in this module can replace an icon by reassigning it.
 */
object PlayerScreenIcons {

    // Back navigation icon
    internal var backIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.White)
    }

    // Homework icon
    internal var homeWorkIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_player_home_work),
            contentDescription = "homework",
            tint = Color.White
        )
    }

    // Settings icon
    internal var settingsIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Settings, contentDescription = "Settings", tint = Color.White)
    }
}
