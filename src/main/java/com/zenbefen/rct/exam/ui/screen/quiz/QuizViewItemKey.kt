package com.zenbefen.rct.exam.ui.screen.quiz

import com.zenbefen.rct.exam.data.dto.questions.ExamOptions

// Maps a lazy list index to the key of the option at that index.
private class QuizViewItemKey(
    private val key: (Int, ExamOptions) -> Any,
    private val items: List<ExamOptions>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if index is past the end of items.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
