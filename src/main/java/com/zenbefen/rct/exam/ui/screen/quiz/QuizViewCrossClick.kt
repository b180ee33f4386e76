/*
 * Wraps a cross-click lambda in a function object that forwards every call.
 */
package com.zenbefen.rct.exam.ui.screen.quiz

private class QuizViewCrossClick(
    private val onCrossClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onCrossClick()
}
