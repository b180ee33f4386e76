/*
 * Builds the scrolling body of one quiz question. QuizCardContent hosts a LazyColumn and hands
 * QuizViewLazyContent its item builder. The builder adds a text title, then question-title images,
 * then one row per option. The selected option lives in a MutableIntState owned by the caller, so
 * the highlight and the caller's callback share one value.
 */
package com.zenbefen.rct.exam.ui.screen.quiz

import android.text.TextUtils
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenbefen.rct.exam.data.dto.questions.ExamOptions
import com.zenbefen.rct.exam.data.dto.questions.ExamQuestions
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Bold

/**
 * Each invocation adds two single items, then one item per entry of questions.options.
 */
private class QuizViewLazyContent(
    private val questions: ExamQuestions,
    private val onOptionClick: (Int, ExamOptions) -> Unit,
    private val selectedIndex: MutableIntState
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        item {
            // TextUtils.isEmpty counts null as empty. A null isKatex is treated as not true, so
            // the title is still shown.
            if (!TextUtils.isEmpty(questions.title) && questions.isKatex != true) {
                Text10MSBody2Bold(
                    color = Color.White,
                    text = questions.title?.replace("\\n", "\n").toString()
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        item {
            // The item is added even when there are no attachments, and it then draws nothing.
            if (questions.attachments.isNotEmpty()) {
                for (item in questions.attachments) {
                    // An image is shown for "question_title", or for "question_title_katex" only
                    // when isKatex is true. In both cases file_type must be "image".
                    if (((questions.isKatex == true &&
                            item.identifier.equals("question_title_katex"))
                            || item.identifier.equals("question_title")) &&
                        item.file_type.equals("image")
                    ) {
                        AsyncImage(
                            model = item.file_url,
                            contentDescription = "Top Image",
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier.wrapContentSize()
                        )
                    }
                }

                // One spacer is added whenever attachments exist, even if none of them matched the
                // filter.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        itemsIndexed(
            questions.options
        ) { innerIndex, item ->
            val selected = innerIndex == selectedIndex.intValue
            ItemUI(
                index = innerIndex,
                data = item,
                isSelected = selected,
                onItemClick = { index, option ->
                    selectedIndex.intValue = index
                    onOptionClick(index, option)
                }
            )
        }
    }
}

/**
 * The scrolling body of the quiz card: the question at position, with its options. A new position
 * gets a new list state, so each question starts scrolled to the top. A tap writes the option's
 * index into selectedIndex before onOptionClick runs.
 */
@Composable
fun QuizCardContent(
    position: Int,
    onOptionClick: (Int, ExamOptions) -> Unit,
    selectedIndex: MutableIntState,
    questions: ExamQuestions
) {
    // The list state is remembered per position value.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        state = remember(position) { LazyListState() },
        content = QuizViewLazyContent(questions, onOptionClick, selectedIndex)
    )
}
