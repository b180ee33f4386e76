/*
 * Shows a splash screen that scales a logo up with an overshoot easing, then calls onTimeout.
 * SplashScreen keeps the scale in a remembered Animatable, so the value survives recomposition. A
 * LaunchedEffect runs the animation and then a delay, one after the other, so onTimeout fires
 * about 4000 ms after first composition. The layout stacks a logo, a second image and a spinner
 * over a full-screen background, and a preview supplies a no-op callback.
 */
package com.zenbefen.rct.auth.presentation.ui.screen

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    onTimeout: () -> Unit
){
    // Milliseconds, used both as the animation length and as the pause after it.
    val duration = 2000

    // scaleFactor is an Animatable with an initial value of 0f.

    val scaleFactor = remember { Animatable(0f) }



    // The key is a constant, so the effect starts once when the screen enters composition and
    // recomposition does not restart it; if the screen leaves composition first, the coroutine is
    // cancelled and onTimeout is never called.
    LaunchedEffect(true){
        // animateTo suspends until the scale reaches 1f; the OvershootInterpolator with tension 2f
        // pushes the scale above 1 before it settles, so the logo briefly grows past full size.
        scaleFactor.animateTo(


            targetValue = 1f,
            animationSpec = tween(


                durationMillis = duration,
                delayMillis = 0,
                easing = { fraction -> OvershootInterpolator(2f).getInterpolation(fraction)
                }
            )
        )
        // With duration 2000 this adds 2000 ms after the 2000 ms animation.
        delay(duration.toLong())
        onTimeout()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(R.drawable.app_background),
                contentScale = ContentScale.FillBounds
            )
        ,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top, // Stack items from the top
            horizontalAlignment = Alignment.CenterHorizontally, // Align items to the center horizontally
        ) {
            // This spacer and the one below have equal weight, so the two images sit midway
            // between the top and the spinner.
            Spacer(modifier = Modifier.weight(1f))
            // Logo image with scale animation
            Image(
                painter = painterResource(R.drawable.ic_learners_info_book),
                contentDescription = "Logo",
                modifier = Modifier
                    .size(200.dp) // Fixed size for the logo
                    .padding(bottom = 16.dp) // Add some padding at the bottom to separate the TARA image
                    .scale(scaleFactor.value) // Apply scale animation to the logo
            )

            // TARA image below the logo, wrapping its content
            Image(
                painter = painterResource(R.drawable.ic_tara),
                contentDescription = ""
            )

            Spacer(modifier = Modifier.weight(1f))

            // No progress value is passed, so the spinner is indeterminate.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(26.dp)
                    .size(40.dp)
                    .align(Alignment.CenterHorizontally),
                color = Color.White
            )
        }
    }
}

@Preview(name = "Splash Screen", showBackground = true, showSystemUi = true)
@Composable
fun SplashScreenPreview() {
    // You need to provide a mock implementation of onTimeout
    val onTimeout: () -> Unit = {}

    SplashScreen(onTimeout = onTimeout)
}
