package com.zenbefen.rct.player.viewmodel

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import com.zenbefen.rct.base.App
import com.zenbefen.rct.home.domain.repository.RctRepository
import com.zenbefen.rct.home.domain.use_case.PostContentProgressUseCase
import com.zenbefen.rct.player.utils.getResolutionText
import com.zenbefen.rct.player.utils.resolutionToBitrateMap
import com.zenbefen.rct.player.utils.resolutionToMinBitrateMap
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerViewModelTest {
    private fun viewModel(): PlayerViewModel {
        // App cannot start here, so the player's context is an App wrapped around the test app.
        App.instance = App().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, ApplicationProvider.getApplicationContext<Application>())
        }
        val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RctRepository::class.java)) { _, _, _ -> error("no call expected") }
        return PlayerViewModel(PostContentProgressUseCase(repo as RctRepository))
    }

    @Test
    fun eachOfferedQualityBoundsTheVideoBitrateAndAnUnknownOneChangesNothing() {
        val vm = viewModel()
        assertEquals(listOf("1080p", "720p", "540p"), vm.getResolution())
        assertEquals(3, vm.getResolution().map(::getResolutionText).distinct().size)
        vm.getResolution().forEach { quality ->
            vm.qualityChange(quality)
            val limits = vm.player.trackSelectionParameters
            assertEquals(quality, resolutionToBitrateMap.getValue(quality), limits.maxVideoBitrate)
            assertEquals(quality, resolutionToMinBitrateMap.getValue(quality), limits.minVideoBitrate)
        }
        vm.qualityChange("360p")
        assertEquals(resolutionToBitrateMap.getValue("540p"), vm.player.trackSelectionParameters.maxVideoBitrate)
        vm.player.release()
    }
}
