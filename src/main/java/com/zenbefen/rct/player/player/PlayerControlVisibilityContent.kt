/*
 * Draws the player's top control row: a back button that finishes the hosting activity, an
 * optional homework button and a settings button that opens a resolution picker. Each dialog is
 * composed while its MutableState flag is true. Its button sets that flag and calls
 * onShowingDialog(true), and the dismiss callback calls onShowingDialog(false) and clears the
 * flag, so the caller is told whenever a dialog opens or closes. The quality list and current
 * choice come from the caller, and a new choice is passed back through onQualityChange.
 */
package com.zenbefen.rct.player.player

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R
import com.zenbefen.rct.player.view_component.HomeWorkDialog
import com.zenbefen.rct.player.view_component.ResolutionDialog

/**
 * When hasHomeWork is false, neither the homework button nor its dialog is composed; the dialog's
 * goToNext always forwards true.
 */
@Composable
fun AnimatedVisibilityScope.PlayerControlMenu(
    hasHomeWork: Boolean,
    context: Context,
    goToNext: (Boolean) -> Unit,
    onShowingDialog: (Boolean) -> Unit,
    showDialogForHomeWork: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    selectedQuality: String,
    resolution: List<String>,
    onQualityChange: (String) -> Unit,
) {
    /* Top Control Row */
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(top = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        /* Exit Button */

        IconButton(onClick = {
            (context as? Activity)?.run {
                // The click finishes the screen only when context is an Activity; with any other
                // Context the safe cast gives null and nothing happens.
                this.finish()
            }
        },
            modifier = Modifier.size(48.dp)) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                tint = Color.White
            )
        }
        // The weighted spacer takes all leftover width, pushing the homework and settings boxes to
        // the row's end.
        Spacer(modifier = Modifier.weight(1f))
        /* Home Work Button */
        if (hasHomeWork) Box(
            modifier = Modifier
                .size(38.dp),
            contentAlignment = Alignment.TopStart
        ) {

            // The dialog is composed next to its button, so it stays on screen only until
            // onDismiss resets the flag.
            if (showDialogForHomeWork.value) {
                HomeWorkDialog(
                    goToNext = { goToNext(true) },
                    onDismiss = {
                        onShowingDialog(false)
                        showDialogForHomeWork.value = false
                    })
            }
            // Both the callback and the flag are set here, and onDismiss undoes both, so they stay
            // in step.
            IconButton(onClick = {
                onShowingDialog(true)
                showDialogForHomeWork.value = true
            }, modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)) {
                Icon(
                    painter = painterResource(R.drawable.homework),
                    modifier = Modifier.size(38.dp),
                    contentDescription = "Home Work",
                    tint = White
                )
            }
        }
        /* Settings Button */
        Box(
            modifier = Modifier
                .size(48.dp),
            contentAlignment = Alignment.TopStart
        ) {

            // Choosing a resolution only forwards the value through onQualityChange; showDialog is
            // reset only in onDismissRequest.
            if (showDialog.value) {
                ResolutionDialog(
                    selectedQuality = selectedQuality,
                    resolutions = resolution,
                    onResolutionSelected = {
                        onQualityChange(it)
                    },
                    onDismissRequest = {
                        onShowingDialog(false)
                        showDialog.value = false
                    }
                )
            }
            // The button sits at the bottom-end corner of its 48dp box rather than the box's
            // top-start default.
            IconButton(modifier = Modifier
                .align(Alignment.BottomEnd), onClick = {
                onShowingDialog(true)
                showDialog.value = true
            }) {
                Icon(
                    Icons.Filled.Settings,
                    contentDescription = "Settings",
                    tint = Color.White,
                    modifier = Modifier.size(28.dp)
                )
            }

        }
    }
}
