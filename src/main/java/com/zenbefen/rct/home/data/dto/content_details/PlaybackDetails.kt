/*
 * Groups a content item's media sources, player URL, provider, expiry in seconds and signed
 * cookies.
 */
package com.zenbefen.rct.home.data.dto.content_details

data class PlaybackDetails(
    val expire_in_sec: Int,
    val media_sources: List<MediaSource>,
    val player_url: String,
    val provider: String,
    val signed_cookies: SignedCookies
)
