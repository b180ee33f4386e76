/*
 * Holds the details of one content item: type, identifiers, title, thumbnail, value and game URL,
 * plus nested playback data and a homework record that may be null.
 */
package com.zenbefen.rct.home.data.dto.content_details

import com.zenbefen.rct.home.data.dto.get_home_work_details.HomeWorkDetailsData

data class ContentDetailsData(
    val content_type: String,
    val id: Int,
    val identification_type: String,
    val lesson_game_url: String,
    val home_work: HomeWorkDetailsData?,
    val playback_details: PlaybackDetails,
    val thumbnail: String,
    val title: String,
    val value: String
)
