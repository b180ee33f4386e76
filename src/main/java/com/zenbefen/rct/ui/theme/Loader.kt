/*
 * Shows a modal dialog whose logo pulses in size without end while something loads. An infinite
 * transition drives a float from 0 to 1 and back, and that value is fed straight into the image's
 * scale.
 */
package com.zenbefen.rct.ui.theme

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun LoadingDialog(isCancelable: Boolean) {

    val descLogoTransition = rememberInfiniteTransition("")
    // Each leg lasts 2000 ms and reverses at its end. The overshoot easing with tension 2 carries
    // the value past 1 before it settles, so the logo briefly grows beyond full size.
    val descLogoState by descLogoTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                delayMillis = 0,
                // Overshooting ease gives the logo a bouncy pulse
                easing = { fraction ->
                    OvershootInterpolator(2f).getInterpolation(fraction)
                }
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )
    // The dismiss callback is empty, so a back press, or an outside tap when isCancelable is true,
    // does not close the dialog itself. It closes only when the caller stops composing it.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = isCancelable
        )

    ) {
        Box(
            Modifier
                .size(120.dp)
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // At a scale of 0 the logo is invisible, so each cycle starts from nothing.
            Image(
                painterResource(com.zenbefen.rct.R.drawable.ic_astronaut_reading),
                contentDescription = "Logo",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 16.dp)
                    .scale(descLogoState),
            )

        }
    }

}
