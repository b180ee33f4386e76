/*
 * Draws a black 16:9 panel with a round 68dp button at its centre, showing a white spinner while
 * loading and a white play icon otherwise. Tapping the button calls onPlay with true. The button's
 * drawn scale animates to 1.0 while loading and to 0.9 when idle.
 */
package com.zenbefen.rct.player.view_component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R

/**
 * isLoading both picks the button's content and sets the animation target, so changing it alone
 * switches the view.
 */
@Composable
fun IdleStateView(
    thumbnail : String = "",
    isLoading : Boolean = false,
    onPlay : (Boolean) -> Unit
) {
    // Scale of the play button: full size while loading, slightly smaller when idle
    val alpha by animateFloatAsState(
        targetValue = if (isLoading) 1.0f else 0.9f, label = ""
    )

    // Height follows from width through the 16:9 ratio: a 360dp-wide panel is 202.5dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // Remembered so the same interaction source is kept across recompositions; with indication
        // set to null, taps draw no ripple.
        val source = remember {
            MutableInteractionSource()
        }

        // graphicsLayer scales only the drawing, around the centre, and leaves the 68dp layout
        // size unchanged, so at 0.9 the button is drawn about 61.2dp wide; the 34dp corner radius
        // is half of 68, which makes it a circle.
        Box(
            modifier = Modifier
                .graphicsLayer(
                    scaleX = alpha,
                    scaleY = alpha
                )
                .size(68.dp)
                .clip(RoundedCornerShape(34.dp))
                .clickable(interactionSource = source, indication = null, onClick = {
                    onPlay(true)
                }),
            contentAlignment = Alignment.Center
        ) {
            // The click handler stays active here, so a tap during loading still calls
            // onPlay(true).
            if (isLoading) {
                CircularProgressIndicator(color = Color.White)
            } else {
            // Play icon
            Icon(
                painter = painterResource(R.drawable.ic_play),
                contentDescription = "Play/Pause",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(68.dp),
                tint = Color.White,


            )
        }
    }
    }
}

/**
 * Shows the idle state, with the play icon, in the IDE preview.
 */
@Composable
@Preview(showBackground = true)
fun PlayerScreenIdlePreview() {
    IdleStateView(
         thumbnail = "",
        isLoading = false,
        onPlay = {}
    )
}
