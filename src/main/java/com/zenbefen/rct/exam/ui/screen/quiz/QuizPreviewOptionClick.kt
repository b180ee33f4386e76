/*
 * Option-click callback that ignores both its index and its option.
 */
package com.zenbefen.rct.exam.ui.screen.quiz

import com.zenbefen.rct.exam.data.dto.questions.ExamOptions

val QuizPreviewOptionClick: (Int, ExamOptions) -> Unit = { _, _ -> }
