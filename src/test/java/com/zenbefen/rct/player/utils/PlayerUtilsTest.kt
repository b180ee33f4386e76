/*
 * Checks the player helpers by example: resolution labels, the paired minimum and maximum bitrate
 * tables, speed presets, and clock text for a position in seconds.
 */
package com.zenbefen.rct.player.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayerUtilsTest {
    @Test
    fun qualityLabelsNameTheHdResolutionsAndFallBackToDataSaver() {
        assertTrue(getResolutionText("1080p").endsWith("1080p"))
        assertTrue(getResolutionText("720p").endsWith("720p"))
        assertEquals(getResolutionText("540p"), getResolutionText("360p"))
    }

    @Test
    fun bitrateLimitsKeepTheMinimumUnderTheMaximumForEachResolution() {
        assertEquals(resolutionToBitrateMap.keys, resolutionToMinBitrateMap.keys)
        resolutionToBitrateMap.forEach { (resolution, max) ->
            assertTrue(resolution, resolutionToMinBitrateMap.getValue(resolution) < max)
        }
    }

    @Test
    fun playbackSpeedSnapsToPresetsAndKeepsValuesOutsideThem() {
        // 1.8 becomes 2.0 and 0.7 becomes 0.75, so both move up to a preset; 0.2 still becomes
        // 0.5, while 3.0 comes back as given.
        assertEquals(2.0f, getPlaybackSpeedChange(1.8f))
        assertEquals(0.75f, getPlaybackSpeedChange(0.7f))
        assertEquals(0.5f, getPlaybackSpeedChange(0.2f))
        assertEquals(3.0f, getPlaybackSpeedChange(3.0f))
    }

    @Test
    fun timeShowsHoursOnlyFromAnHourOn() {
        // 3725.9 s is 1 h 2 min 5.9 s and prints as 01:02:05, so the fraction is dropped, not
        // rounded up.
        assertEquals("01:02:05", getTimeFromLongValue(3725.9f))
        assertEquals("02:05", getTimeFromLongValue(125f))
    }
}
