/*
 * Turns exam API calls into UI state that the screen can observe: exam details, exam questions,
 * the submission result and the solution each have their own StateFlow of UIState. Each public
 * method calls one use case, which returns a flow of ResponseHandler values. onEach maps Success,
 * Error and Loading into that pipeline's private MutableStateFlow, and launchIn collects the flow
 * in viewModelScope, so collection stops when the ViewModel is cleared. Every flow starts as
 * UIState.Empty until its method is first called, and the four pipelines share no state, so they
 * may be triggered in any order.
 */
package com.zenbefen.rct.exam.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.exam.data.dto.details.ExamData
import com.zenbefen.rct.exam.data.dto.details.ExamDetailsResponse
import com.zenbefen.rct.exam.data.dto.questions.ExamQuestionsData
import com.zenbefen.rct.exam.data.dto.questions.ExamQuestionsResponse
import com.zenbefen.rct.exam.data.dto.result.ExamResultResponse
import com.zenbefen.rct.exam.data.dto.solution.ExamSolutionResponse
import com.zenbefen.rct.exam.data.dto.submit.ExamSubmitPostBody
import com.zenbefen.rct.exam.domain.use_case.GetExamDetailsUseCase
import com.zenbefen.rct.exam.domain.use_case.GetExamQuestionUseCase
import com.zenbefen.rct.exam.domain.use_case.GetExamSolutionUseCase
import com.zenbefen.rct.exam.domain.use_case.SubmitExamUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ExamViewModel @Inject constructor(
    private val getExamDetailsUseCase: GetExamDetailsUseCase,
    private val getExamQuestionUseCase: GetExamQuestionUseCase,
    private val submitExamUseCase: SubmitExamUseCase,
    private val getExamSolutionUseCase: GetExamSolutionUseCase,
) : ViewModel() {

    /**
     * Each UIState flow is written only through its private MutableStateFlow, while the UI reads
     * the read-only asStateFlow view, so only this class can change the state.
     */
    private val _examDetailsObserver = MutableStateFlow<UIState<ExamData>>(UIState.Empty())
    val examDetailsObserver: StateFlow<UIState<ExamData>> = _examDetailsObserver.asStateFlow()

    private val _examQuestionObserver =
        MutableStateFlow<UIState<ExamQuestionsData>>(UIState.Empty())
    val examQuestionObserver: StateFlow<UIState<ExamQuestionsData>> =
        _examQuestionObserver.asStateFlow()

    private val _submitExamObserver = MutableStateFlow<UIState<ExamResultResponse>>(UIState.Empty())
    val submitExamObserver: StateFlow<UIState<ExamResultResponse>> =
        _submitExamObserver.asStateFlow()

    private val _examSolutionObserver =
        MutableStateFlow<UIState<ExamSolutionResponse>>(UIState.Empty())
    val examSolutionObserver: StateFlow<UIState<ExamSolutionResponse>> =
        _examSolutionObserver.asStateFlow()

    fun examDetails(slug: String) {
        // Each call starts a new collector and never cancels an earlier one, so overlapping calls
        // with different slugs can both write to this flow, and whichever emits last wins.
        getExamDetailsUseCase.invoke(slug).onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    // A Success whose data is null emits nothing, so the flow keeps its previous
                    // value, such as Loading. Otherwise the inner data field of the response is
                    // unwrapped.
                    result.data?.let { _examDetailsObserver.value = UIState.Success(it.data) }
                }

                is ResponseHandler.Error -> {
                    // If error is null, both interpolations render as the text "null", giving the
                    // message "null null".
                    _examDetailsObserver.value =
                        UIState.Error("${result.error?.code} ${result.error?.msg}")
                }

                is ResponseHandler.Loading -> {
                    _examDetailsObserver.value = UIState.Loading()
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun examQuestion(slug: String, productId: String) {
        getExamQuestionUseCase.invoke(slug, productId).onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    result.data?.let { _examQuestionObserver.value = UIState.Success(it.data) }
                }

                is ResponseHandler.Error -> {
                    // Unlike details and solution, this uses localError rather than code and msg,
                    // and falls back to a fixed message when error or localError is null.
                    _examQuestionObserver.value =
                        UIState.Error(result.error?.localError ?: "An unexpected error occurred")
                }

                is ResponseHandler.Loading -> {
                    _examQuestionObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun submitExam(slug: String, token: String, body: ExamSubmitPostBody) {
        // The token is passed straight through to the use case together with the answer body.
        submitExamUseCase.invoke(slug, token, body).onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    // The whole ExamResultResponse is published, not an inner data field as in
                    // details and questions.
                    result.data?.let { _submitExamObserver.value = UIState.Success(it) }
                }

                is ResponseHandler.Error -> {
                    _submitExamObserver.value =
                        UIState.Error(result.error?.localError ?: "An unexpected error occurred")
                }

                is ResponseHandler.Loading -> {
                    _submitExamObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }


    fun getExamSolution(slug: String, sessionId: String) {
        // The use case receives sessionId first and slug second, the reverse of this method's own
        // parameter order.
        getExamSolutionUseCase.invoke(sessionId, slug).onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    result.data?.let { _examSolutionObserver.value = UIState.Success(it) }
                }

                is ResponseHandler.Error -> {
                    // The message uses the same code-and-msg format as examDetails, so a null
                    // error again yields "null null".
                    _examSolutionObserver.value =
                        UIState.Error("${result.error?.code} ${result.error?.msg}")
                }

                is ResponseHandler.Loading -> {
                    _examSolutionObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

}
