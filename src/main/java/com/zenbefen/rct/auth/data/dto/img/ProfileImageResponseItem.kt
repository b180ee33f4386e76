/*
 * Holds one profile image entry, carrying only its image URL string.
 */
package com.zenbefen.rct.auth.data.dto.img

data class ProfileImageResponseItem(
    val img_url: String
)
