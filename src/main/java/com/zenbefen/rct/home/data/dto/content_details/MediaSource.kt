/*
 * Describes one playable file variant: its file, label, type, width, height, bitrate, frame rate
 * and file size.
 */
package com.zenbefen.rct.home.data.dto.content_details

data class MediaSource(
    val bitrate: Int,
    val file: String,
    val filesize: Int,
    val framerate: Int,
    val height: Int,
    val label: String,
    val type: String,
    val width: Int
)
