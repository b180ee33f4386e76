/*
 * Fetches a profile-image JSON file relative to the base URL of the RetrofitForCdn Retrofit
 * instance.
 */
package com.zenbefen.rct.auth.data.service

import com.zenbefen.rct.auth.data.dto.img.ProfileImageResponse
import retrofit2.Response
import retrofit2.http.GET

interface CdnService {
    @GET("rct_profile_images.json")
    suspend fun getProfileImage(): Response<ProfileImageResponse>
}
