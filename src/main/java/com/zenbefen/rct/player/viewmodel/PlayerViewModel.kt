/*
 * Wraps one ExoPlayer for a content screen and exposes its status, current quality label and a
 * homework signal as StateFlows. A caller passes ids through setData, starts playback with
 * playVideo or playHlsVideo, and hooks the host lifecycle with observeLifecycle. ON_STOP pauses
 * the player and stores the position that the next play call seeks to. Player.Listener callbacks
 * map playback states to PlayerUIState and feed video heights into quality tracking. On timeline
 * or playing changes they compute the percent watched, post completion once past half and raise
 * openHomeWork at the end, while quality changes rewrite the track selection bitrate bounds from
 * two resolution tables.
 */
package com.zenbefen.rct.player.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.zenbefen.rct.base.App
import com.zenbefen.rct.home.domain.use_case.PostContentProgressUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn

class PlayerViewModel @Inject constructor(
    private var apiPostContentProgressUseCase: PostContentProgressUseCase,
) : ViewModel() {
    
    /**
     * Built at construction from the application instance, so it lives as long as the ViewModel
     * and is released only in onCleared.
     */
    private val _player = ExoPlayer.Builder(App.instance).build()
    val player = _player

    /**
     * Set only by saveLastDurationPlayer; both play functions seek here, so playing again after
     * ON_STOP resumes where playback paused.
     */
    private var playbackPosition: Long = 0L
    private var playWhenReady = true // play when ready
    /**
     * Guards postVideoCompleted so the server call happens at most once per ViewModel, even though
     * checkProgress runs on every timeline or play-state change.
     */
    private var isCompleted = false // is video completed

    /**
     * These stay empty until setData receives three non-empty values; postVideoCompleted sends
     * pathId and contentId as they are at that moment.
     */
    private var pathId: String = ""
    private var contentId: String = ""
    private var bucketId: String = ""

    /**
     * Starts at a label that is in neither bitrate table; checkResolution replaces it once the
     * first video size arrives.
     */
    private val currentQuality = MutableStateFlow("360p")
    val quality = currentQuality.asStateFlow()

    /**
     * Zero means no manual choice, which lets checkResolution derive the label from the decoded
     * height instead of from this bitrate.
     */
    private var currentSelectedBitrate = 0

    private val _playerState = MutableStateFlow(PlayerUIState.IDLE)
    val playerState = _playerState.asStateFlow()

    private val _openHomeWork = MutableStateFlow(false)
    val openHomeWork = _openHomeWork.asStateFlow()


    /**
     * Takes effect only after observeLifecycle registers it; ON_STOP is the only event with work
     * behind it.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, eventState ->
        when (eventState) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // The second check keeps repeated READY reports, for example after buffering, from
            // re-emitting and re-logging.
            if (playbackState == Player.STATE_READY && _playerState.value != PlayerUIState.READY) {
                Log.d("PlayerState", "Ready")
                _playerState.value = PlayerUIState.READY
            }
            if (playbackState == Player.STATE_ENDED) {
                _playerState.value = PlayerUIState.ENDED
                Log.d("PlayerState", "Ended")
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            _playerState.value = PlayerUIState.ERROR
            Log.e("PlayerError", error.toString())
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            Log.d("VideoSize", "${videoSize.width}x${videoSize.height}")
            checkResolution(videoSize.height)
        }

        // Percent is rechecked only on timeline updates and each play or pause toggle, not
        // continuously during playback.
        override fun onTimelineChanged(timeline: Timeline, reason: Int) = checkProgress()
        override fun onIsPlayingChanged(playing: Boolean) = checkProgress()
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun onResume() {}

    private fun onStop() {
        _player.pause()
        saveLastDurationPlayer()
    }

    private fun onDestroy() {}

    /**
     * Function to check the progress of the player
     * @see postVideoCompleted to send video completion status to the server
     */
    private fun checkProgress() {
        // Example: position 30_000 ms of a 60_000 ms duration gives 50f, which triggers the
        // completion post below.
        val currentPercent = (player.currentPosition.toFloat() / player.duration) * 100

        if (!isCompleted && currentPercent >= 50) {
            isCompleted = true
            postVideoCompleted()
        }

        // This is not gated by a flag, so each later callback at or past the end sets openHomeWork
        // to true again; the StateFlow ignores the equal value.
        if (currentPercent >= 100) {
            onNextContent()
        }
    }

    private fun onNextContent(){
        _openHomeWork.value = true
    }

    /**
     * Function to send video completion status to the server
     * @see apiPostContentProgressUseCase to send the progress to the server
     */
    private fun postVideoCompleted() {
        // The returned flow is collected in viewModelScope, so the request is cancelled if the
        // ViewModel is cleared first.
        apiPostContentProgressUseCase.invoke(pathId, contentId).launchIn(viewModelScope)
    }


    /**
     * Function to play the video
     * @param url not used; a fixed sample video is played
     * set the media item to the player and prepare the player
     * add the listener to the player
     */
    fun playVideo(url: String = "") {
        _playerState.value = PlayerUIState.LOADING
        Log.d("PlayerState", "Play")
        player.setMediaItem(MediaItem.fromUri("https://www.w3schools.com/html/mov_bbb.mp4"))
        // Seeking before prepare makes loading start from the saved position rather than from
        // zero.
        player.seekTo(playbackPosition)
        player.playWhenReady = true
        player.prepare()
        player.addListener(listener)
    }

    fun playHlsVideo(
        url: String,
        cookiePolicy: String,
        cookieSignature: String,
        cookiePairId: String,
    ) {
        _playerState.value = PlayerUIState.LOADING
        Log.d("PlayerState", "Play")
        player.setMediaSource(
            getMediaItem(
                url,
                cookiePolicy,
                cookieSignature,
                cookiePairId
            )
        )
        player.seekTo(playbackPosition)
        player.playWhenReady = true
        player.prepare()
        player.addListener(listener)
    }


    /**
     * Function to build a media item
     * @param url the url of the video to be played
     * @returns the media item
     */
    private fun getMediaItem(url: String): MediaItem {
        return if (url.endsWith(".m3u8")) {
            val metadata = MediaMetadata.Builder().setTrackNumber(0).build()
            MediaItem.Builder()
                .setUri(url)
                .setMediaMetadata(metadata)
                .build()
        } else {
            MediaItem.Builder()
                .setUri(url)
                .build()
        }
    }

    /**
     * Builds an HLS source whose HTTP requests, playlists and segments alike, carry a Cookie
     * header made of the three signed-cookie values; if any value is empty the header value is an
     * empty string.
     */
    private fun getMediaItem(
        videoUrl: String,
        cookiePolicy: String,
        cookieSignature: String,
        cookiePairId: String,
    ): HlsMediaSource {
        var cookies = ""
        if (!TextUtils.isEmpty(cookiePolicy) && !TextUtils.isEmpty(cookieSignature) && !TextUtils.isEmpty(cookiePairId)) {
            cookies = "CloudFront-Policy=${cookiePolicy};"
            cookies += "CloudFront-Signature=${cookieSignature};"
            cookies += "CloudFront-Key-Pair-Id=${cookiePairId};"
            Log.d("_Tag_url", "buildMediaSource:HLS $videoUrl")
        }

        val dataSourceFactory = DefaultHttpDataSource.Factory().setDefaultRequestProperties(
            mapOf(
                "Cookie" to cookies
            )
        )

        return HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUrl))
    }


    /**
     * Function to save the last player position
     * Must be called when the player is paused / moved to the background
     */
    private fun saveLastDurationPlayer() {
        // Runs from onStop right after pause, so the playWhenReady captured here is false.
        playbackPosition = _player.currentPosition
        playWhenReady = _player.playWhenReady
    }


    /**
     * Example: "720p" yields max 2_500_000 and min 1_200_000; an unknown label has no max entry,
     * so nothing changes apart from the log line.
     */
    fun qualityChange(resolution: String) {
        val bitrate = getBitrateForResolution(resolution)
        val minBit = resolutionToMinBitrateMap[resolution] ?: 0
        bitrate?.let { setQuality(it, minBit) }
        Log.d("PlayerViewModel", "$resolution $bitrate $minBit")
    }

    /**
     * Bounding both ends narrows adaptive selection to the rendition band for that label instead
     * of only capping it.
     */
    private fun setQuality(bitrate: Int, minBit: Int) {
        val trackSelectionParameters = player.trackSelectionParameters
        val newParameters =
            trackSelectionParameters.buildUpon().setMaxVideoBitrate(bitrate).setMinVideoBitrate(minBit).build()
        player.trackSelectionParameters = newParameters
        // Once set, checkResolution stops following the video height and reports the label that
        // matches this bitrate.
        currentSelectedBitrate = bitrate;
    }

    private fun checkResolution(height: Int) {
        if (currentSelectedBitrate > 0) {
            // The reverse lookup by value works because every max bitrate in the table is
            // distinct.
            var resolution = resolutionToBitrateMap.filterValues { it == currentSelectedBitrate }.keys.first()
            Log.d("PlayerViewModel", "Current resolution from bitrate: $resolution")
            if (resolution != currentQuality.value) {
                currentQuality.value = resolution
            }
            return
        }

        // Example: height 480 maps to 540p and 721 to 1080p; heights are bucketed upward to the
        // next table label.
        val resolution = when {
            height <= 540 -> "540p"
            height <= 720 -> "720p"
            else -> "1080p"
        }
        currentQuality.value = resolution
        Log.d("PlayerViewModel", "Current resolution: $resolution")
    }

    /**
     * Keys are in ascending order; getResolution reverses them to give a highest-first list.
     */
    private val resolutionToBitrateMap = mapOf(
        "540p" to 1200_000, "720p" to 2500_000, "1080p" to 5000_000
    )

    /**
     * Each minimum equals the next lower label's maximum, and 540p gets its own floor.
     */
    private val resolutionToMinBitrateMap = mapOf(
        "540p" to 700_000, "720p" to 1200_000, "1080p" to 2500_000
    )

    private fun getBitrateForResolution(resolution: String): Int? {
        return resolutionToBitrateMap[resolution]
    }

    fun getResolution(): List<String> {
        return resolutionToBitrateMap.keys.toList().reversed()
    }

    /**
     * Releasing here frees the player's decoder and network resources; the player can't be used
     * afterward.
     */
    override fun onCleared() {
        super.onCleared()
        _player.release()
        Log.d("PlayerViewModel", "onCleared")
    }

    /**
     * Function to set the data to the ViewModel
     * @param path the pathId of the content
     * @param content the contentId of the content
     * @param bucket the bucketId of the content
     */
    fun setData(path: String?, content: String?, bucket: String?) {
        // All three must be non-empty or the previous values are kept; the elvis defaults only
        // satisfy nullability, since nulls are already excluded.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(bucket)) {
            this.pathId = path ?: ""
            this.contentId = content ?: ""
            this.bucketId = bucket ?: ""
        }
    }
}
