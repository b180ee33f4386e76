/*
 * Builds a "more" menu shown in a modal bottom sheet. MoreBottomSheet hosts MoreDialogUI, which
 * lists three fixed MoreData entries through MoreUIItem and ends with a log-out button. Taps flow
 * outward through callbacks: a row hands its MoreData to onClickItem, and the log-out button calls
 * onLogOut. Each button keeps its own remembered pressed flag. A tap sets the flag, fires haptic
 * feedback and clears it again after 300 ms in a coroutine. Sheet visibility follows the isVisible
 * parameter.
 */
package com.zenbefen.rct.more

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun MoreDialogUI(onLogOut: () -> Unit = {},onClickItem: (MoreData) -> Unit= {}) {
    // The list is rebuilt on every recomposition, and its insertion order is the order the rows
    // appear on screen.
    val list = arrayListOf<MoreData>()
    list.add(MoreData("changePassword","\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8 \u0995\u09b0\u09c1\u09a8", R.drawable.ic_content_locked))
    list.add(MoreData("report","\u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f \u0995\u09b0\u09c1\u09a8", R.drawable.ic_report_circular))
    list.add(MoreData("terms&condition","\u09b6\u09b0\u09cd\u09a4\u09be\u09ac\u09b2\u09c0", R.drawable.ic_policy_circular))

    Column (modifier = Modifier
        .wrapContentSize()
        .background(
            color = Color(0xFF130F3A),
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        )
        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Draws a 100×6 dp rounded bar centred at the top, standing in for the drag handle that
        // MoreBottomSheet turns off.
        Box(
            modifier = Modifier
                .height(6.dp)
                .width(100.dp)
                .background(
                    color = Color(0x33FFFFFF), shape = RoundedCornerShape(3.dp)
                )
                .align(alignment = Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Every row gets the same onClickItem, so callers tell entries apart by the MoreData they
        // receive.
        for (item in list){
            MoreUIItem(item, onClickItem)
        }
        val haptic = LocalHapticFeedback.current
        // This pressed state belongs only to the log-out button, separate from the per-row states
        // inside MoreUIItem.
        val isPressed = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()

        // The outer Box paints the frame colour and adds 6 dp of bottom padding. The inner Button
        // also pads itself by 3 dp. So the frame shows 3 dp on the top and sides and 9 dp at the
        // bottom, and changes colour while pressed.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .then(
                    Modifier
                        .background(
                            color = if (isPressed.value) {
                                Color(0xFF744BE7)
                            } else {
                                Color(0xFF3B3467)
                            },
                            shape = RoundedCornerShape(14.dp)
                        )
                        .padding(bottom = 6.dp)
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // onLogOut runs synchronously before the reset coroutine is launched, so the pressed
            // colour is already set when the callback runs.
            Button(
                onClick = {
                    // Trigger the button active state
                    isPressed.value = true
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onLogOut.invoke()
                    coroutineScope.launch {
                        //Delay to reset the active state after  0.3 second
                        delay(300)
                        // This reset only happens if the composition's scope is still alive after
                        // 300 ms. If the sheet leaves composition first, the coroutine is
                        // cancelled.
                        isPressed.value = false
                    }
                },
                modifier = Modifier
                    .padding(3.dp)
                    .fillMaxWidth()
                    .height(58.dp)
                    .background(color = Color(0xFF181442), shape = RoundedCornerShape(14.dp)),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                content = logOutButtonContent
            )
        }
    }
}

@Composable
fun MoreUIItem(data: MoreData, onClickItem: (MoreData) -> Unit) {
    // Each item remembers its own pressed flag, so pressing one row highlights only that row.
    val isPressed = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current

    // Uses the same framing as the log-out button: a 3 dp border on the top and sides, and 9 dp at
    // the bottom, from the 6 dp bottom padding plus the Button's 3 dp padding.
    Box(
        modifier = Modifier
            .padding(8.dp)
            .then(
                Modifier
                    .background(
                        color = if (isPressed.value) {
                            Color(0xFF744BE7)
                        } else {
                            Color(0xFF3B3467)
                        },
                        shape = RoundedCornerShape(14.dp)
                    )
                    .padding(bottom = 6.dp)
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The container colour is transparent so the Button's own background modifier, not
        // Material's default colour, fills the inner area.
        Button(
            onClick = {
                // Trigger the button active state
                isPressed.value = true
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                // Call the onClick lambda
                onClickItem(data)
                coroutineScope.launch {
                    // Delay to reset the active state after 0.3 seconds
                    delay(300)
                    isPressed.value = false
                }
            },
            modifier = Modifier
                .padding(3.dp)
                .fillMaxWidth()
                .height(58.dp)
                .background(color = Color(0xFF181442), shape = RoundedCornerShape(14.dp)),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
        ) {
            // Content of the button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The empty contentDescription leaves the icon unlabelled for accessibility, and
                // the title text carries the meaning.
                Image(
                    painter = painterResource(data.icon),
                    modifier = Modifier.size(30.dp),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(8.dp))
                // While pressed, the text takes the same colour as the highlighted frame.
                // Otherwise it is white.
                Text10MSSubTitle2Bold(
                    modifier = Modifier.fillMaxWidth(),
                    isAutoOverflow = true,
                    isOverflowNew = true,
                    text = data.title,
                    color = if (isPressed.value) Color(0xFF744BE7) else Color.White
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreBottomSheet(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    onClickItem: (MoreData) -> Unit,
    onLogOut: () -> Unit
) {

    // Skipping the partially expanded state means show() goes straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Re-runs whenever isVisible changes and drives the sheet state to match. Show and hide are
    // suspending animations, so they run in the remembered scope.
    LaunchedEffect(isVisible) {
        Log.d("ResolutionBottomSheet", "start $isVisible")
        coroutineScope.launch {
            if (isVisible) {
                sheetState.show()
            } else {
                sheetState.hide()
            }
        }
    }
    // A dismiss (back press or outside tap) starts the hide animation and notifies the caller at
    // the same time. The caller is expected to flip isVisible to false.
    ModalBottomSheet(
        onDismissRequest = {
            // Handle dismiss request
            coroutineScope.launch {
                sheetState.hide()
            }
            onDismissRequest()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.Transparent,
        scrimColor = Color.Transparent,
        dragHandle = null,
        properties = ModalBottomSheetDefaults.properties(
            isFocusable = true,
            shouldDismissOnBackPress = true
        ),
    ) {
        // Bottom sheet content
        MoreDialogUI(onLogOut, onClickItem)
    }
}

/**
 * Previews only the sheet content with the default no-op callbacks, so the buttons do nothing
 * beyond local state and haptics.
 */
@Preview(showBackground = true)
@Composable
fun MoreDialogPreview() {
    MoreDialogUI()
}
