/*
 * Shows the screen a user sees before starting an exam: a toolbar with a back action, a scrolling
 * list of facts about the exam, and a start button. ExamRulesView builds a list of ExamRuleData
 * rows from the nullable Exam and draws each one with ExamRuleItem. ExamRuleItem renders only the
 * instructions row as HTML. A null Exam still renders, showing placeholder text and zeros. The
 * start button passes the exam slug and the unconverted duration back to the caller.
 */
package com.zenbefen.rct.exam.ui.screen.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.exam.data.dto.details.Exam
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.HtmlText
import com.zenbefen.rct.ui.theme.text.Text10MSBody1Medium

@Composable
fun ExamRulesView(
    onBack: () -> Unit,
    data: Exam?,
    onStartExam: (String, duration: Int) -> Unit
) {
    // The solid background colour is drawn first, and the app_background drawable is then painted
    // over it, stretched by FillBounds to the full column size.
    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(Color(0xFF181439))
                .paint(
                    painter = painterResource(R.drawable.app_background),
                    contentScale = ContentScale.FillBounds
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ToolbarWithIconAndText(stringResource(R.string.exam), { onBack() })
            }
            Spacer(modifier = Modifier.height(20.dp))
            // weight(1f) gives the list whatever height is left after the toolbar, spacers and
            // button, so the button stays at the bottom while the rules scroll.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(vertical = 0.dp, horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Text(
                        text = "এই পরীক্ষাটি সম্পর্কে যে সকল বিষয় আপনার জানা প্রয়োজন",
                        fontSize = 16.sp,
                        fontFamily = FontFamily.Default,
                        fontWeight = FontWeight(500),
                        color = Color.White,
                        maxLines = 2,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // All rule rows sit in a single lazy item, so they are composed together as one
                // block rather than one row at a time.
                item {
                    // Duration is an Int split into whole minutes by integer division, so 90 shows
                    // as 1 and 59 shows as 0. For the pass mark, 50 questions at a 40 percent pass
                    // gives 50 × 40 / 100 = 20. A null passPercentage counts as 0, so the pass
                    // mark is 0. If data is null, each row falls back to placeholder dashes, a
                    // zero or an empty string.
                    val rules = listOf(
                        ExamRuleData(
                            title = data?.title ?: "- - - -",
                            icon = R.drawable.ic_book
                        ),
                        ExamRuleData(
                            title = "${data?.totalNumberOfQuestion ?: 0}টি প্রশ্ন",
                            icon = R.drawable.ic_question_mark
                        ),
                        ExamRuleData(
                            title = "${data?.duration?.div(60) ?: 0} মিনিট",
                            icon = R.drawable.ic_timer
                        ),
                        // Pass mark is derived from the question count and the pass percentage
                        ExamRuleData(
                            title = "মোট ${data?.totalMarks ?: 0} মার্ক, পাশ মার্ক ${data?.totalNumberOfQuestion?.times(data.passPercentage ?: 0)?.div(100) ?: 0}",
                            icon = R.drawable.ic_checkmark_yellow
                        ),
                        ExamRuleData(
                            title = data?.instructions ?: "",
                            icon = R.drawable.ic_info_filled_circular_yellow,
                            type = "instructions"
                        ),
                    )
                    // Every row, including the last one, is followed by an 8dp gap.
                    rules.forEach { rule ->
                        ExamRuleItem(data = rule)
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Button10MSPrimary(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                height = 60.dp,
                shadowHeight = 6.dp,
                cornerRadius = 6.dp,
                text = "শুরু করি",
                textSize = 14.sp
            ) {
                // The duration is passed exactly as stored, not divided into minutes as in the row
                // above. A null Exam sends an empty slug and a duration of 0.
                onStartExam(data?.slug ?: "", data?.duration ?: 0)
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Draws one rule as an icon followed by its text. Top alignment keeps the icon level with the
 * first line when the text wraps over several lines.
 */
@Composable
fun ExamRuleItem(data: ExamRuleData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(data.icon),
            contentDescription = "",
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Only a row whose type is exactly "instructions" is treated as HTML markup. Every other
        // row is shown as plain text in the same colour.
        if (data.type == "instructions") {
            HtmlText(text = data.title, color = colorResource(id = R.color.text_color_200))
        } else {
            Text10MSBody1Medium(text = data.title, color = colorResource(id = R.color.text_color_200))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ExamRulesPreview() {
    // Uses a default-constructed Exam, so the preview shows whatever its default fields produce.
    // The start callback ignores both of its arguments.
    ExamRulesView(onBack = { }, data = Exam()) { _, _ -> }
}
