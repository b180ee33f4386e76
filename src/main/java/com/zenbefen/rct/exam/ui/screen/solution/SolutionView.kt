/*
 * Renders the solution sheet for a finished exam. SolutionView draws a toolbar above a scrolling
 * list, and SolutionItem draws each row of that list. SolutionItem calls SolutionImages once for
 * the question and once for each option. Each option's frame colour comes from its correct flag
 * and from the submission's given answers, and the KaTeX flags decide whether text is shown.
 * Nothing is remembered between compositions, so everything is redrawn from the list passed in.
 */
package com.zenbefen.rct.exam.ui.screen.solution

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.exam.data.dto.solution.Attachment
import com.zenbefen.rct.exam.data.dto.solution.Submission
import com.zenbefen.rct.ui.theme.text.HtmlText
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Bold
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Regular

/**
 * Lists each submitted question with its options and explanation. The correct option is framed
 * green; an option the user gave that is not correct is framed red. A null list shows only the
 * toolbar, whose back icon calls onClose.
 */
@Composable
fun SolutionView(
    submissions: List<Submission>?,
    onClose: () -> Unit
) {
    // Padding is applied before the background, so the dark fill covers only the area inside the
    // Scaffold's insets.
    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(Color(0xFF181442))
        ) {
            ToolbarWithIconAndText(stringResource(R.string.solution)) { onClose() }
            LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
                // The index is zero-based and is used only to number the rows.
                itemsIndexed(submissions ?: emptyList()) { index, submission ->
                    SolutionItem(index, submission)
                }
            }
        }
    }
}

/**
 * One question of the solution sheet, numbered from 1. Titles and answers follow the quiz's rules:
 * text only when not KaTeX (literal "\n" becomes a line break), and images by identifier.
 */
@Composable
fun SolutionItem(index: Int, data: Submission) {
    Column(modifier = Modifier.padding(vertical = 12.dp)) {
        // A KaTeX title is never drawn as text. Its content can appear only through attachments
        // named "question_title_katex".
        if (!TextUtils.isEmpty(data.title) && !data.is_katex) {
            // The literal two-character sequence backslash-n becomes a real line break. For
            // example, at index 2 the title "Find x\nif y=2" is shown as "3. Find x", with "if
            // y=2" on the next line.
            Text10MSBody2Bold(text = "${index + 1}. ${data.title.replace("\\n", "\n")}", color = Color.White)
        }
        SolutionImages(data.attachments, "question_title", data.is_katex)
        data.options.forEach { option ->
            val frame = when {
                // The order of the branches matters. A correct option is green even if the user
                // picked it, only a picked wrong option reaches the red branch, and an unpicked
                // wrong option gets the neutral frame.
                option.is_correct -> colorResource(R.color.green_500)
                data.given_answers.contains(option.id) -> colorResource(R.color.red_400)
                else -> Color(0xFF3B3467)
            }
            // The border sits between the outer top padding and the inner 16dp padding, so there
            // is 8dp of space above the frame and 16dp inside it.
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .border(2.dp, frame, RoundedCornerShape(14.dp))
                    .padding(16.dp)
            ) {
                // This follows the same rule as the title: KaTeX answers are shown only through
                // their images.
                if (!TextUtils.isEmpty(option.answer) && !option.is_katex) {
                    Text10MSBody2Bold(text = option.answer.replace("\\n", "\n"), color = Color.White)
                }
                // Option images are matched by the identifier "option", and by "option_katex" as
                // well when the option is KaTeX.
                SolutionImages(option.attachments, "option", option.is_katex)
            }
        }
        // The heading and the explanation are left out completely when the explanation is null or
        // empty.
        if (!TextUtils.isEmpty(data.explanation)) {
            Spacer(modifier = Modifier.height(8.dp))
            Text10MSBody2Regular(text = stringResource(R.string.solution), color = colorResource(R.color.yellow_600))
            // The explanation is rendered as HTML rather than as plain text.
            HtmlText(text = data.explanation, color = Color.White)
        }
    }
}

/**
 * The image attachments with the given identifier, and for KaTeX content also those with the
 * identifier followed by "_katex".
 */
@Composable
private fun SolutionImages(attachments: List<Attachment>, identifier: String, isKatex: Boolean) {
    // For identifier "option" with isKatex false, an attachment named "option_katex" is dropped.
    // With isKatex true, both "option" and "option_katex" pass. An attachment whose file type is
    // not "image" is always dropped.
    attachments.filter {
        (it.identifier == identifier || (isKatex && it.identifier == "${identifier}_katex")) && it.file_type == "image"
    }.forEach {
        // A spacer comes before each image, which keeps 8dp between images and between the text
        // above and the first image.
        Spacer(modifier = Modifier.height(8.dp))
        // The white background shows through any transparent parts of the loaded image.
        AsyncImage(
            model = it.file_url,
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .background(Color.White)
                .wrapContentSize()
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SolutionViewPreview() {
    // With a null list, only the toolbar is shown, and its close action does nothing.
    SolutionView(null) {}
}
