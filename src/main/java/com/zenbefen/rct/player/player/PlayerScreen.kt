/*
 * Plays an HLS video from the given url, policy, signature and pairId strings, and switches on the
 * view model's player state. The states lead to the video with overlay controls, a home-work
 * dialog or finish at the end, an error view, or an idle/loading view; the error and idle views
 * retry playback. PlayerScreen owns the screen state: controls visibility, the dialog flag and the
 * first orientation. It passes that state down to PlayerControl, which lays out the overlay in
 * three bands and polls the ExoPlayer position once a second, as PlayerControlBottom does for its
 * slider. Analytics go through videoPlayStarted, and home work opens through goToHomeWork.
 */
package com.zenbefen.rct.player.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zenbefen.rct.base.analytics_manage.AnalyticsManager
import com.zenbefen.rct.library.presentation.ui.screen.HomeWorkActivity
import com.zenbefen.rct.player.utils.getTimeFromLongValue
import com.zenbefen.rct.player.utils.hideSystemBars
import com.zenbefen.rct.player.view_component.ErrorStateView
import com.zenbefen.rct.player.view_component.HomeWorkDialog
import com.zenbefen.rct.player.view_component.IdleStateView
import com.zenbefen.rct.player.viewmodel.PlayerUIState
import com.zenbefen.rct.player.viewmodel.PlayerViewModel
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Medium
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class)
@Composable
internal fun PlayerScreen(
    viewModel: PlayerViewModel = viewModel(),
    url: String? = null,
    policy: String? = null,
    signature: String? = null,
    pairId: String? = null,
    path: String? = null,
    bucketId: String? = null,
    contentId: String? = null,
    contentName: String? = null,
    completed: Boolean = false,
    hasHomeWork : Boolean = false
) {
    // Runs on every recomposition, not only the first, handing the view model the current
    // lifecycle owner each time.
    viewModel.observeLifecycle(LocalLifecycleOwner.current)
    val context = LocalContext.current

    val configuration = LocalConfiguration.current
    val playerState by viewModel.playerState.collectAsState()
    val selectedQuality by viewModel.quality.collectAsState()
    val exoPlayer: ExoPlayer = viewModel.player

    // Captured once from the configuration and never written afterward, so later rotations don't
    // change it; PlayerControl receives this first value.
    val orientation = remember {
        mutableIntStateOf(configuration.orientation)
    }

    var visibility by remember { mutableStateOf(true) }

    var showingDialog by remember { mutableStateOf(false) }


    // Keyed on the remembered holder, which stays the same object, so this runs once on entry. A
    // portrait start requests landscape; otherwise hideSystemBars runs on the activity. The cast
    // throws if the context is not an Activity.
    LaunchedEffect(orientation) {
        if(orientation.intValue == Configuration.ORIENTATION_PORTRAIT){
            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            hideSystemBars(context as Activity)
        }
    }


    // Auto-hide the controls after five seconds; they stay visible while a dialog is showing.
    LaunchedEffect(visibility, showingDialog) {
        // Each change of visibility or showingDialog restarts the timer. With a dialog open, the
        // value is set to true, which is no change, so the controls stay until showingDialog
        // changes and a fresh five-second wait begins.
        if(visibility) {
            delay(5000)
            visibility = showingDialog
        }
    }

    var hasStart by remember {
        mutableStateOf(false)
    }

    // Keyed on url only: a new url reloads, but a change to policy, signature or pairId alone
    // doesn't. Null arguments reach the view model as empty strings.
    LaunchedEffect(url) {
        viewModel.setData(path, contentId, bucketId)
        viewModel.playHlsVideo(url.orEmpty(), policy.orEmpty(), signature.orEmpty(), pairId.orEmpty())
    }

    when (playerState) {

        PlayerUIState.READY -> {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {

                // The view is built once with its own controller off, since PlayerControl draws
                // the overlay, and keepScreenOn holds the display awake while it is shown. update
                // rebinds the view model's player on each recomposition.
                AndroidView(factory = {
                    PlayerView(context)
                        .apply {
                            useController = false
                            keepScreenOn = true
                        }
                }, modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f)
                    .background(Color.Black)
                    .clickable (
                        interactionSource = remember {
                            // Tapping the video toggles visibility with no ripple; showing the
                            // controls this way starts the auto-hide timer again.
                            MutableInteractionSource()
                        },
                        indication = null,
                        onClick = {
                            visibility = !visibility
                        }
                    ), update = {

                    it.player = exoPlayer

                })

                // ExoPlayer reports C.TIME_UNSET, a negative value, until the media length is
                // known, so the controls and the start event wait for a positive duration.
                // goToNext ignores its Boolean.
                if (exoPlayer.duration > 0) {
                    PlayerControl(
                        path.orEmpty(),
                        bucketId.orEmpty(),
                        visibility,
                        exoPlayer,
                        viewModel.getResolution(),
                        orientation.intValue,
                        selectedQuality,
                        hasHomeWork,
                        completed,
                        onQualityChange = { quality ->
                            viewModel.qualityChange(quality)
                        }, onShowingDialog = { showing ->
                            showingDialog = showing
                        }, goToNext = { _ ->
                            goToHomeWork(context, path, contentId)
                        }
                    )
                    // Once each time the player is ready, not on every recomposition.
                    LaunchedEffect(Unit) {
                        videoPlayStarted(path, bucketId, contentId, contentName, exoPlayer.duration )
                    }
                }
            }
        }

        PlayerUIState.ENDED -> {

            // With home work, the dialog either starts HomeWorkActivity or finishes the activity
            // on dismiss. Without home work, a black 16:9 box is drawn and finish() is called
            // straight from composition.
            if(hasHomeWork) {
                Box(modifier = Modifier.size(38.dp), contentAlignment = Alignment.TopStart) {
                    HomeWorkDialog(goToNext = {
                        goToHomeWork(context, path, contentId)
                    }, onDismiss = {
                        (context as Activity).finish()
                    })
                }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(16 / 9f)
                        .background(Color.Black)
                )
                (context as Activity).finish()
            }
        }

        // Retry replays playHlsVideo with the same arguments as the first load.
        PlayerUIState.ERROR -> {
            ErrorStateView {
                viewModel.playHlsVideo(
                    url.orEmpty(),
                    policy.orEmpty(),
                    signature.orEmpty(),
                    pairId.orEmpty()
                )
            }
        }

        else -> {
            // Every other state, LOADING included, shows IdleStateView; isLoading is true only for
            // LOADING, and its action retries like the error view.
            IdleStateView(
                isLoading = playerState == PlayerUIState.LOADING
            ) {
                viewModel.playHlsVideo(
                    url.orEmpty(),
                    policy.orEmpty(),
                    signature.orEmpty(),
                    pairId.orEmpty()
                )
            }
        }
    }

    // Once openHomeWork turns true, showingDialog is set to true on each composition and never
    // reset here, so the auto-hide effect leaves the controls visible.
    val homeWorkState = viewModel.openHomeWork.collectAsState()
    if(homeWorkState.value) {
        showingDialog = true
    }
}

/**
 * Null ids and name are sent as empty strings. The duration is ExoPlayer's milliseconds, sent in
 * seconds.
 */
fun videoPlayStarted(path: String?, bucketId: String?, contentId: String?, contentName: String?, duration: Long) {
    // Integer division truncates, so a 125_900 ms video is sent as 125 seconds.
    AnalyticsManager.fireEvent("video_play_started", mutableMapOf(
        "pathId" to (path ?: ""),
        "bucketId" to (bucketId ?: ""),
        "videoId" to (contentId ?: ""),
        "videoName" to (contentName ?: ""),
        "videoDurationSeconds" to duration / 1000
    ))
}

/**
 * A null path or contentId is put as a null String extra, and the activity is started from the
 * given context with no extra flags.
 */
fun goToHomeWork(context : Context, path : String?, contentId : String?){
    val intent = Intent(context, HomeWorkActivity::class.java)
    intent.putExtra("path", path)
    intent.putExtra("contentId", contentId)
    context.startActivity(intent)
}

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun PlayerControl(
    path: String,
    bucket: String,
    controlsVisible: Boolean,
    exoPlayer: ExoPlayer,
    resolution: List<String>,
    orientation: Int,
    selectedQuality: String,
    hasHomeWork: Boolean,
    isCompleted : Boolean,
    onQualityChange: (String) -> Unit,
    onShowingDialog: (Boolean) -> Unit,
    goToNext: (Boolean) -> Unit
) {

    // Starts at the current position in milliseconds, clamped to 0 when negative;
    // PlayerControlCenter shares this holder.
    val seekValue = remember {
        mutableFloatStateOf(
            if (exoPlayer.currentPosition < 0.0) 0f else exoPlayer.currentPosition.toFloat()
        )
    }

    // Recreated whenever playbackState changes, taking isPlaying at that moment; between changes,
    // only code holding this state, such as PlayerControlCenter, can update it.
    val isPlaying = remember(key1 = exoPlayer.playbackState) {
        mutableStateOf(exoPlayer.isPlaying)
    }

    // Restarts each time the controls show or hide. The loop checks isPlaying on each tick and
    // ends once it is false, and it does not start again until controlsVisible changes, so paused
    // playback leaves seekValue at its last value.
    LaunchedEffect(controlsVisible) {
        while (isPlaying.value) {
            seekValue.floatValue = exoPlayer.currentPosition.toFloat()
            delay(1000)
        }
    }

    val showDialogForHomeWork = remember {
        mutableStateOf(false)
    }

    val showDialog = remember {
        mutableStateOf(false)
    }

    // showFastButton and controlButtonSize are never changed here and reach PlayerControlCenter as
    // they stand.
    var showFastButton by remember { mutableStateOf(false) }

    var controlButtonSize by remember { mutableStateOf(100.dp) }

    // Animates between 0.8 and 0.9 as isPlaying flips; PlayerControlCenter receives the animated
    // value.
    val scale by animateFloatAsState(targetValue = if (isPlaying.value) 0.9f else 0.8f, label = "")

    val haptic = LocalHapticFeedback.current

    val context = LocalContext.current

    AnimatedVisibility(
        visible = controlsVisible,
        enter = fadeIn(
            // Overwrites the initial value of alpha to 0.5f for fade in, by default it's 0f.
            initialAlpha = 0.5f, animationSpec = tween(100)
        ),
        exit = fadeOut()
    ) {
        // Draws a half-opaque black layer with the menu at the top, the center controls between
        // two equal weighted spacers, and the seek band at the bottom. Each band has its own
        // animation nested inside the outer one.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            AnimatedVisibility(
                visible = controlsVisible,
                enter = fadeIn() + slideInVertically(
                    animationSpec = tween(300),
                ),
                exit = fadeOut() + slideOutVertically(),
            ) {
                // The menu gets both dialog flags and onShowingDialog; what it reports becomes
                // showingDialog in PlayerScreen, which keeps the controls from hiding.
                PlayerControlMenu(
                    hasHomeWork, context, goToNext, onShowingDialog, showDialogForHomeWork, showDialog, selectedQuality, resolution, onQualityChange
                )
            }
            Spacer(modifier = Modifier.weight(1f))

            AnimatedVisibility(
                visible = controlsVisible,
                enter = fadeIn(
                    // Overwrites the initial value of alpha to 0.5f for fade in, by default it's 0f.
                    initialAlpha = 0.5f, animationSpec = tween(400)
                ),
                exit = fadeOut()
            ) {
                PlayerControlCenter(5_000, 10_000, showFastButton, exoPlayer, seekValue, controlButtonSize, scale, isPlaying)
            }
            Spacer(modifier = Modifier.weight(1f))
            // The exit lambda returns the full height, so the seek band slides down out of view
            // over 300 ms; it enters with the default animation.
            AnimatedVisibility(
                visible = controlsVisible,
                exit = slideOutVertically(animationSpec = tween(300)) { it }
            ) {
                PlayerControlSeek(orientation, exoPlayer, isCompleted)
            }
        }
    }
}


/**
 * As a RowScope extension, it puts a 0.8-weight row with the elapsed time and slider into the
 * caller's row. The total time follows as a sibling, and the rotate button too when
 * showOrientationButton is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RowScope.PlayerControlBottom(orientation: Int, exoPlayer: ExoPlayer, isCompleted: Boolean) {

    // The cast throws unless the composition's context is an Activity.
    val context = LocalContext.current as Activity

    var showOrientationButton by remember {
        mutableStateOf(false)
    }

    var seekValue by remember {
        mutableFloatStateOf(exoPlayer.currentPosition.toFloat())
    }

    // Keyed on the player's isPlaying read at composition, so a recomposition after play or pause
    // recreates it with the new value and restarts the polling effect below.
    var isPlaying by remember(key1 = exoPlayer.isPlaying) {
        mutableStateOf(exoPlayer.isPlaying)
    }

    // While playing, this copies the position into seekValue once a second; the elapsed label
    // reads the player position itself, not seekValue.
    LaunchedEffect(isPlaying) {
        while (isPlaying) {
            seekValue = exoPlayer.currentPosition.toFloat()
            delay(1000)
        }
    }



    Row(
        modifier = Modifier.weight(0.8f), verticalAlignment = Alignment.CenterVertically
    ) {
        // Positions are milliseconds divided by 1000f, so getTimeFromLongValue receives seconds;
        // 65_000 ms becomes 65.0.
        Text10MSSubTitle2Medium(
            modifier = Modifier
                .padding(start = 6.dp, end = 6.dp)
                .wrapContentWidth(),
            text = getTimeFromLongValue(exoPlayer.currentPosition / 1000.0f),
            textAlign = TextAlign.End,
            color = Color.White
        )
        // Dragging only moves the local value, and the seek happens on release only when
        // isCompleted. On unfinished content, a drag to 30_000 ms leaves playback where it was,
        // and while playing the next poll tick pulls the thumb back. The range runs from 0 to the
        // duration in milliseconds, so the red part fills value over duration, a quarter at 30_000
        // of 120_000.
        Slider(value = seekValue, onValueChange = {
            seekValue = it
        }, modifier = Modifier.fillMaxWidth(), onValueChangeFinished = {
            if (isCompleted) {
                exoPlayer.seekTo(seekValue.toLong())
            }
        }, colors = SliderDefaults.colors(
            thumbColor = Color.White, activeTrackColor = Color.Red, inactiveTrackColor = Color.Gray
        ), thumb = {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(
                        color = Color.White, shape = CircleShape
                    )
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center, content = {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(
                                color = Color.Red, shape = CircleShape
                            )
                    )
                })
        }, track = { sliderPosition ->
            // Full-width background track
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .background(
                        color = (Color.Gray), shape = RoundedCornerShape(5.dp)
                    )
                    .align(Alignment.CenterVertically))
            // Played part, proportional to the slider position over the duration
            Box(
                modifier = Modifier
                    .fillMaxWidth(sliderPosition.value / exoPlayer.duration)
                    .height(10.dp)
                    .background(
                        color = (Color.Red), shape = RoundedCornerShape(5.dp)
                    )
                    .align(Alignment.CenterVertically))


        }, valueRange = 0f..(exoPlayer.duration.toFloat())

            )
    }
    // Total length in seconds, placed after the weighted row in the caller's Row.
    Text10MSSubTitle2Medium(
        modifier = Modifier
            .padding(start = 6.dp, end = 4.dp),
        text = getTimeFromLongValue(exoPlayer.duration / 1000.0f),
        textAlign = TextAlign.Start,
        color = Color.White
    )

    // Compares against the orientation passed in, not the live one. In portrait it requests
    // landscape and shows Fullscreen; otherwise it requests portrait and shows FullscreenExit.
    if (showOrientationButton) {
        IconButton(
            onClick = {
                context.requestedOrientation =
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
            }, modifier = Modifier
                .size(48.dp)
                .padding(end = 6.dp)
        ) {
            Icon(
                imageVector = if (orientation == Configuration.ORIENTATION_PORTRAIT) Icons.Default.Fullscreen else Icons.Default.FullscreenExit,
                contentDescription = "Fullscreen",
                tint = Color.White
            )
        }
    }

}
