/*
 * Renders ExamScreen in a bare ComponentActivity with an ExamViewModel built by hand over an
 * in-memory ExamRepository, so only the screen's answer handling and submission are exercised. The
 * repository returns a fixed exam token and three questions parsed from JSON. It records what
 * submitExam receives into sent and answers with a passed session. Its details and solution calls
 * throw if reached. The test picks, changes and skips answers by clicking, then compares the
 * recorded submission and checks that ResultActivity is the next activity started.
 */
package com.zenbefen.rct.exam.ui.screen.quiz

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasClickAction
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.setApp
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.exam.data.dto.details.ExamDetailsResponse
import com.zenbefen.rct.exam.data.dto.questions.ExamQuestionsResponse
import com.zenbefen.rct.exam.data.dto.result.ExamResultResponse
import com.zenbefen.rct.exam.data.dto.solution.ExamSolutionResponse
import com.zenbefen.rct.exam.data.dto.start.ExamStartData
import com.zenbefen.rct.exam.data.dto.start.ExamStartResponse
import com.zenbefen.rct.exam.data.dto.submit.ExamSubmitPostBody
import com.zenbefen.rct.exam.domain.repository.ExamRepository
import com.zenbefen.rct.exam.domain.use_case.GetExamDetailsUseCase
import com.zenbefen.rct.exam.domain.use_case.GetExamQuestionUseCase
import com.zenbefen.rct.exam.domain.use_case.GetExamSolutionUseCase
import com.zenbefen.rct.exam.domain.use_case.SubmitExamUseCase
import com.zenbefen.rct.exam.ui.screen.result.ResultActivity
import com.zenbefen.rct.exam.ui.viewmodel.ExamViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * The quiz's answer rules against a fake exam service (the whole exam runs against the stand-in in
 * ExamJobTest): a pick can be changed, and each question needs its own pick before next. The
 * questions request reads App.instance (see setApp).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExamScreenTest {
    @get:org.junit.Rule
    val rule = createEmptyComposeRule()

    /**
     * Three questions: the first two have two options each and the third has one. Only q1 sets
     * is_katex; the others leave it out.
     */
    private val questions = """{"data":{"questions":[
        {"question_id":"q1","title":"One?","is_katex":false,"attachments":[],"options":[
            {"id":"a1","answer":"A one","attachments":[]},{"id":"a2","answer":"A two","attachments":[]}]},
        {"question_id":"q2","title":"Two?","attachments":[],"options":[
            {"id":"b1","answer":"B one","attachments":[]},{"id":"b2","answer":"B two","attachments":[]}]},
        {"question_id":"q3","title":"Three?","attachments":[],"options":[{"id":"c1","answer":"C one","attachments":[]}]}]}}"""
    /**
     * A passed session with one correct answer out of a score of two. The test only needs a result
     * to arrive so the screen moves on.
     */
    private val result = """{"status":200,"data":{"session":{"_id":"s-1","is_passed":true,"time_taken":42,
        "no_of_correct_answer":1,"total_exam_score":2}}}"""

    /**
     * Only submitExam fills this map, so a missing key means the screen never submitted.
     */
    private val sent = mutableMapOf<String, Any>()

    private val repo = object : ExamRepository {
        override suspend fun getExamToken(header: Map<String, String>, body: Map<String, String>): Response<ExamStartResponse> {
            // Every start request gets the same token, and the submission header must carry it.
            return Response.success(ExamStartResponse(data = ExamStartData("exam-token")))
        }

        override suspend fun getExamQuestions(header: Map<String, String>, identifier: String): Response<ExamQuestionsResponse> {
            return Response.success(Gson().fromJson(questions, ExamQuestionsResponse::class.java))
        }

        override suspend fun submitExam(header: Map<String, String>, identifier: String, postBody: ExamSubmitPostBody): Response<ExamResultResponse> {
            // Stores the header, the identifier and the body as JSON, so the whole submission can
            // be compared in one assertEquals.
            sent["submit"] = listOf(header, identifier, Gson().toJson(postBody))
            return Response.success(Gson().fromJson(result, ExamResultResponse::class.java))
        }

        // error throws, so this flow must never ask for exam details or solutions.
        override suspend fun getExamDetails(header: Map<String, String>, identifier: String): Response<ExamDetailsResponse> = error("unused")
        override suspend fun getExamSolution(header: Map<String, String>, identifier: String, session: String): Response<ExamSolutionResponse> = error("unused")
    }

    @Test
    fun theLastPickOfEachQuestionIsSubmittedAndNextWaitsForAPickOnEachQuestion() {
        // Both globals are set before anything is composed, so the first requests find them.
        currentUser = UserData(authToken = "user-token")
        setApp(deviceId = "device")
        // hiltViewModel() finds the view model already in the store of an owner without a default factory.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // The provider creates the view model once and keeps it in owner's store. The returned
        // instance is dropped because the screen looks up the same one by class.
        ViewModelProvider(owner, viewModelFactory {
            initializer { ExamViewModel(GetExamDetailsUseCase(repo), GetExamQuestionUseCase(repo), SubmitExamUseCase(repo), GetExamSolutionUseCase(repo)) }
        })[ExamViewModel::class.java]
        // setup() brings the activity to resumed, so setContent composes at once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Providing owner as LocalViewModelStoreOwner points the screen's view-model lookup at
            // the prepared store. The first argument is the identifier that the submission later
            // carries.
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ExamScreen("week-1", 60, "product-7") }
        }

        rule.onNodeWithText("A one").performClick()
        // Picking A two after A one replaces the pick, so only a2 is sent for q1.
        rule.onNodeWithText("A two").performClick()
        // The last clickable node acts as next and moves on to the second question.
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        rule.onNodeWithText("Two?").assertExists()
        // Pressing next again with nothing picked on the second question leaves it on screen.
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        rule.onNodeWithText("Two?").assertExists()
        rule.onNodeWithText("B one").performClick()
        // With B one picked, next moves on to the third question.
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        rule.onNodeWithText("C one").performClick()
        // Clicking this text leads to the submission checked below. waitForIdle lets the submit
        // coroutine and the activity start complete.
        rule.onNodeWithText("\u099c\u09ae\u09be \u09a6\u09c7\u0987!").performClick()
        rule.waitForIdle()

        // The submission sends the exam token as a bearer header, the screen's identifier, and one
        // answer per question in order, each holding only its final pick.
        assertEquals(listOf(mapOf("Authorization" to "Bearer exam-token"), "week-1",
            """{"answers":[{"question_id":"q1","option_ids":["a2"]},{"question_id":"q2","option_ids":["b1"]},{"question_id":"q3","option_ids":["c1"]}]}"""), sent["submit"])
        // Robolectric records the started intent instead of launching it, so the shadow reports
        // which activity the screen opened.
        assertEquals(ResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
