/*
 * Cross-click callback that does nothing when invoked, holding no state.
 */
package com.zenbefen.rct.exam.ui.screen.quiz

val QuizPreviewCrossClick: () -> Unit = {}
