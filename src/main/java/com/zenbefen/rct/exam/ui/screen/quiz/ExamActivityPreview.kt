/*
 * Renders ExamScreen for the IDE preview with empty ids and zero time; JvmName puts the function
 * in the JVM class ExamActivityKt.
 */
@file:JvmName("ExamActivityKt")

package com.zenbefen.rct.exam.ui.screen.quiz

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.ui.theme.RCTTheme

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DefaultPreview() {
    RCTTheme {
        ExamScreen("", 0,"")
    }
}
