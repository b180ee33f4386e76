/*
 * Fetches a survey and submits survey answers by collecting the flows from two use cases and
 * turning each result into a UI state that screen code can collect. Each of the two calls launches
 * its collection in viewModelScope, so it is cancelled when the view model is cleared. Success
 * with data, Error and Loading each replace that call's current state. Both states start as Empty.
 */
package com.zenbefen.rct.more.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.more.data.dto.survey.get_survey.SurveyResponse
import com.zenbefen.rct.more.data.dto.survey.post_survey.PostSurveyFormResponse
import com.zenbefen.rct.more.domin.use_case.GetSurveyUseCase
import com.zenbefen.rct.more.domin.use_case.PostSurveyUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

class SurveyViewModel @Inject constructor(
    private val getSurveyUseCase: GetSurveyUseCase,
    private val postSurveyUseCase: PostSurveyUseCase
) : ViewModel() {

    /**
     * Stays Empty until getSurvey is called, and only this class writes it; the public
     * getSurveyObserver below is its read-only view.
     */
    private val _getSurveyObserver = MutableStateFlow<UIState<SurveyResponse>>(UIState.Empty())
    val getSurveyObserver: StateFlow<UIState<SurveyResponse>> = _getSurveyObserver.asStateFlow()

    private val _postSurveyObserver = MutableStateFlow<UIState<JSONObject>>(UIState.Empty())
    val postSurveyObserver: StateFlow<UIState<JSONObject>> = _postSurveyObserver.asStateFlow()

    fun getSurvey() {
        // Each call starts a new collection, so calling twice leaves two collections writing the
        // same state.
        getSurveyUseCase.invoke().onEach {
            when (it) {
                is ResponseHandler.Success -> {
                    // A Success whose data is null leaves the previous state, for example Loading,
                    // in place.
                    it.data?.let {
                        _getSurveyObserver.value = UIState.Success(it)
                    }
                }

                is ResponseHandler.Error -> {
                    // The error text joins code and message with a space; if error is null the
                    // text becomes "null null".
                    _getSurveyObserver.value = UIState.Error("${it.error?.code} ${it.error?.msg}")
                }

                is ResponseHandler.Loading -> {
                    _getSurveyObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * When the caller passes no formId, the fixed default id is used.
     */
    fun postSurvey(body: PostSurveyFormResponse, formId: String = "675e8aee0e8d017f1b8a7687") {
        // Results go to postSurveyObserver as a JSONObject, following the same state mapping as
        // getSurvey.
        postSurveyUseCase.invoke(body, formId).onEach {
            when (it) {
                is ResponseHandler.Success -> {
                    it.data?.let {
                        _postSurveyObserver.value = UIState.Success(it)
                    }
                }

                is ResponseHandler.Error -> {
                    _postSurveyObserver.value = UIState.Error("${it.error?.code} ${it.error?.msg}")
                }

                is ResponseHandler.Loading -> {
                    _postSurveyObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }
}
