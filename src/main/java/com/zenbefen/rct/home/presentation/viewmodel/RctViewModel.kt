/*
 * Runs the home screen's remote calls through injected use cases and exposes each call's outcome
 * as a read-only StateFlow of UIState. Each public call method collects the use case's Flow of
 * ResponseHandler in viewModelScope and maps Loading, Error and non-null Success results onto its
 * own state flow, ignoring Empty results and Success results with null data. Connectivity comes
 * from NetworkUtils, read as a Flow via the LiveData asFlow extension and mirrored into
 * hasInternet; most call methods check that value first and publish NoInternet instead of calling
 * the use case. A lifecycle observer, attached through observeLifecycle, refetches enrolled paths
 * on every resume except the first. A successful enrolled-paths fetch updates the tab list and
 * chains into getBuckets for the selected 1-based tab.
 */
package com.zenbefen.rct.home.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.zenbefen.rct.base.utils.NetworkUtils
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.home.data.dto.get_buckets.BucketsData
import com.zenbefen.rct.home.data.dto.get_enrolled_paths.EnrolledPathsData
import com.zenbefen.rct.home.data.dto.get_enrolled_paths.GetEnrolledPathsResponse
import com.zenbefen.rct.home.data.dto.get_home_work_details.HomeWorkDetailsData
import com.zenbefen.rct.home.data.dto.join_rct.JoinRctData
import com.zenbefen.rct.home.data.dto.next_bucket.NextBucketData
import com.zenbefen.rct.home.data.dto.reward.RewardData
import com.zenbefen.rct.home.domain.use_case.GetBucketsUseCase
import com.zenbefen.rct.home.domain.use_case.GetEnrolledPathsUseCase
import com.zenbefen.rct.home.domain.use_case.GetHomeWorkDetailsUseCase
import com.zenbefen.rct.home.domain.use_case.GetRewardUseCase
import com.zenbefen.rct.home.domain.use_case.JoinRctUseCase
import com.zenbefen.rct.home.domain.use_case.NextBucketUseCase
import com.zenbefen.rct.home.domain.use_case.PostContentProgressUseCase
import com.zenbefen.rct.home.domain.use_case.PostHomeWorkUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

/**
 * Each use case is called through invoke and returns a Flow of ResponseHandler results, which
 * every call method below collects.
 */
@HiltViewModel
class RctViewModel @Inject constructor(
    private val apiJoinRctUseCase: JoinRctUseCase,
    private val apiEnrolledPathsUseCase: GetEnrolledPathsUseCase,
    private val apiBucketsUseCase: GetBucketsUseCase,
    private val apiPostContentProgressUseCase: PostContentProgressUseCase,
    private val apiHomeWorkDetailsUseCase: GetHomeWorkDetailsUseCase,
    private val apiPostHomeWorkUseCase: PostHomeWorkUseCase,
    private val apiNextBucketUseCase: NextBucketUseCase,
    private val apiGetRewardUseCase: GetRewardUseCase,
    private val networkUtils: NetworkUtils
) : ViewModel() {

    // region --- Lifecycle Management ---
    private var isInitState = true // First `onResume` should not trigger API calls
    //endregion  --- Lifecycle Management ---


    // region --- Network Connection Management ---
    init {
        // The collection started here lasts as long as the ViewModel, because viewModelScope is
        // cancelled when the ViewModel is cleared.
        observeNetworkState()
    }

    /**
     * Starts at true, so calls made before NetworkUtils delivers its first value go ahead instead
     * of being reported as offline.
     */
    private val _hasInternet = MutableStateFlow(true)  // Default true
    private val hasInternet: StateFlow<Boolean> = _hasInternet.asStateFlow()

    /**
     * Keeps _hasInternet equal to the latest connectivity value. The call methods read that value
     * synchronously, so each check uses the last known state rather than waiting for a fresh one.
     */
    private fun observeNetworkState() {
        viewModelScope.launch {
            // collectLatest cancels unfinished handling of an older value when a new one arrives.
            // The handling here is only an assignment and a log call, so every value still reaches
            // _hasInternet.
            networkUtils.asFlow().collectLatest { isConnected ->
                _hasInternet.value = isConnected
                Log.d("observeNetworkState", "hasInternet: $isConnected")
            }
        }
    }

    /**
     * Returns the read-only view, so callers can observe connectivity but only the NetworkUtils
     * collection can change it.
     */
    fun getHasInternet(): StateFlow<Boolean> = hasInternet
    // endregion --- Network Connection Management ---

    // region --- Lifecycle Management ---
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // The first resume after the observer is attached only clears the flag, and every
            // later resume refetches. For example, opening the screen gives resume 1 with no call,
            // and coming back from another screen gives resume 2, which calls getEnrolledPaths.
            Lifecycle.Event.ON_RESUME -> {
                if (!isInitState) {
                    getEnrolledPaths()
                }
                // The flag belongs to the ViewModel, not to the owner. If a second owner is later
                // passed to observeLifecycle, even its first resume triggers a fetch.
                isInitState = false
            }

            else -> {}
        }
    }

    /**
     * Without this call no resume ever triggers a refetch. The same observer instance is
     * registered each time, so all owners share the one isInitState flag.
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    // endregion --- Lifecycle Management ---


    private val _joinRctObserver = MutableStateFlow<UIState<JoinRctData>>(UIState.Empty())
    /**
     * Holds Empty until joinRct's first emission, and afterwards keeps the most recent Loading,
     * Success or Error.
     */
    val joinRctObserver: StateFlow<UIState<JoinRctData>> = _joinRctObserver.asStateFlow()

    private val _getEnrolledPathsObserver =
        MutableStateFlow<UIState<GetEnrolledPathsResponse>>(UIState.Empty())
    val getEnrolledPathsObserver: StateFlow<UIState<GetEnrolledPathsResponse>> =
        _getEnrolledPathsObserver.asStateFlow()

    private val _getBucketsObserver = MutableStateFlow<UIState<BucketsData>>(UIState.Empty())
    val getBucketsObserver: StateFlow<UIState<BucketsData>> = _getBucketsObserver.asStateFlow()

    /**
     * Post responses arrive as raw JSONObject rather than a typed DTO.
     */
    private val _postContentProgressObserver = MutableStateFlow<UIState<JSONObject>>(UIState.Empty())
    val postContentProgressObserver: StateFlow<UIState<JSONObject>> =
        _postContentProgressObserver.asStateFlow()

    private val _getHomeWorkDetailsObserver = MutableStateFlow<UIState<HomeWorkDetailsData>>(UIState.Empty())
    val getHomeWorkDetailsObserver: StateFlow<UIState<HomeWorkDetailsData>> =
        _getHomeWorkDetailsObserver.asStateFlow()

    private val _postHomeWorkDetailsObserver = MutableStateFlow<UIState<JSONObject>>(UIState.Empty())
    val postHomeWorkDetailsObserver: StateFlow<UIState<JSONObject>> =
        _postHomeWorkDetailsObserver.asStateFlow()

    private val _nextBucketUseCaseObserver = MutableStateFlow<UIState<NextBucketData>>(UIState.Empty())
    val nextBucketUseCaseObserver: StateFlow<UIState<NextBucketData>> = _nextBucketUseCaseObserver.asStateFlow()

    private val _rewardObserver = MutableStateFlow<UIState<List<RewardData>>>(UIState.Empty())
    val rewardObserver: StateFlow<UIState<List<RewardData>>> = _rewardObserver.asStateFlow()

    /**
     * A plain list rather than a UIState. It is replaced only on a successful enrolled-paths fetch
     * with non-null data, so errors and offline results leave the previous tabs in place.
     */
    private val _tabDataObserver = MutableStateFlow<List<EnrolledPathsData>>(listOf())
    val tabDataObserver: StateFlow<List<EnrolledPathsData>> = _tabDataObserver.asStateFlow()

    /**
     * A 1-based position in tabDataObserver's list, so the value 1 selects index 0.
     */
    private val _currentTab = MutableStateFlow(1) // Default to first tab
    val currentTab: StateFlow<Int> = _currentTab.asStateFlow()

    /**
     * Takes any Int without a range check and does not fetch buckets. An out-of-range value is
     * reset to 1 on the next successful getEnrolledPaths.
     */
    fun setCurrentTab(tab: Int) {
        _currentTab.value = tab
    }

    // region -- Join RCT API Implementation --
    fun joinRct() {
        // Start collecting the flow
        apiJoinRctUseCase.invoke().onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    // A Success with null data writes nothing, so the flow keeps whatever state it
                    // held before, often Loading.
                    result.data?.let { data ->
                        _joinRctObserver.value = UIState.Success(data)
                    }
                }

                is ResponseHandler.Error -> {
                    // When either the error or its msg is null, the fallback on this line is used
                    // as the message.
                    val msg = result.error?.msg ?: ""
                    _joinRctObserver.value = UIState.Error(msg)
                }

                is ResponseHandler.Loading -> {
                    // Every call starts a new collection without cancelling earlier ones. If calls
                    // overlap, the last emission from any of them sets the state.
                    _joinRctObserver.value = UIState.Loading()
                }
                is ResponseHandler.Empty -> {}
            }
        }.launchIn(viewModelScope) // Launch the Flow in the viewModelScope
    }
    // endregion -- Join RCT API Implementation --


    // region -- Enrolled Paths API Implementation --
    fun getEnrolledPaths() {
        // Reads the last known connectivity value. When offline, NoInternet is published and the
        // use case is never invoked.
        if (!hasInternet.value) {
            _getEnrolledPathsObserver.value = UIState.NoInternet()
            return
        }
        apiEnrolledPathsUseCase.invoke().onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    result.data?.let { data ->
                        // A tab that the new list no longer has goes back to the first.
                        if (currentTab.value !in 1..data.data.size) _currentTab.value = 1
                        // The tab is corrected before the list is published. For example, with
                        // currentTab 4 and a new list of 2 paths, 4 is not in 1..2, so the tab
                        // resets to 1 and then the list is set. An empty list gives the empty
                        // range 1..0, so any tab resets to 1.
                        _tabDataObserver.value = data.data
                        if (data.data.isNotEmpty())
                            // currentTab is 1-based, so tab 1 reads data[0] and tab 3 reads
                            // data[2]. Only the selected path's buckets are fetched, and an empty
                            // list fetches none.
                            getBuckets(data.data[currentTab.value - 1].id.toString())
                    }
                }

                is ResponseHandler.Error -> {
                    // Errors and Loading go to _getEnrolledPathsObserver, while successful data
                    // goes to _tabDataObserver and, through getBuckets, to _getBucketsObserver.
                    val msg = result.error?.msg ?: ""
                    _getEnrolledPathsObserver.value = UIState.Error(msg)
                }

                is ResponseHandler.Loading -> {
                    _getEnrolledPathsObserver.value = UIState.Loading()
                }
                is ResponseHandler.Empty -> {}
            }
        }.launchIn(viewModelScope) // Launch the Flow in the viewModelScope
    }
    // endregion -- Enrolled Paths API Implementation --


    // region -- Get buckets API Implementation --
    fun getBuckets(pathId: String) {
        // Called by the UI or by getEnrolledPaths, which passes the selected path's id converted
        // to a String. When offline, the bucket state becomes NoInternet while the tab list it was
        // chained from stays set.
        if (!hasInternet.value) {
            _getBucketsObserver.value = UIState.NoInternet()
            return
        }
        // Collections from earlier calls keep running, so switching paths quickly can leave the
        // buckets of whichever path emitted last.
        apiBucketsUseCase.invoke(pathId).onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    result.data?.let {
                        _getBucketsObserver.value = UIState.Success(it)
                    }
                }
                is ResponseHandler.Error -> {
                    val msg = result.error?.msg ?: ""
                    _getBucketsObserver.value = UIState.Error(msg)
                }
                is ResponseHandler.Loading -> {
                    _getBucketsObserver.value = UIState.Loading()
                }
                is ResponseHandler.Empty -> {}
            }
        }.launchIn(viewModelScope)
    }
    // endregion -- Get buckets API Implementation --


    // region -- Post Content Progress API Implementation --
    fun postContentProgressUseCase(pathId: String, bucketId: String) {
        // Runs without the hasInternet check the other call methods make. An offline outcome
        // therefore shows up only as whatever the use case's own flow emits.
        apiPostContentProgressUseCase.invoke(pathId, bucketId).onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    result.data?.let {
                        _postContentProgressObserver.value = UIState.Success(it)
                    }
                }

                is ResponseHandler.Error -> {
                    val msg = result.error?.msg ?: ""
                    _postContentProgressObserver.value = UIState.Error(msg)
                }

                is ResponseHandler.Loading -> {
                    _postContentProgressObserver.value = UIState.Loading()
                }
                is ResponseHandler.Empty -> {}
            }
        }.launchIn(viewModelScope)
    }
    // endregion -- Post Content Progress API Implementation --


    // region -- Get Home Work Details API Implementation --
    fun getHomeWorkDetails(pathId: String, contentId: String) {
        // Same connectivity gate and mapping as getBuckets. The result is keyed by both the path
        // id and the content id.
        if (!hasInternet.value) {
            _getHomeWorkDetailsObserver.value = UIState.NoInternet()
            return
        }
        apiHomeWorkDetailsUseCase.invoke(pathId, contentId).onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    result.data?.let {
                        _getHomeWorkDetailsObserver.value = UIState.Success(it)
                    }
                }
                is ResponseHandler.Error -> {
                    val msg = result.error?.msg ?: ""
                    _getHomeWorkDetailsObserver.value = UIState.Error(msg)
                }
                is ResponseHandler.Loading -> {
                    _getHomeWorkDetailsObserver.value = UIState.Loading()
                }
                is ResponseHandler.Empty -> {}
            }
        }.launchIn(viewModelScope)
    }
    // endregion -- Get Home Work Details API Implementation --


    // region -- Post HomeWork API Implementation --
    fun postHomeWorkDetails(pathId: String, bucketId: String) {
        // Despite the name, this submits work for a path and bucket and publishes the raw
        // JSONObject reply.
        if (!hasInternet.value) {
            _postHomeWorkDetailsObserver.value = UIState.NoInternet()
            return
        }
        apiPostHomeWorkUseCase.invoke(pathId, bucketId).onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    result.data?.let {
                        _postHomeWorkDetailsObserver.value = UIState.Success(it)
                    }
                }
                is ResponseHandler.Error -> {
                    val msg = result.error?.msg ?: ""
                    _postHomeWorkDetailsObserver.value = UIState.Error(msg)
                }
                is ResponseHandler.Loading -> {
                    _postHomeWorkDetailsObserver.value = UIState.Loading()
                }
                is ResponseHandler.Empty -> {}
            }
        }.launchIn(viewModelScope)
    }
    // endregion -- Post HomeWork API Implementation --


    // region -- Get Next Bucket API Implementation --
    fun getNextBucketData(bucketId: String) {
        // Takes only a bucket id. The NextBucketData result is published on
        // nextBucketUseCaseObserver.
        if (!hasInternet.value) {
            _nextBucketUseCaseObserver.value = UIState.NoInternet()
            return
        }
        apiNextBucketUseCase.invoke(bucketId).onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    result.data?.let {
                        _nextBucketUseCaseObserver.value = UIState.Success(it)
                    }
                }
                is ResponseHandler.Error -> {
                    val msg = result.error?.msg ?: ""
                    _nextBucketUseCaseObserver.value = UIState.Error(msg)
                }
                is ResponseHandler.Loading -> {
                    _nextBucketUseCaseObserver.value = UIState.Loading()
                }
                is ResponseHandler.Empty -> {}
            }
        }.launchIn(viewModelScope)
    }
    // endregion -- Get Next Bucket API Implementation --


    // region -- Get Reward API Implementation --
    fun getReward() {
        // A successful reply holding an empty list still becomes Success with that empty list,
        // because only a null list is skipped.
        if (!hasInternet.value) {
            _rewardObserver.value = UIState.NoInternet()
            return
        }
        apiGetRewardUseCase.invoke().onEach { result ->
            when (result) {
                is ResponseHandler.Success -> {
                    result.data?.let {
                        _rewardObserver.value = UIState.Success(it)
                    }
                }

                is ResponseHandler.Error -> {
                    val msg = result.error?.msg ?: ""
                    _rewardObserver.value = UIState.Error(msg)
                }

                is ResponseHandler.Loading -> {
                    _rewardObserver.value = UIState.Loading()
                }
                is ResponseHandler.Empty -> {}
            }
        }.launchIn(viewModelScope)
    }
    // endregion -- Get Reward API Implementation --

}
