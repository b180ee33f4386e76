/*
 * Exposes profile data to the UI by turning each use case's ResponseHandler flow into a UIState
 * held in one of three StateFlows, each starting as Empty. Every fetch or update call launches a
 * new collection in viewModelScope, so repeated calls run side by side and whichever emits last
 * sets the state. Loading, Error and Success map to the matching UIState, and other variants are
 * ignored. resetState returns the me and update-me states to Empty but leaves the image state as
 * it is.
 */
package com.zenbefen.rct.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbefen.rct.auth.data.dto.img.ProfileImageResponse
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.profile.dto.MeResponse
import com.zenbefen.rct.profile.use_case.ApiGetMeUseCase
import com.zenbefen.rct.profile.use_case.ApiProfileImgUseCase
import com.zenbefen.rct.profile.use_case.ApiUpdateMeUseCase
import com.zenbefen.rct.profile.use_case.ApiUpdatePostBodyUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

class ProfileViewModel @Inject constructor(
    private val apiGetMeUseCase: ApiGetMeUseCase,
    private val apiUpdateMeUseCase: ApiUpdateMeUseCase,
    private val apiUpdatePostBodyUseCase: ApiUpdatePostBodyUseCase,
    private val apiProfileImgUseCase: ApiProfileImgUseCase
) : ViewModel() {

    private val _userMeObserver =
        MutableStateFlow<UIState<MeResponse>>(UIState.Empty())
    val userMeObserver = _userMeObserver.asStateFlow()

    private val _userUpdateMeObserver =
        MutableStateFlow<UIState<JSONObject>>(UIState.Empty())
    val userUpdateMeObserver = _userUpdateMeObserver.asStateFlow()

    private val _userProfileImgObserver = MutableStateFlow<UIState<ProfileImageResponse>>(UIState.Empty())
    val userProfileImgObserver: StateFlow<UIState<ProfileImageResponse>> = _userProfileImgObserver.asStateFlow()


    fun getMe() {
        apiGetMeUseCase().onEach {
            when (it) {
                is ResponseHandler.Success -> {
                    // A Success with null data is dropped, so the state keeps whatever it last
                    // held, usually Loading.
                    it.data?.let { meResponse ->
                        _userMeObserver.value = UIState.Success(meResponse)
                    }
                }

                is ResponseHandler.Error -> {
                    // The code and msg are joined with a space, so a missing error object shows as
                    // "null null".
                    _userMeObserver.value =
                        UIState.Error("${it.error?.code} ${it.error?.msg}")
                }

                is ResponseHandler.Loading -> {
                    _userMeObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Omitted arguments are passed on as empty strings, not left out.
     */
    fun updateMe(
        name: String = "",
        institutionName: String = "",
        className: String = "",
        birthDate: String = "",
        profileImg: String = ""
    ) {
        apiUpdateMeUseCase(
            name,
            institutionName,
            className,
            birthDate,
            profileImg
        ).onEach {
            when (it) {
                is ResponseHandler.Success -> {
                    it.data?.let {
                        // The response body is only checked for null and is not forwarded, so
                        // observers learn only that the update succeeded.
                        _userUpdateMeObserver.value = UIState.Success()
                    }
                }

                is ResponseHandler.Error -> {
                    _userUpdateMeObserver.value =
                        UIState.Error("${it.error?.code} ${it.error?.msg}")
                }

                is ResponseHandler.Loading -> {
                    _userUpdateMeObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun getProfileImg() {
        apiProfileImgUseCase().onEach {
            when (it) {
                is ResponseHandler.Success -> {
                    it.data?.let { data ->
                        _userProfileImgObserver.value = UIState.Success(data)
                    }
                }

                is ResponseHandler.Error -> {
                    // Unlike the other error branches, this one reads localError and falls back to
                    // a fixed message when it is null.
                    val errorMessage =
                        it.error?.localError
                            ?: "An unexpected error occurred"
                    _userProfileImgObserver.value = UIState.Error(errorMessage)
                }

                is ResponseHandler.Loading -> {
                    _userProfileImgObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }
    
    fun updateEmergencyContact(name: String, relation: String) {
        // The responses are collected but not observed
        apiUpdatePostBodyUseCase(name, relation).onEach { }.launchIn(viewModelScope)
    }

    /**
     * Collections that are still running are not cancelled, so a late emission can overwrite the
     * Empty state set here. The image state is not cleared.
     */
    fun resetState() {
        _userMeObserver.value = UIState.Empty()
        _userUpdateMeObserver.value = UIState.Empty()
    }
}
