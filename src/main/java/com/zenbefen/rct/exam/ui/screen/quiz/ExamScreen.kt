/*
 * Loads an exam's questions through ExamViewModel, shows them one page at a time with QuizView,
 * keeps one chosen option per question and submits the collected answers from the last page. Two
 * view-model states are observed separately: a successful question load fills questionDataList and
 * the start token, and that token is sent later with the submission. A successful submit opens
 * ResultActivity with session details and finishes the host Activity, while a submit error shows a
 * toast and finishes it. The cross button opens a cancellation dialog whose confirm action logs an
 * exit event and finishes the Activity.
 */
package com.zenbefen.rct.exam.ui.screen.quiz

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenbefen.rct.base.analytics_manage.AnalyticsManager
import com.zenbefen.rct.base.custom_view.NoInternet
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.exam.data.dto.questions.ExamOptions
import com.zenbefen.rct.exam.data.dto.questions.ExamQuestions
import com.zenbefen.rct.exam.data.dto.questions.ExamQuestionsData
import com.zenbefen.rct.exam.data.dto.submit.ExamSubmitPostAns
import com.zenbefen.rct.exam.data.dto.submit.ExamSubmitPostBody
import com.zenbefen.rct.exam.ui.screen.result.ResultActivity
import com.zenbefen.rct.exam.ui.screen.view_component.QuizCancellationPromptDialogView
import com.zenbefen.rct.exam.ui.viewmodel.ExamViewModel
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.delay

@Composable
fun ExamScreen(slug: String?, time: Int?, productId: String?) {
    val context = LocalContext.current
    var currentPage by remember { mutableIntStateOf(0) }
    var questionDataList by remember { mutableStateOf<ArrayList<ExamQuestions>>(arrayListOf()) }
    val viewModel = hiltViewModel<ExamViewModel>()
    var token by remember { mutableStateOf("") }
    var elapsedSeconds by remember { mutableIntStateOf(0) }

    // Keyed on Unit, so the request runs once when the screen enters composition; a null slug or
    // productId is sent as an empty string.
    LaunchedEffect(Unit) {
        viewModel.examQuestion(slug ?: "", productId ?: "")
    }
  val examQuestionResponse by viewModel.examQuestionObserver.collectAsState()
    when (examQuestionResponse) {
        is UIState.Success -> {
            val data = examQuestionResponse.data
            data?.let {
                val questionData = it.questions
                // Only a non-empty question list replaces the state, so an empty or missing list
                // leaves the quiz unrendered.
                if (questionData?.isNotEmpty() == true) {
                    questionDataList = questionData
                    token = it.examStartToken!!
                }
            }
        }

        is UIState.Error -> {
        }

        is UIState.Loading -> {
            LoadingDialog(true)
        }

        is UIState.Empty -> { /* Handle empty state if needed */
        }

        is UIState.NoInternet -> {
            NoInternet()
        }
        else -> {}
    }


    time?.let {
        if (it > 0) {
            var timeLeft by remember { mutableIntStateOf(it) }
            // Keyed on timeLeft, so each decrement cancels and relaunches this effect, which means
            // each launch performs one tick; with time 60, elapsedSeconds becomes 0, then 1, and
            // so on, while timeLeft runs down to 0.
            LaunchedEffect(timeLeft) {
                // Counts down once per second, tracking the elapsed time
                while (timeLeft > 0) {
                    delay(1000L)
                    elapsedSeconds = it - timeLeft
                    timeLeft--
                }
            }
        }
    }

    var isClose by remember { mutableStateOf(false) }
    var answers by remember { mutableStateOf<ArrayList<ExamSubmitPostAns>>(arrayListOf()) }
    // currentPage indexes questionDataList directly, so QuizView is composed only after questions
    // have loaded.
    if (questionDataList.isNotEmpty()) {
        QuizView(currentPage,
            questionDataList.size,
            questionDataList[currentPage],


            onOptionClick = { index, option ->
                questionDataList[currentPage].options.forEach {
                    it.isSelected = false
                }
                questionDataList[currentPage].options[index].isSelected = true
                val stringList = arrayListOf(option.id ?: "")

                val newAnswer: ExamSubmitPostAns = ExamSubmitPostAns().apply {
                    this.questionId = questionDataList[currentPage].questionId
                    this.optionIds = stringList
                }

                // Check if the new answer is already present
                var isAnswerPresent = false
                for (answer in answers) {
                    // Matching on questionId keeps at most one entry per question: picking A and
                    // then B on q1 leaves q1 with optionIds [B].
                    if (answer.questionId == newAnswer.questionId) {
                        isAnswerPresent = true
                        answer.optionIds = stringList
                    }
                }

                if (!isAnswerPresent) {
                    // The list is changed in place rather than reassigned, so this update does not
                    // trigger recomposition by itself.
                    answers.add(newAnswer)
                }


            },
            onCrossClick = {
                isClose = true
            },
            onBackPress = {
                if (currentPage != 0) {
                    --currentPage
                }
            },
            onNextClick = {
                if (currentPage + 1 != examQuestionResponse.data?.questions?.size!!) {
                    ++currentPage
                } else {
                    // The body carries every answer collected so far, and token is the
                    // examStartToken saved on load.
                    val body = ExamSubmitPostBody(answers)
                    viewModel.submitExam(slug ?: "", token, body)
                    AnalyticsManager.setEventData("exam_ended", "endStatus", "submitted")
                    AnalyticsManager.fireEvent("exam_ended")
                }

            })
    }
 var canNavigate by remember { mutableStateOf(true) }
    val  submitResult by viewModel.submitExamObserver.collectAsStateWithLifecycle()
       when(submitResult){
           is UIState.Success -> {
               // This flag stops ResultActivity from being started again on later recompositions
               // while the state stays Success.
               if (canNavigate){
                   canNavigate=false
                   var session = submitResult.data?.data?.session
                   val intent = Intent(context, ResultActivity::class.java)
                   intent.putExtra("isPassed", session?.is_passed)
                   intent.putExtra("timeTaken", session?.time_taken)
                   // Builds a score such as "7/10"; a null field renders as "null" because
                   // toString is called on a nullable value.
                   intent.putExtra("score",
                       session?.no_of_correct_answer.toString() + "/" + session?.total_exam_score.toString())
                   intent.putExtra("slug", slug)
                   intent.putExtra("session", session?._id)
                   context.startActivity(intent)
                   (context as Activity).finish()
               }

           }
           is UIState.Error -> {
               // Any submit error ends the exam screen.
               Toasty.error(context, "Session Ended!", Toast.LENGTH_LONG).show()
               (context as Activity).finish()
           }
           is UIState.Loading -> {
               LoadingDialog(true)
           }

           is UIState.Empty -> { /* Handle empty state if needed */
           }

           is UIState.NoInternet -> {
               NoInternet()
           }
           else -> {}
       }


    if (isClose) {
        // Dismissing the dialog or choosing to stay resets isClose and returns to the quiz.
        Dialog(
            onDismissRequest = { isClose = false },
            properties = DialogProperties(decorFitsSystemWindows = false)
        ) {
            QuizCancellationPromptDialogView(onFinish = {
                AnalyticsManager.setEventData("exam_ended", "endStatus", "exited")
                AnalyticsManager.fireEvent("exam_ended")
                (context as Activity).finish()
            }, onDismiss = { isClose = false })
        }

    }
}

@Preview
@Composable
fun ExamScreenPreview() {
    // Renders QuizView for preview with an empty question and no-op callbacks.
    QuizView(0,0, ExamQuestions(), { _: Int, _: ExamOptions ->
    }, {}, {}, {})
}
