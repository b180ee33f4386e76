/*
 * Implements CdnRepository by passing getProfileImage straight to CdnService and returning the raw
 * Retrofit Response for the caller to check.
 */
package com.zenbefen.rct.auth.data.repository

import com.zenbefen.rct.auth.data.dto.img.ProfileImageResponse
import com.zenbefen.rct.auth.data.service.CdnService
import com.zenbefen.rct.auth.domain.repository.CdnRepository
import retrofit2.Response
import javax.inject.Inject

class ProfileRepoImpl @Inject constructor(
    private val cdnService: CdnService
) : CdnRepository{
    override suspend fun getProfileImage(): Response<ProfileImageResponse> {
        return cdnService.getProfileImage()
    }
}
