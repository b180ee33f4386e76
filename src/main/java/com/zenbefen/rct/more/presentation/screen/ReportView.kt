/*
 * Renders a report form whose questions come from the first entry of a survey response, and hands
 * the filled answers back as a PostSurveyFormResponse. ReportView keeps the free text and two
 * lists of chosen option titles in remembered state. ProblemItemUI draws one toggleable option and
 * reports each tap through a callback, which ReportView uses to add or drop that title. Fields are
 * read by position: field 0 supplies the id and name for the free text, and fields 1 and 2 supply
 * both the option lists and the ids for the two choice answers. Submit stays disabled until all
 * three answers are non-empty; the payload is then built and passed to onSubmit, and nothing is
 * sent from here.
 */
package com.zenbefen.rct.more.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.more.data.dto.survey.get_survey.Data
import com.zenbefen.rct.more.data.dto.survey.get_survey.Field
import com.zenbefen.rct.more.data.dto.survey.post_survey.PostSurveyFormResponse
import com.zenbefen.rct.more.data.dto.survey.post_survey.PostSurveyMeta
import com.zenbefen.rct.more.data.dto.survey.post_survey.PostSurveyResponse
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1SemiBold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Medium

import java.util.ArrayList

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Requires data to have at least one element whose fields list has at least three entries, because
 * indexes 0 to 2 are read with get and a shorter list throws IndexOutOfBoundsException.
 */
@Composable
fun ReportView(
    data: List<Data>,
    onBackClick: () -> Unit = {},
    onSubmit: (PostSurveyFormResponse) -> Unit
) {
    Scaffold { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .background(Color(0xFF181439))
                .padding(innerPadding)
        ) {
            ToolbarWithIconAndText(stringResource(id = R.string.report_the_problem), onBackClick)
            Spacer(modifier = Modifier.height(8.dp))
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()).padding(16.dp)
            ) {

                Text10MSSubTitle1SemiBold(
                    text = stringResource(R.string.enter_your_problem),
                    color = Color.White
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The text and both selection lists are remembered at this position in the
                // composition, so they survive recomposition but start empty again when ReportView
                // leaves and re-enters the composition.
                var reportDetails by remember {
                    mutableStateOf("")
                }
                // Each list holds the titles of the currently chosen options in tap order, e.g.
                // tapping A, then B, then A again leaves ["B"].
                var postProblem by remember { mutableStateOf(ArrayList<String>()) }
                var postImprovement by remember { mutableStateOf(ArrayList<String>()) }
                Box(
                    modifier = Modifier.fillMaxWidth().background(Color.Transparent)
                        .border(2.dp, Color(0xFF3B3467), RoundedCornerShape(8.dp))
                        .padding(horizontal = 16.dp, vertical = 13.dp)
                ) {
                    // The hint is drawn beneath the field in the same Box only while the text is
                    // empty, so it disappears on the first typed character.
                    if (reportDetails.isEmpty()) {
                        Text10MSSubTitle2Medium(
                            text = stringResource(R.string.write_the_problem),
                            textAlign = TextAlign.Start,
                            color = Color(0xFFDCDCDC)
                        )
                    }
                    BasicTextField(
                        value = reportDetails,
                        onValueChange = {
                            reportDetails = it
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = Color(0xFFDCDCDC),
                            fontSize = 18.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.baloo_da2_medium))
                        ),
                        minLines = 3,
                        cursorBrush = SolidColor(Color.White),
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text10MSSubTitle1SemiBold(
                    text = stringResource(R.string.what_kind_of_problem_do_you_have),
                    color = Color.White
                )

                // Option titles come from field 1. Each item is rebuilt as unselected on every
                // recomposition, but that false only seeds the remembered flag inside
                // ProblemItemUI, so visible selections persist across recompositions.
                val problemOptions = data.get(0).fields.get(1).options

                val problemItems = mutableListOf<ProblemData>()
                problemOptions.forEach {
                    problemItems.add(ProblemData(it.name_bn, false))
                }
                problemItems.forEach {
                    // The callback receives the state the tap moves to: true appends the title,
                    // and false removes its first occurrence. The contains check avoids copying
                    // the list when the title is absent.
                    ProblemItemUI(it, selectedItem = {
                        // A new list is stored so that the state change is observed
                        if(it.isSelected) {
                            postProblem = ArrayList(postProblem).apply { add(it.title) }
                        } else {
                            if (postProblem.contains(it.title)) {
                                postProblem = ArrayList(postProblem).apply { remove(it.title) }
                            }
                        }
                    })
                }

                Spacer(modifier = Modifier.height(16.dp))
                Text10MSSubTitle1SemiBold(
                    text = stringResource(R.string.how_can_we_improve_further),
                    color = Color.White
                )

                // Same flow as the problem options, but using field 2 and feeding postImprovement.
                val improvementOptions = data.get(0).fields.get(2).options

                val improvementItems = mutableListOf<ProblemData>()
                improvementOptions.forEach {
                    improvementItems.add(ProblemData(it.name_bn, false))
                }
                improvementItems.forEach {
                    ProblemItemUI(it, selectedItem = {
                        // A new list is stored so that the state change is observed
                        if(it.isSelected) {
                            postImprovement = ArrayList(postImprovement).apply { add(it.title) }
                        } else {
                            if (postImprovement.contains(it.title)) {
                                postImprovement = ArrayList(postImprovement).apply { remove(it.title) }
                            }
                        }
                    })
                }
                Spacer(modifier = Modifier.height(16.dp))

                // Recomputed on each recomposition from the three states, so typing or toggling
                // enables or disables Submit at once.
                val isEnable = reportDetails.isNotEmpty() && postProblem.isNotEmpty() && postImprovement.isNotEmpty()

                // The same check is repeated inside the click handler, so onSubmit fires only when
                // all three answers are non-empty at the moment of the click.
                Button10MSPrimary(height = 62.dp, shadowHeight = 6.dp, cornerRadius = 12.dp, text = stringResource(R.string.submit), isEnabled = isEnable, onClick = {
                    if (reportDetails.isNotEmpty() && postProblem.isNotEmpty() && postImprovement.isNotEmpty()) {
                        val postSurveyFormResponse = PostSurveyFormResponse()
                        val meta = PostSurveyMeta()
                        // The user id is read from currentUser when Submit is pressed, not when
                        // the screen is composed.
                        meta.user_id = currentUser.id
                        val responses = mutableListOf<PostSurveyResponse>()
                        // Every response carries a list of strings, so the single free-text answer
                        // is wrapped as a one-element list.
                        val description  = mutableListOf<String>()
                        description.add(reportDetails)
                        // Responses are added in field order 0, 1, 2, each pairing its answers
                        // with that field's _id and name. For example, text "slow" with problems
                        // ["A"] and improvements ["B","C"] gives three responses holding ["slow"],
                        // ["A"] and ["B","C"].
                        responses.add(PostSurveyResponse(description, data.get(0).fields.get(0)._id, data.get(0).fields.get(0).name))
                        responses.add(PostSurveyResponse(postProblem, data.get(0).fields.get(1)._id, data.get(0).fields.get(1).name))
                        responses.add(PostSurveyResponse(postImprovement, data.get(0).fields.get(2)._id, data.get(0).fields.get(2).name))

                        postSurveyFormResponse.meta = meta
                        postSurveyFormResponse.responses = responses
                        // Only the built object leaves this composable; sending it and anything
                        // that follows are left to the caller.
                        onSubmit(postSurveyFormResponse)
                    }

                })

            }
        }

    }
}

/**
 * Draws one option as a button with a radio icon and keeps its own selected flag. The parent
 * learns of changes only through selectedItem, so the two stay in step only while every change
 * goes through onClick.
 */
@Composable
fun ProblemItemUI(data: ProblemData, selectedItem: (ProblemData) -> Unit) {
    // data.isSelected is read only on first composition; a later ProblemData passed in for the
    // same slot does not reset the remembered flag.
    var isSelected by remember {
        mutableStateOf(data.isSelected)
    }
    var isPressed by remember { mutableStateOf(false) }
    // The scope is tied to this item's place in the composition, so coroutines launched from it
    // are cancelled if the item leaves.
    val scope = rememberCoroutineScope()
    // The outer Box paints the border colour, and its bottom padding leaves a 4 dp strip below the
    // button that switches to the highlight colour when the option is selected.
    Box(modifier = Modifier
        .padding(vertical = 8.dp)
        .background(
            if (isSelected)
                Color(0xFF744BE7) else Color(0xFF3B3467),
            RoundedCornerShape(8.dp)
        )
        .padding(bottom = 4.dp)) {

        Button(
            onClick = {
                isPressed = true
                // Reported before the toggle, so !isSelected is the state the tap moves to.
                selectedItem.invoke(ProblemData(data.title, !isSelected))
                scope.launch {
                    // The flip happens in the launched coroutine, after selectedItem has already
                    // been told the new value, so the parent's list changes before this item
                    // redraws.
                    isSelected = !isSelected
                    delay(50)
                    isPressed = false
                }

            }, modifier = Modifier
                .padding(2.dp)
                .fillMaxWidth()
                .height(50.dp)
                .background(Color(0xFF181442), RoundedCornerShape(8.dp)),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            )
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon, the label colour and the border strip all follow isSelected, so a
                // single toggle updates all three together.
                Image(
                    painter = painterResource(
                        id = (if (isSelected) R.drawable.ic_radio_button_checked else R.drawable.ic_radio_button_unchecked),
                    ), "", modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text10MSSubTitle2Bold(
                    Modifier.fillMaxWidth(),
                    true,
                    true,
                    text = data.title,
                    color = (if (isSelected) Color(0xFF744BE7) else Color.White)
                )
            }
        }

    }

}

@Preview
@Composable
fun ReportPreview() {
    // Renders ReportView with fixed sample data and no-op callbacks for the design preview.
    ReportView(
        data = listOf(
            Data(
                "12", listOf(
                    Field(
                        "field_id", emptyList(), "field_type", false,
                        "Field Name", emptyList(), 0, "প্লেসহোল্ডার", false, 0, "input"
                    )
                ), "Data Name", 0, "short_id", ""
            )
        ),
        onBackClick = {},
        onSubmit = {})
}
