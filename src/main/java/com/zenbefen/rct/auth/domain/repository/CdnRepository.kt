/*
 * Declares one parameterless suspend call returning profile-image data as a Retrofit Response.
 */
package com.zenbefen.rct.auth.domain.repository

import com.zenbefen.rct.auth.data.dto.img.ProfileImageResponse
import retrofit2.Response

interface CdnRepository {

    suspend fun getProfileImage(): Response<ProfileImageResponse>
}
