package com.zenbefen.rct.exam.ui.screen.quiz

import unnamed.ExamOptions

/**
 * No-op handler: both the option index and the option are ignored.
 */
val QuizPreviewOptionClick: (Int, ExamOptions) -> Unit = { _, _ -> }
