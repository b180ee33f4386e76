/*
 * Renders ResultScreen for the IDE preview with empty strings, zero time and a failed result;
 * JvmName puts the function in the JVM class ResultActivityKt.
 */
@file:JvmName("ResultActivityKt")

package com.zenbefen.rct.exam.ui.screen.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.ui.theme.RCTTheme

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DefaultPreview() {
    RCTTheme {
        ResultScreen(slug = "", session = "", score = "", timeTaken = 0, isPassed = false)
    }
}
