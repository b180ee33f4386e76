/*
 * Lets the user pick a playback resolution from a list shown either in a dialog or in a modal
 * bottom sheet, and both hosts render the same ResolutionContent. ResolutionContent keeps its own
 * copy of the current choice, so the check mark moves as soon as a row is tapped, and it reports
 * each tap through onResolutionSelected without closing itself. The bottom sheet follows isVisible
 * by calling show or hide on its sheet state, and the close button hides the sheet before the
 * parent hears about it. Closing always goes through onDismissRequest, so the parent owns
 * visibility.
 */
package com.zenbefen.rct.player.view_component

import android.os.Build
import android.util.Log
import android.view.WindowInsets
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.ripple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zenbefen.rct.R
import com.zenbefen.rct.player.utils.getResolutionText
import com.zenbefen.rct.ui.theme.text.Text10MSBody1SemiBold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1SemiBold
import kotlinx.coroutines.launch

/**
 * Dialog host: the dialog's own dismissal, from an outside tap or back press, and the close button
 * both report straight to onDismissRequest.
 */
@Composable
fun ResolutionDialog(
    selectedQuality: String,
    resolutions: List<String>,
    onResolutionSelected: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // With decorFitsSystemWindows off, the dialog window can extend behind the system bars, which
    // ResolutionContent then hides.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            decorFitsSystemWindows = false
        )
    ) {
        ResolutionContent(selectedQuality, resolutions, onResolutionSelected, onDismissRequest)
    }
}

/**
 * Shared body for both hosts; onDismissRequest is bound only to the close button, and picking a
 * row never triggers it.
 */
@Composable
fun ResolutionContent(
    selectedQuality: String,
    resolutions: List<String>,
    onResolutionSelected: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp)),
        color = Color(0xFF16123A)
    ) {
        // Remembered without a key, so selectedQuality only seeds the state: if the parent later
        // passes a different value while this stays composed, the check mark keeps following local
        // taps.
        var currentQuality by remember { mutableStateOf(selectedQuality) }
        Column {
            val view = LocalView.current
            // SideEffect runs after every successful recomposition, so the system bars are hidden
            // again each time. This happens only on API 30 (R) and above, where the view exposes a
            // window insets controller; a null controller simply skips it.
            SideEffect {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                   val insetsController = view.windowInsetsController
                   insetsController?.hide(WindowInsets.Type.systemBars())
               }
            }
            Row(verticalAlignment = Alignment.Top) {
                Text10MSSubTitle1SemiBold(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
                    color = Color.White,
                    text = stringResource(id = R.string.settings)
                )
                // The weighted spacer takes the leftover width, pushing the 48dp close button to
                // the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // In the bottom sheet this onClick is the lambda that waits for the hide animation
                // before dismissing.
                IconButton(
                    onClick = onDismissRequest,
                    modifier = Modifier
                        .size(48.dp),
                    content = {
                    }
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            LazyColumn(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 6.dp, vertical = 8.dp)
            ) {
                item {
                }
                // One row per entry, in list order. With resolutions ["1080", "720"] and
                // currentQuality "720", the first row gets the 20dp spacer and the second the
                // check icon; equal duplicate entries would both show the icon.
                items(resolutions) { quality ->
                    Box(
                        modifier = Modifier.wrapContentWidth(),
                        content = {
                            Row(
                                modifier = Modifier.wrapContentWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                if (quality == currentQuality) {
                                    Icon(
                                        imageVector = Icons.Default.CheckCircle,
                                        contentDescription = "Selected",
                                        modifier = Modifier.size(20.dp),
                                        tint = Color.White
                                    )
                                } else {
                                    // A blank square the same size as the icon, so every label
                                    // starts at the same x position whether checked or not.
                                    Spacer(modifier = Modifier.size(20.dp))
                                }
                                // Remembered per item slot and handed to the indication modifier,
                                // which draws a ripple clipped to the 8dp rounded shape.
                                val interactionSource = remember { MutableInteractionSource() }
                                // Updates the local check mark first, then notifies the caller;
                                // the list stays open after a choice.
                                TextButton(
                                    onClick = {
                                        currentQuality = quality

                                        onResolutionSelected(quality)
                                    },
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .background(
                                            color = Color.Transparent,
                                            RoundedCornerShape(8.dp)
                                        )
                                        .clip(RoundedCornerShape(8.dp))
                                        .indication(interactionSource,
                                            ripple(bounded = true)),
                                    content = {
                                        Text10MSBody1SemiBold(
                                            modifier = Modifier
                                                .wrapContentWidth(),
                                            text = getResolutionText(quality),
                                            textAlign = TextAlign.Start,
                                            color = Color.White
                                        )
                                    }
                                )
                            }
                        }
                    )
                }
            }
        }

    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResolutionBottomSheet(
    isVisible: Boolean,
    selectedQuality: String,
    resolutions: List<String>,
    onResolutionSelected: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Skipping the partial state makes show() expand the sheet fully in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val coroutineScope = rememberCoroutineScope()

    // Restarts on every change of isVisible. The show or hide runs in the composition's coroutine
    // scope rather than the effect's own, so a restart does not cancel an animation already in
    // progress.
    LaunchedEffect(isVisible) {
        Log.d("ResolutionBottomSheet", "start $isVisible")
        coroutineScope.launch {
            if (isVisible == true) {
                sheetState.show()
            } else {
                sheetState.hide()
            }
        }
    }

    // Focusable, so the sheet receives the back press that dismisses it.
    val properties = ModalBottomSheetDefaults.properties(
        isFocusable = true,
        shouldDismissOnBackPress = true
    )
    // Only the top corners are rounded, matching a sheet anchored to the bottom edge.
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    // Swipe, scrim and back dismissals report onDismissRequest right away, without waiting for the
    // hide animation. Composed only while asked for or still hiding.
    if (isVisible || sheetState.isVisible) ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                sheetState.hide()
            }
            onDismissRequest()
        },
        sheetState = sheetState,
        shape = shape,
        containerColor = Color.Transparent,
        scrimColor = Color.Transparent,
        dragHandle = null,
        properties = properties,
    ) {
        // The sheet container and scrim are transparent, so the only visible surface is the one
        // ResolutionContent draws. The close handler waits for hide() to finish before calling
        // onDismissRequest. Typically the parent then sets isVisible to false, and the effect
        // calls hide() on a sheet that is already hidden.
        ResolutionContent(selectedQuality, resolutions, onResolutionSelected) {
            coroutineScope.launch {
                sheetState.hide()
                onDismissRequest()
            }
        }
    }
}
