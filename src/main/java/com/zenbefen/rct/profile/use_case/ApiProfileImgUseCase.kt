/*
 * Fetches the profile image data from the CDN repository as a cold flow that emits Loading, then
 * one Success or Error, on each collection.
 */
package com.zenbefen.rct.profile.use_case

import com.zenbefen.rct.auth.data.dto.img.ProfileImageResponse
import com.zenbefen.rct.auth.domain.repository.CdnRepository
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ApiProfileImgUseCase @Inject constructor(private val repo: CdnRepository) {
    operator fun invoke(): Flow<ResponseHandler<ProfileImageResponse>> = flow {
        try {
            emit(ResponseHandler.Loading())
            val apiResponse = repo.getProfileImage()
            if (apiResponse.isSuccessful) {
                // Any 2xx counts as success and a null body is wrapped unchanged, so collectors
                // can receive Success with no data.
                emit(ResponseHandler.Success(apiResponse.body()))
            } else {
                emit(ResponseHandler.Error(ErrorHandler(rawResponse = apiResponse.raw(), errorBody = apiResponse.errorBody())))
            }
        } catch (e: HttpException) {
            // The fallback text is used only when the exception carries no localized message.
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")))
        } catch (e: IOException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred")))
        }
    }
}
