/*
 * Holds the wallet and wallet-details loading states for the UI as two read-only StateFlows.
 * getMyWallet and walletDetails each collect their use case's flow in viewModelScope and turn each
 * Success, Error or Loading response into a UIState. After observeLifecycle registers an owner,
 * every resume of that owner runs getMyWallet again.
 */
package com.zenbefen.rct.points.presentation.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.points.data.dto.details.PointDetailsData
import com.zenbefen.rct.points.data.dto.wallet.MyWalletData
import com.zenbefen.rct.points.domain.use_case.GetMyWalletDetailsUseCase
import com.zenbefen.rct.points.domain.use_case.GetMyWalletUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BalanceViewModel @Inject constructor(
    private val getMyWalletUseCase: GetMyWalletUseCase,
    private val getMyWalletDetailsUseCase: GetMyWalletDetailsUseCase
) : ViewModel() {

    /**
     * Starts as Empty, so collectors get a defined state before any load runs.
     */
    private val _myWalletObserver:  MutableStateFlow<UIState<MyWalletData>> = MutableStateFlow(UIState.Empty())
    val myWalletObserver: StateFlow<UIState<MyWalletData>> = _myWalletObserver.asStateFlow()

    private val _walletDetailsObserver:  MutableStateFlow<UIState<PointDetailsData>> = MutableStateFlow(UIState.Empty())
    val walletDetailsObserver: StateFlow<UIState<PointDetailsData>> = _walletDetailsObserver.asStateFlow()

    // Reloads the wallet whenever the observed owner resumes
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // Lifecycle replays ON_RESUME when the observer is added to an owner that is already
            // resumed, so registering also loads the wallet at once.
            Lifecycle.Event.ON_RESUME -> {
                getMyWallet()
            }
            else -> {}
        }
    }
    /**
     * Lifecycle ignores a second add of the same observer object to the same owner, so repeat
     * calls for one owner do nothing.
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner){
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Each call launches a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    fun getMyWallet(){
        getMyWalletUseCase.invoke().onEach {
            when(it){
                is ResponseHandler.Success -> {
                    // A Success with null data keeps the previous state, for example Loading.
                    if (it.data != null) {
                        _myWalletObserver.value = UIState.Success(it.data)
                    }
                }
                is ResponseHandler.Error -> {
                    // Joins code and message with a space, so an error with code 404 and msg "x"
                    // gives "404 x", and a null error gives "null null".
                    _myWalletObserver.value = UIState.Error("${it.error?.code} ${it.error?.msg}")
                }
                is ResponseHandler.Loading -> {
                    _myWalletObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun walletDetails(){
        getMyWalletDetailsUseCase.invoke().onEach {
            when(it){
                is ResponseHandler.Success -> {
                    if (it.data != null) {
                        _walletDetailsObserver.value = UIState.Success(it.data)
                    }
                }
                is ResponseHandler.Error -> {
                    // Unlike the wallet flow, only the message is passed on, without the code.
                    _walletDetailsObserver.value = UIState.Error(it.error?.msg ?: "")
                }
                is ResponseHandler.Loading -> {
                    _walletDetailsObserver.value = UIState.Loading()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }
    fun resetContentDetails() {
        // Only the wallet flow goes back to Empty; walletDetailsObserver keeps its last state.
        _myWalletObserver.value = UIState.Empty()
    }

}
