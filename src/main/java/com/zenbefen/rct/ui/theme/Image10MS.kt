/*
 * Draws a circular, white-bordered remote image from a url, and falls back to a local placeholder
 * drawable when there is nothing to load or the load fails. Each composable keeps one remembered
 * flag per url. While the flag is false, the Coil AsyncImage is composed. Its onState callback
 * sets the flag to true on a load error, which removes the AsyncImage on the next recomposition
 * and composes the placeholder Image in its place. The selection variant also colors the loaded
 * image's border by selection.
 */
package com.zenbefen.rct.ui.theme

import android.util.Log
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.zenbefen.rct.R

/**
 * Both if blocks test the same flag, so only one of the two images is composed at a time.
 */
@Composable
fun Image10MSCircular(
    url: String? = null,
    size: Dp = 68.dp,
    borderSize: Dp = 2.dp,
    placeholder: Int = R.drawable.ic_profile_avatar_3,
    onClick: () -> Unit
) {
    // Starts true for a null or empty url, so no request is made and only the placeholder is
    // drawn. Keyed on url, so a later url is requested again.
    val isErrorImage = remember(url) { mutableStateOf(url.isNullOrEmpty()) }
    // Composed only while no error is recorded. A url of "a/b.png" is requested as
    // "a/b.png?h=512&q=100".
    if (!isErrorImage.value) {
        AsyncImage(
            model = url + "?h=512&q=100",
            contentDescription = "Circular Image",
            modifier = Modifier
                .size(size).clip(CircleShape)
                .border(width = borderSize, color = Color.White, shape = CircleShape)
                .clickable { onClick() },
            contentScale = ContentScale.Crop,
            onState = { state ->
                if (state is AsyncImagePainter.State.Error) {
                    // Logs the flag before it is set, so a first error prints false.
                    Log.d("AsyncImage", "Image loaded error:${isErrorImage.value} $url ")
                    // Setting the flag recomposes this function and swaps in the placeholder.
                    // Because the flag is remembered per url, the same url is not requested again
                    // while this stays composed.
                    isErrorImage.value = true
                } else if (state is AsyncImagePainter.State.Success) {
                    // The AsyncImage is only composed while the flag is false, so in this branch
                    // the flag is already false.
                    isErrorImage.value = false
                    Log.d("AsyncImage", "Image loaded successfully $url")
                }
            }
        )
    }
    // The placeholder has no clickable modifier, so onClick only reaches the loaded image.
    if (isErrorImage.value) {
        Image(
            painter = painterResource(id = placeholder), // Your local placeholder image
            contentDescription = "Circular Image",
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .border(width = borderSize, color = Color.White, shape = CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Follows the same flow as Image10MSCircular but with a thicker default border. isSelected turns
 * only the remote image's border yellow, and the placeholder keeps a white border.
 */
@Composable
fun Image10MSCircularSelection(
    url: String? = null,
    size: Dp = 68.dp,
    borderSize: Dp = 4.dp,
    isSelected: Boolean = false,
    placeholder: Int = R.drawable.ic_profile_avatar_3,
    onClick: () -> Unit
) {
    // The same per-url flag as above: it starts true for a null or empty url and stays true once a
    // load for that url fails.
    val isErrorImage = remember(url) { mutableStateOf(url.isNullOrEmpty()) }
    if (!isErrorImage.value) {
        AsyncImage(
            model = url + "?h=512&q=100",
            contentDescription = "Circular Image",
            modifier = Modifier
                .size(size).clip(CircleShape)
                .border(
                    width = borderSize,
                    color = if (isSelected) Color.Yellow else Color.White,
                    shape = CircleShape
                )
                .clickable { onClick() },
            contentScale = ContentScale.Crop,
            onState = { state ->
                if (state is AsyncImagePainter.State.Error) {
                    Log.d("AsyncImage", "Image loaded error:${isErrorImage.value} $url ")
                    isErrorImage.value = true
                } else if (state is AsyncImagePainter.State.Success) {
                    isErrorImage.value = false
                    Log.d("AsyncImage", "Image loaded successfully $url")
                }
            }
        )
    }
    if (isErrorImage.value) {
        Image(
            painter = painterResource(id = placeholder), // Your local placeholder image
            contentDescription = "Circular Image",
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .border(width = borderSize, color = Color.White, shape = CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}
