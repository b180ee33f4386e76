/*
 * Draws dashed lines on a Canvas for use as dividers: one along the top edge, one along the left
 * edge, and a half-transparent white line in DottedLine. Each builds an 8-on, 8-off dash effect
 * and passes it to drawLine. The caller's modifier sets the canvas size that bounds each line. Two
 * previews render the dividers at 16dp height.
 */
package com.zenbefen.rct.ui.theme

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalDashedDivider(
    modifier: Modifier = Modifier,
    color: Color =  Color(0xFFE8EFFB)
) {
    // Dash and gap lengths are in pixels, not dp, so the pattern is finer on denser screens.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f)

    Canvas(modifier = modifier) {
        val startY = 0f
        val endX = size.width

        drawLine(
            color = color,
            start = Offset(0f, startY),
            end = Offset(endX, startY),
            pathEffect = pathEffect
        )
    }
}

@Composable
fun VerticalDashedDivider(
    modifier: Modifier,
    color: Color = Color(0xFFE8EFFB)
) {
    val pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(8f, 8f), // [dash length, gap length]
        0f
    )

    // fillMaxHeight is chained after the caller's modifier, so a height set there, as in the
    // preview, still bounds the line.
    Canvas(
        modifier = modifier.fillMaxHeight()
    ) {
        val startX = 0f
        val endY = size.height

        drawLine(
            color = color,
            start = Offset(startX, 0f),
            end = Offset(startX, endY),
            pathEffect = pathEffect,
        )
    }
}




@Composable
fun DottedLine(modifier: Modifier = Modifier) {
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f)

    Canvas(
        modifier = modifier
            .width(1.dp)
            .fillMaxHeight()
    ) {
        // Each pass draws the same full-height line from y=0. For example, with a 100px height and
        // a 20px step, y takes 0, 20, 40, 60, 80 and 100, so the loop runs six times.
        for (y in 0..size.height.toInt() step 10.dp.toPx().toInt()) {
            drawLine(
                color = Color.White.copy(alpha = 0.5f),
                start = Offset(x = 0f, y = 0f),
                end = Offset(x = 0f, y = size.height),
                pathEffect = pathEffect
            )
        }
    }
}

@Preview
@Composable
fun HorizontalDashedDividerPreview(){
    HorizontalDashedDivider(Modifier.height(16.dp))
}

@Preview
@Composable
fun VerticalDashedDividerPreview(){
    VerticalDashedDivider(Modifier.height(16.dp))
}
