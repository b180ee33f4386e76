/*
 * Tests PlayerViewModel's quality handling on Robolectric with the player it holds. Choosing a
 * quality sets that resolution's minimum and maximum video bitrate in the player's track selection
 * parameters. Until a quality is chosen, the quality state follows the picture height. The
 * repository under the progress use case is a proxy that throws on any call, and each test
 * releases the player after it runs.
 */
package com.zenbefen.rct.player.viewmodel

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.zenbefen.rct.home.domain.repository.RctRepository
import com.zenbefen.rct.home.domain.use_case.PostContentProgressUseCase
import com.zenbefen.rct.player.utils.getResolutionText
import com.zenbefen.rct.player.utils.resolutionToBitrateMap
import com.zenbefen.rct.player.utils.resolutionToMinBitrateMap
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private val vm = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RctRepository::class.java)) { _, _, _ -> error("no call expected") }
        .let { PlayerViewModel(PostContentProgressUseCase(it as RctRepository)) }

    /** What the player tells the view model when the picture's size changes. */
    private fun videoSize(width: Int, height: Int) =
        (PlayerViewModel::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(vm) as Player.Listener)
            .onVideoSizeChanged(VideoSize(width, height))

    @After
    fun release() = vm.player.release()

    @Test
    fun eachOfferedQualityBoundsTheVideoBitrateAndAnUnknownOneChangesNothing() {
        assertEquals(listOf("1080p", "720p", "540p"), vm.getResolution())
        assertEquals(3, vm.getResolution().map(::getResolutionText).distinct().size)
        vm.getResolution().forEach { quality ->
            vm.qualityChange(quality)
            val limits = vm.player.trackSelectionParameters
            assertEquals(quality, resolutionToBitrateMap.getValue(quality), limits.maxVideoBitrate)
            assertEquals(quality, resolutionToMinBitrateMap.getValue(quality), limits.minVideoBitrate)
        }
        vm.qualityChange("360p")
        // The loop ended on 540p, so a maximum still at 540p's value shows that the unoffered 360p
        // left the limits as they were.
        assertEquals(resolutionToBitrateMap.getValue("540p"), vm.player.trackSelectionParameters.maxVideoBitrate)
    }

    @Test
    fun theQualityLabelFollowsThePictureHeightUntilAQualityIsChosen() {
        videoSize(960, 540)
        assertEquals("540p", vm.quality.value)
        videoSize(1280, 720)
        assertEquals("720p", vm.quality.value)
        videoSize(1920, 1080)
        assertEquals("1080p", vm.quality.value)
        vm.qualityChange("720p")
        // After 720p is chosen, a 540p picture no longer changes the label.
        videoSize(960, 540)
        assertEquals("720p", vm.quality.value)
    }
}
