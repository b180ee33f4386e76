package com.zenbefen.rct.ui.theme.button

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MS
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This function creates a customizable primary button with various options for text, icon, and styling.
 *
 * @param modifier The modifier to be applied to the button.
 * @param height The height of the button.
 * @param cornerRadius The corner radius of the button's background.
 * @param text The text to be displayed on the button.
 * @param textSize The font size of the text.
 * @param textColor The color of the text.
 * @param fontWeight The font weight (e.g., bold, normal) for the text.
 * @param iconPadding The padding between the text and the icon (if both are present).
 * @param iconResource The resource ID of the icon to be displayed on the button. If null, no icon is shown.
 * @param iconSize The size of the icon. If null, defaults to 24.dp if text is present, or 44.dp if text is empty.
 * @param iconTint The tint color of the icon. If null, the original icon color is used.
 * @param isIconEnd Indicates whether the icon should be placed at the end of the text or at the start.
 * @param isEnabled Indicates whether the button is drawn in its enabled or disabled colors.
 * @param onClick The action to be performed when the button is clicked.
 */
@Composable
fun Button10MSPrimary(
    modifier: Modifier = Modifier,
    height: Dp,
    shadowHeight: Dp,
    cornerRadius: Dp,
    text: String? = "",
    textSize: TextUnit = 20.sp,
    textColor: Color = colorResource(id = com.zenbefen.rct.R.color.brown_400),
    fontWeight: Int = 700,
    iconPadding: Dp = 8.dp,
    iconResource: Int? = null,
    iconSize: Dp? = null,
    iconTint: Int? = null,
    isIconEnd: Boolean = true,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {

    val haptic = LocalHapticFeedback.current
    val isPressed = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // TextUtils.isEmpty treats both null and "" as empty, so a button without text gets the larger
    // 44dp icon by default and a button with text gets 24dp. A non-null iconSize overrides both.
    val icon_size: Dp = if (TextUtils.isEmpty(text)) {
        iconSize ?: 44.dp
    } else {
        iconSize ?: 24.dp
    }

//  Creating a Box composable that shows below the button as its shadow
    val shadowStripHeight = if (isPressed.value) shadowHeight - 2.dp else shadowHeight
    // The bottom padding leaves a strip of this Box's darker background showing under the button
    // as its shadow. While pressed the strip loses 2dp (6dp becomes 4dp), so the shadow shrinks
    // and the whole component is 2dp shorter.
    Box(
        modifier = modifier
            .background(
                if (isEnabled) {
                    colorResource(id = R.color.yellow_600)
                } else Color(0XFF705319),
                RoundedCornerShape(cornerRadius)
            )
            .padding(bottom = shadowStripHeight),
        contentAlignment = Alignment.TopStart
    ) {

//  Creating a button composable on top of the box composable
        Button(
            onClick = {
                isPressed.value = true

                haptic.performHapticFeedback(HapticFeedbackType.LongPress)

                coroutineScope.launch {
                    // onClick runs before the delay, so the pressed look lasts for onClick's run
                    // time plus 200ms. Each tap launches its own coroutine, and whichever finishes
                    // first clears isPressed.
                    onClick()
                    delay(200)
                    isPressed.value = false
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (isEnabled) {
                        // The same colour goes to both background and containerColor, so the
                        // rounded background and the Material container draw as one surface.
                        colorResource(id = R.color.yellow_500)
                    } else Color(0XFF85651E), RoundedCornerShape(cornerRadius)
                )
                .height(height),
            shape = RoundedCornerShape(cornerRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isEnabled) {
                    colorResource(id = R.color.yellow_500)
                } else Color(0XFF85651E)
            ),

            ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With isIconEnd false the icon comes before the text. The Spacer is added only
                // when there is text, so an icon-only button has no stray gap.
                if (!isIconEnd) {
                    iconResource?.let {
                        // iconTint is a colour resource id resolved with colorResource. When it is
                        // null, the drawable keeps its own colours.
                        iconTint?.let { tint -> // Tint the svg
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = "",
                                modifier = Modifier.size(icon_size),
                                colorFilter = ColorFilter.tint(colorResource(id = tint))
                            )
                        } ?: Image( // Do not tint the svg
                            painter = painterResource(id = it),
                            contentDescription = "",
                            modifier = Modifier.size(icon_size)
                        )
                    }
                    if (!TextUtils.isEmpty(text)) {
                        Spacer(modifier = Modifier.width(iconPadding))
                    }

                }

                // Null or empty text draws nothing here, which leaves only the icon.
                if (!TextUtils.isEmpty(text)) {
                    Text10MS(
                        modifier = Modifier,
                        text = text,
                        color = textColor,
                        fontSize = textSize,
                        fontWeight = fontWeight,
                    )
                }

                // This mirrors the start branch: the gap comes first, then the icon, and the gap
                // again only when there is text.
                if (isIconEnd) {

                    if (!TextUtils.isEmpty(text)) {
                        Spacer(modifier = Modifier.width(iconPadding))
                    }

                    iconResource?.let {
                        iconTint?.let { tint -> // Tint the svg
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = "",
                                modifier = Modifier.size(icon_size),
                                colorFilter = ColorFilter.tint(colorResource(id = tint))
                            )
                        } ?: Image( // Do not tint the svg
                            painter = painterResource(id = it),
                            contentDescription = "",
                            modifier = Modifier.size(icon_size)
                        )
                    }
                }
            }
        }
    }
}

/**
 * This function creates a customizable secondary button with various options for text, icon, and styling.
 *
 * @param modifier The modifier to be applied to the button.
 * @param height The height of the button.
 * @param cornerRadius The corner radius of the button's background.
 * @param text The text to be displayed on the button.
 * @param textSize The font size of the text.
 * @param textColor The color of the text.
 * @param fontWeight The font weight (e.g., bold, normal) for the text.
 * @param iconPadding The padding between the text and the icon (if both are present).
 * @param iconResource The resource ID of the icon to be displayed on the button. If null, no icon is shown.
 * @param iconSize The size of the icon. If null, defaults to 24.dp if text is present, or 44.dp if text is empty.
 * @param iconTint The tint color of the icon. If null, the original icon color is used.
 * @param isIconEnd Indicates whether the icon should be placed at the end of the text or at the start.
 * @param isEnabled Indicates whether the button is drawn in its enabled or disabled colors.
 * @param onClick The action to be performed when the button is clicked.
 */
@Composable
fun Button10MSSecondary(
    modifier: Modifier = Modifier,
    height: Dp = 62.dp,
    shadowHeight: Dp,
    cornerRadius: Dp,
    text: String? = "",
    textSize: TextUnit = 20.sp,
    textColor: Color = colorResource(id = com.zenbefen.rct.R.color.brown_500),
    fontWeight: Int = 700,
    iconPadding: Dp = 8.dp,
    iconResource: Int? = null,
    iconSize: Dp? = null,
    iconTint: Int? = null,
    isIconEnd: Boolean = true,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {

    val haptic = LocalHapticFeedback.current
    val isPressed = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // This starts at height and is overwritten with the measured outer size after each layout.
    // Writing it from onGloballyPositioned triggers another recomposition.
    val componentHeight: MutableState<Dp> = remember { mutableStateOf(height) }
    val density = LocalDensity.current
    val icon_size: Dp = if (TextUtils.isEmpty(text)) {
        iconSize ?: 44.dp
    } else {
        iconSize ?: 24.dp
    }

//  Creating a Box composable that shows below the button as its shadow
    val shadowStripHeight = if (isPressed.value) shadowHeight - 2.dp else shadowHeight
    // onGloballyPositioned comes before padding and height in the chain, so it reports the full
    // outer size, including the shadow strip. The button's height is componentHeight minus
    // shadowHeight. Before the first layout that is height - shadowHeight, which is 62 - 6 = 56dp
    // with the preview values.
    Box(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                componentHeight.value = with(density) { coordinates.size.height.toDp() }
            }
            .background(
                if (isEnabled) {
                    // The Button's 2dp inset on start, top and end lets this colour show as a rim
                    // on three sides, with the shadow strip below.
                    Color(0XFFD39C13)
                } else Color(0XFF292929),
                RoundedCornerShape(cornerRadius)
            )
            .padding(bottom = shadowStripHeight)
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {

//  Creating a button composable on top of the box composable
        Button(
            onClick = {
                isPressed.value = true

                haptic.performHapticFeedback(HapticFeedbackType.LongPress)

                coroutineScope.launch {
                    onClick()
                    // This works like the primary button, but the pressed look is held for 300ms
                    // after onClick returns.
                    delay(300)
                    isPressed.value = false
                }
            },
            modifier = Modifier
                .padding(start = 2.dp, top = 2.dp, end = 2.dp)
                .fillMaxWidth()
                .background(
                    Color(0XFF0D0A1F), RoundedCornerShape(cornerRadius)
                )
                .height(componentHeight.value - shadowHeight),
            shape = RoundedCornerShape(cornerRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0XFF0D0A1F)
            ),

            ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With isIconEnd false the icon leads. The Spacer after it appears only when there
                // is text.
                if (!isIconEnd) {
                    iconResource?.let {
                        // iconTint is a colour resource id. Null draws the drawable untinted.
                        iconTint?.let { tint -> // Tint the svg
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = "",
                                modifier = Modifier.size(icon_size),
                                colorFilter = ColorFilter.tint(colorResource(id = tint))
                            )
                        } ?: Image( // Do not tint the svg
                            painter = painterResource(id = it),
                            contentDescription = "",
                            modifier = Modifier.size(icon_size)
                        )
                    }
                    if (!TextUtils.isEmpty(text)) {
                        Spacer(modifier = Modifier.width(iconPadding))
                    }

                }

                // Null or empty text is skipped, which leaves an icon-only button.
                if (!TextUtils.isEmpty(text)) {
                    Text10MS(
                        modifier = Modifier,
                        text = text,
                        color = textColor,
                        fontSize = textSize,
                        fontWeight = fontWeight,
                    )
                }

                if (isIconEnd) {

                    if (!TextUtils.isEmpty(text)) {
                        Spacer(modifier = Modifier.width(iconPadding))
                    }

                    iconResource?.let {
                        iconTint?.let { tint -> // Tint the svg
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = "",
                                modifier = Modifier.size(icon_size),
                                colorFilter = ColorFilter.tint(colorResource(id = tint))
                            )
                        } ?: Image( // Do not tint the svg
                            painter = painterResource(id = it),
                            contentDescription = "",
                            modifier = Modifier.size(icon_size)
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = false)
fun Button10MSPrimaryPreview() {
    // Text is set, so the icon gets the 24dp default. iconTint names a colour resource, so the
    // arrow is tinted.
    Button10MSPrimary(
        modifier = Modifier.fillMaxWidth(),
        height = 62.dp,
        shadowHeight = 6.dp,
        cornerRadius = 14.dp,
        text = "এগিয়ে যাই",
        textSize = 20.sp,
        iconPadding = 8.dp,
        onClick = {},
        iconResource = R.drawable.ic_arrow_right,
        iconTint = R.color.brown_400,
        isIconEnd = true,
        isEnabled = true
    )
}

@Composable
@Preview(showBackground = false)
fun Button10MSSecondaryPreview() {
    // No text is passed, so text keeps its "" default. The icon therefore falls back to 44dp and
    // is drawn at the start with no Spacer.
    Button10MSSecondary(
        modifier = Modifier.fillMaxWidth(),
        height = 62.dp,
        shadowHeight = 6.dp,
        cornerRadius = 14.dp,
        iconPadding = 8.dp,
        onClick = {},
        iconResource = R.drawable.ic_arrow_left,
        iconTint = R.color.brown_400,
        isIconEnd = false,
        isEnabled = true,
    )
}
