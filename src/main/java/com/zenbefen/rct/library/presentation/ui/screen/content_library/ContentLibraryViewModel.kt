/*
 * Loads a bucket's contents and one content item's details for a library screen, and exposes each
 * as a StateFlow of UIState. A network flow collected from init keeps hasInternet current. Both
 * loaders check it first and publish NoInternet instead of calling the use case when offline.
 * setPathAndBucket stores the path and bucket ids and then fetches, and a lifecycle observer
 * registered through observeLifecycle fetches those same ids again on every resume. Use case
 * responses are mapped to Loading, Success or Error on the matching flow.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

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
import com.zenbefen.rct.home.data.dto.content_details.ContentDetailsData
import com.zenbefen.rct.home.data.dto.get_bucket_contents.BucketContentsData
import com.zenbefen.rct.home.domain.use_case.GetBucketContentsUseCase
import com.zenbefen.rct.home.domain.use_case.GetBucketsUseCase
import com.zenbefen.rct.home.domain.use_case.GetContentDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class ContentLibraryViewModel @Inject constructor(
    private val apiBucketsUseCase: GetBucketsUseCase,
    private val apiBucketContentsUseCase: GetBucketContentsUseCase,
    private val apiContentDetailsUseCase: GetContentDetailsUseCase,
    private val networkUtils: NetworkUtils
) : ViewModel() {


    init {
        observeNetworkState()
    }


    /**
     * Empty until setPathAndBucket runs; the resume observer treats an empty id as nothing to
     * reload.
     */
    private var pathId: String = ""

    private var bucketId: String = ""

    /**
     * Starts true, so loads are attempted before the first network value arrives.
     */
    private val _hasInternet = MutableStateFlow(true)
    val hasInternet = _hasInternet.asStateFlow()

    private fun observeNetworkState() {
        viewModelScope.launch {
            // Converts the network source to a flow and copies each availability value into
            // _hasInternet.
            networkUtils.asFlow().collectLatest { isAvailable ->
                _hasInternet.value = isAvailable

                Log.d("observeNetworkState", "hasInternet: $isAvailable")

            }
        }
    }

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {

            Lifecycle.Event.ON_RESUME -> {
                // Both ids must be set, so resumes before setPathAndBucket do nothing.
                if (pathId.isNotEmpty() && bucketId.isNotEmpty()) {
                    getBucketContents(pathId, bucketId)
                }
            }

            else -> {}
        }
    }

    // Call this from your Fragment/Activity
    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * The ids start empty, so a first call with two empty strings matches them and fetches
     * nothing. Otherwise the ids are stored before the fetch so later resumes reload the same
     * bucket.
     */
    fun setPathAndBucket(path: String, bucketId: String) {
        // Skip API call if parameters haven't changed
        if (pathId == path && this.bucketId == bucketId) {

            return
        }

        pathId = path
        this.bucketId = bucketId
        getBucketContents(path, bucketId)
    }

    private val _getBucketContentsObserver: MutableStateFlow<UIState<BucketContentsData>> = MutableStateFlow(
        UIState.Empty()
    )
    val getBucketContentsObserver = _getBucketContentsObserver.asStateFlow()
    private fun getBucketContents(pathId: String, bucketId: String) {

        // Reads only the current value. Once connectivity returns, nothing reloads until the next
        // resume or setPathAndBucket call with new ids.
        if (!hasInternet.value) {
            _getBucketContentsObserver.value = UIState.NoInternet()
            return
        }

        apiBucketContentsUseCase.invoke(pathId, bucketId)
            .onEach { response ->
                when (response) {
                    is ResponseHandler.Success -> {
                        // A Success with null data leaves the previous state in place.
                        response.data?.let {
                            _getBucketContentsObserver.value = UIState.Success(it)
                        }
                    }

                    is ResponseHandler.Error -> {
                        // A missing error message becomes an empty string.
                        _getBucketContentsObserver.value =
                            UIState.Error(response.error?.msg ?: "")
                    }

                    is ResponseHandler.Loading -> {
                        _getBucketContentsObserver.value = UIState.Loading()
                    }
                    is ResponseHandler.Empty -> {}
                }

            }.launchIn(viewModelScope)
    }

    private val _getContentDetailsObserver: MutableStateFlow<UIState<ContentDetailsData>> = MutableStateFlow(
        UIState.Empty()
    )
    val contentDetailsObserver = _getContentDetailsObserver.asStateFlow()
    fun getContentDetails(pathId: String, contentId: String) {

        // Same offline check as for bucket contents, but details are never refetched on resume.
        if (!hasInternet.value) {
            _getContentDetailsObserver.value = UIState.NoInternet()
            return
        }

        apiContentDetailsUseCase.invoke(pathId, contentId)
            .onEach { response ->
                when (response) {
                    is ResponseHandler.Success -> {
                        response.data?.let {
                            _getContentDetailsObserver.value = UIState.Success(it)
                        }
                    }
                    is ResponseHandler.Error -> {
                        _getContentDetailsObserver.value =
                            UIState.Error(response.error?.msg ?: "")
                    }
                    is ResponseHandler.Loading -> {
                        _getContentDetailsObserver.value = UIState.Loading()
                    }
                    is ResponseHandler.Empty -> {}
                }

            }.launchIn(viewModelScope)
    }

    fun resetContentDetails() {
        // Collectors see Empty again instead of the last detail result.
        _getContentDetailsObserver.value = UIState.Empty()
    }
}
