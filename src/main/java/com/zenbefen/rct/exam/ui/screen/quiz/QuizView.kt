/*
 * Renders one exam question screen in Compose: a close icon and progress bar, a card holding the
 * question, and back and next buttons at the bottom. QuizView keeps the chosen option index in a
 * state object keyed to position and hands that same object to QuizCardContent, so both read and
 * write one value. Option taps go out through onOptionClick, and moving between questions happens
 * through onBackPress and onNextClick, with the caller supplying the new position and questions.
 * ItemUI draws a single option as a framed button showing its text and/or image attachments. Two
 * previews render both composables with empty data.
 */
package com.zenbefen.rct.exam.ui.screen.quiz

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenbefen.rct.R
import com.zenbefen.rct.exam.data.dto.questions.ExamOptions
import com.zenbefen.rct.exam.data.dto.questions.ExamQuestions
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.button.Button10MSSecondary
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Bold

/**
 * Draws the question at zero-based position out of totalPage questions. The next button checks the
 * chosen option, which comes from local state and the options' own isSelected flags. The last page
 * swaps the arrow button for a one-time submit button.
 */
@Composable
fun QuizView(
    position: Int,
    totalPage: Int,
    questions: ExamQuestions,
    onOptionClick: (Int, ExamOptions) -> Unit,
    onCrossClick: () -> Unit,
    onBackPress: () -> Unit,
    onNextClick: () -> Unit
) {
    val context = LocalContext.current
    // Holds the index of the selected option, with -1 meaning none; the Next button checks it
    // before advancing. Each question starts with none.
    val selectedIndexState = remember(position) { mutableIntStateOf(-1) }
    // Delegates to the same state object passed to QuizCardContent, so a write through either side
    // is seen by both.
    var selectedIndex by selectedIndexState
    // True means submitting is still allowed. It is remembered without a key, so unlike the
    // selection it is not reset when position changes. Once a submit clears it, it stays false
    // while this composable remains in composition.
    var isSubmitted by remember { mutableStateOf(true) }

    // Runs on every recomposition. An option flagged isSelected overrides the local index, and if
    // several are flagged the last one wins. With none flagged, the locally remembered value is
    // kept.
    questions.options.forEachIndexed { index, option ->
        if (option.isSelected)
            selectedIndex = index
    }

    // The column's background drawable is stretched to fill the area left after the Scaffold's
    // insets.
    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
        Column(
            Modifier
                .padding(innerPadding)
                .paint(
                    painterResource(R.drawable.app_background),
                    contentScale = ContentScale.FillBounds
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The close icon has an empty content description and forwards taps straight to
                // onCrossClick.
                Image(
                    painterResource(R.drawable.ic_close_32),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable(
                            onClick = onCrossClick,
                        )
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Clipping the fixed 12dp box gives the progress bar its rounded ends, and the end
                // padding keeps it off the screen edge.
                Box(
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .fillMaxWidth()
                        .height(12.dp)
                ) {
                    // Progress counts the current question as done and is computed in Double so
                    // integer division cannot truncate it. For example, position 2 of 5 gives 3/5
                    // = 0.6, and the last page gives 1.0. With totalPage 0, as in the preview, the
                    // floating-point division yields infinity instead of throwing.
                    LinearProgressIndicator(
                        progress = ((position + 1.0) / totalPage).toFloat(),
                        modifier = Modifier.fillMaxSize(),
                        color = colorResource(R.color.yellow_500),
                        trackColor = Color(0xFF523880)
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // weight(1f) makes the card take all vertical space left between the top row and the
            // button row.
            Card(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .border(
                        2.dp,
                        Color(0xFF3B3467),
                        RoundedCornerShape(14.dp)
                    ),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color(0xFF181442)
                ),
                content = {
                    QuizCardContent(
                        position = position,
                        onOptionClick = onOptionClick,
                        selectedIndex = selectedIndexState,
                        questions = questions
                    )
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Back is disabled on the first question, and its click handler repeats the same
                // position check before calling onBackPress.
                val isBackBtnEnable = position > 0
                Button10MSSecondary(
                    modifier = Modifier.width(80.dp),
                    height = 52.dp,
                    shadowHeight = 6.dp,
                    cornerRadius = 14.dp,
                    iconPadding = 4.dp,
                    iconResource = R.drawable.ic_arrow_left,
                    isEnabled = isBackBtnEnable,
                    onClick = {
                        if (position > 0) onBackPress()
                    })
                Spacer(modifier = Modifier.width(16.dp))
                // The last page is reached when position + 1 equals totalPage, for example
                // position 4 with 5 pages. There the button shows a fixed text label instead of an
                // arrow.
                if (position.plus(1) == totalPage) {
                    Button10MSPrimary(
                        Modifier.fillMaxWidth(),
                        height = 52.dp,
                        shadowHeight = 6.dp,
                        cornerRadius = 14.dp,
                        text = "\u099c\u09ae\u09be \u09a6\u09c7\u0987!",
                        onClick = {
                            // Submit only once
                            if (isSubmitted) {
                                // The flag is cleared before calling onNextClick, so a second tap
                                // sees false and cannot call it again.
                                isSubmitted = false
                                onNextClick()
                            }
                        },
                    )
                } else {
                    val icon = if (position.plus(1) != totalPage) {
                        R.drawable.ic_arrow_right
                    } else {
                        0
                    }
                    // On non-final pages the next button shows only an arrow icon. It does nothing
                    // until an option has been chosen, meaning selectedIndex is no longer -1.
                    Button10MSPrimary(
                        modifier = Modifier.fillMaxWidth(),
                        height = 52.dp,
                        shadowHeight = 6.dp,
                        cornerRadius = 14.dp,
                        iconPadding = 4.dp,
                        iconResource = icon,
                        iconTint = R.color.brown_400,
                        onClick = {
                            if (selectedIndex != -1) onNextClick()
                        }
                    )
                }
            }
        }
    }
}


/**
 * Draws one option. The outer box's background shows as a rim around the inner button, 3dp wide
 * with a thicker 6dp lip at the bottom, and it is purple when isSelected is true, dark otherwise.
 * A tap gives long-press haptic feedback and then reports the index and option through
 * onItemClick.
 */
@Composable
fun ItemUI(
    index: Int,
    data: ExamOptions,
    isSelected: Boolean = false,
    onItemClick: (Int, ExamOptions) -> Unit
) {
    val haptic = LocalHapticFeedback.current
    Box(
        modifier = Modifier
            .padding(8.dp)
            .background(
                if (isSelected) Color(0xFF744BE7) else Color(0xFF3B3467),
                RoundedCornerShape(14.dp)
            )
            .padding(bottom = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Button(
            onClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onItemClick(index, data)
            },
            shape = RoundedCornerShape(14.dp),
            modifier = Modifier
                .padding(3.dp)
                .fillMaxWidth()
                .background(
                    Color(0xFF181442),
                    RoundedCornerShape(14.dp)
                ),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(20.dp)
            ) {
                // Text is shown only when the answer is non-empty and isKatex is not true, so a
                // null isKatex counts as plain text. Literal backslash-n sequences in the answer
                // become real line breaks. The text color follows data.isSelected rather than the
                // isSelected parameter, so text color and frame color can differ.
                when {
                    !TextUtils.isEmpty(data.answer) && data.isKatex != true -> {
                        Text10MSBody2Bold(
                            modifier = Modifier.fillMaxWidth(),
                            isCenter = true,
                            text = data.answer?.replace("\\n", "\n") ?: "",
                            textAlign = TextAlign.Center,
                            color = if (data.isSelected) {
                                Color(0xFF744BE7)
                            } else {
                                Color.White
                            }
                        )
                    }
                }
                // Each image attachment is shown when its identifier is "option", or is
                // "option_katex" while isKatex is true. In that case a KaTeX option shows its
                // image in place of the hidden text. Each match gets a 16dp gap above it and is
                // loaded by Coil from file_url onto a white background.
                if (data.attachments.isNotEmpty()) {
                    data.attachments.forEach { attachment ->
                        if (((attachment.identifier == "option_katex" && data.isKatex == true) || attachment.identifier == "option") && attachment.file_type == "image") {
                            Spacer(modifier = Modifier.height(16.dp))
                            AsyncImage(
                                model = attachment.file_url,
                                contentDescription = "Top Image",
                                contentScale = ContentScale.FillBounds,
                                modifier = Modifier
                                    .background(Color.White)
                                    .wrapContentSize()
                                    .padding(4.dp),
                                alpha = 1.0f,
                            )
                        }
                    }

                }
            }
        }
    }
}

/**
 * Uses position 0 with totalPage 0, so position + 1 never equals totalPage and the arrow next
 * button is shown instead of submit.
 */
@Preview(showSystemUi = true)
@Composable
fun QuizPreview() {
    QuizView(
        position = 0,
        totalPage = 0,
        questions = ExamQuestions(),
        onOptionClick = { _, _ -> },
        onCrossClick = {},
        onBackPress = {},
        onNextClick = {}
    )
}

/**
 * Renders one unselected option built from ExamOptions defaults, with a no-op click handler.
 */
@Preview(showBackground = true)
@Composable
fun TextMcqItemUIPreview() {
    ItemUI(
        index = 0,
        data = ExamOptions(),
        isSelected = false,
        onItemClick = { _, _ -> }
    )
}
