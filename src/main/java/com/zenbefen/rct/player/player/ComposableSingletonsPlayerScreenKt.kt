package com.zenbefen.rct.player.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zenbefen.rct.R

/* compiled from: PlayerScreen.kt */
object ComposableSingletonsPlayerScreenKt {

    // Back navigation icon
    internal var lambda_1: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.White)
    }

    // Homework icon
    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_player_home_work),
            contentDescription = "homework",
            tint = Color.White
        )
    }

    // Settings icon
    internal var lambda_3: @Composable () -> Unit = {
        Icon(Icons.Default.Settings, contentDescription = "Settings", tint = Color.White)
    }
}
