/*
 * Draws a rewind or fast-forward icon button that reports each tap through onClick and plays a
 * short feedback animation. A tap sets a label, a rotation target and a slide target at once.
 * Three animations then tilt the icon, slide and fade the label, and each one's finished listener
 * resets its own state so the next tap starts from rest. The seconds value is shown as the resting
 * label.
 */
package com.zenbefen.rct.player.view_component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Medium

@Composable
fun AnimatedButton(
    isLeft: Boolean = false,
    fastForwardInSec: Int = 10,
    buttonSize: Dp = 48.dp,
    onClick: () -> Unit,
) {
    // Holds the rotation target only; the drawn angle is animatedRotationLeft, which eases toward
    // this value.
    val rotationAngleLeft = remember { mutableFloatStateOf(0f) }
    var targetedPosition by remember { mutableStateOf(0.dp) }
    var text by remember { mutableStateOf(fastForwardInSec.toString()) }
    var isTranslating by remember { mutableStateOf(false) }
    // After 300ms the icon reaches ±45 degrees, then the listener sets the target back to 0 so it
    // tilts back. When that return finishes, the listener writes 0 again, which changes nothing.
    val animatedRotationLeft by animateFloatAsState(
        targetValue = rotationAngleLeft.floatValue,
        animationSpec = tween(300),
        finishedListener = {
            rotationAngleLeft.floatValue = 0f
        }, label = ""
    )
    val scaleRatio by animateFloatAsState(
        targetValue = if (isTranslating) 1.2f else 1f,
        label = ""
    )
    // The label starts moving 50ms after a tap and arrives after 350ms. The listener then resets
    // the target to 0, which slides the label back, and restores the plain seconds label, so "10+"
    // becomes "10" again.
    val translateAnimation by animateDpAsState(
        targetValue = targetedPosition,
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = 50,
            easing = LinearEasing
        ), finishedListener = {
            targetedPosition = 0.dp
            text = fastForwardInSec.toString()
        }, label = ""
    )
    // The fade starts 200ms after a tap and reaches 0 at about 500ms. Clearing isTranslating in
    // the listener then fades the label back in. Until then the alpha stays at 0.
    val alpha by animateFloatAsState(
        targetValue = if (isTranslating) 0f else 1f, animationSpec = tween(
            durationMillis = 300,
            delayMillis = 200,
            easing = LinearEasing
        ),
        finishedListener = {
            isTranslating = false
        }, label = ""
    )
    // The button is twice as wide as it is tall. With the default 48dp it is 96dp wide.
    IconButton(modifier = Modifier
        .width(buttonSize.plus(buttonSize))
        .height(buttonSize)
        .padding(4.dp),
        onClick = {
            text = if (isLeft) {
                "-$fastForwardInSec"
            } else {
                "$fastForwardInSec+"
            }
            rotationAngleLeft.floatValue = if (isLeft) {
                -45f
            } else {
                45f
            }
            isTranslating = true
            targetedPosition = if (isLeft) {
                -buttonSize.times(2)
            } else {
                buttonSize.times(2)
            }
            onClick()
        }) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Alpha is applied before the offset, so the label fades while it slides.
            Text10MSSubTitle2Medium(
                text = text,
                textAlign = TextAlign.Center,
                color = Color.White,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.Center)
                    .alpha(alpha)
                    .offset(x = translateAnimation)
            )

            // The icon fills the whole box and is drawn over the label. Only the icon rotates; the
            // label does not.
            Icon(
                painter = if (isLeft) painterResource(R.drawable.ic_rewind) else painterResource(
                    R.drawable.ic_forward
                ),
                contentDescription = "FR",
                modifier = Modifier
                    .fillMaxSize()
                    .rotate(animatedRotationLeft),
                tint = Color.White
            )
        }
    }
}

@Preview
@Composable
fun AnimatedButtonPreview() {
    AnimatedButton(onClick = {})
}
