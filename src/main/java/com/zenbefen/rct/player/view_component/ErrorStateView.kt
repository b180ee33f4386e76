package com.zenbefen.rct.player.view_component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

/**
 * Shown in place of the video when playback fails: the same black 16:9 frame as IdleStateView,
 * with a retry button that calls onRetry on every tap.
 */
@Composable
fun ErrorStateView(onRetry: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        TextButton(onClick = onRetry) {
            Text10MSSubTitle2Bold(text = stringResource(R.string.retry), color = Color.White)
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PlayerScreenErrorPreview() {
    ErrorStateView {}
}
