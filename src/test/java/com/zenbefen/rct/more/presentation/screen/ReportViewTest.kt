/*
 * Renders ReportView on its own inside a bare ComponentActivity, with a hand-built form of one
 * text field and two choice groups, and captures what it posts. Submit is pressed twice. The first
 * press comes with one group empty, when nothing may be posted. The second comes after every group
 * has a pick.
 */
package com.zenbefen.rct.more.presentation.screen

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.more.data.dto.survey.get_survey.Data
import com.zenbefen.rct.more.data.dto.survey.get_survey.Field
import com.zenbefen.rct.more.data.dto.survey.get_survey.Option
import com.zenbefen.rct.more.data.dto.survey.post_survey.PostSurveyFormResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportViewTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun field(id: String, vararg choices: String) =
        Field(id, emptyList(), "checkbox", false, id, choices.map { Option(it, it) }, 0, "", true, 0, "")

    @Test
    fun submitWantsTextAndAPickInEachGroupAndPostsOnlyThePicksLeftOn() {
        currentUser = UserData(id = "u1")
        val posted = mutableListOf<PostSurveyFormResponse>()
        val form = Data("form", listOf(field("details"), field("problem", "A", "B"), field("improve", "X")), "Report", 0, "short", "survey")
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ReportView(listOf(form)) { posted.add(it) } }

        rule.onNode(hasSetTextAction()).performTextInput("It stops")
        // The taps go A, then B, then A again. The second tap on A unchecks it, so only B is left
        // checked.
        for (choice in listOf("A", "B", "A")) rule.onNodeWithText(choice).performScrollTo().performClick()
        rule.onNodeWithText("Submit").performScrollTo().performClick()
        // The improve group has no pick yet, so submit must post nothing.
        assertEquals(emptyList<PostSurveyFormResponse>(), posted)
        rule.onNodeWithText("X").performScrollTo().performClick()
        rule.onNodeWithText("Submit").performScrollTo().performClick()
        // A single post is made, holding the text and each group's checked options in field order.
        assertEquals(listOf(listOf("It stops"), listOf("B"), listOf("X")), posted.single().responses!!.map { it!!.answers })
    }
}
