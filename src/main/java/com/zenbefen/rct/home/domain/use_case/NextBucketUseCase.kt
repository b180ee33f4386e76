/*
 * Fetches the next bucket after a given bucket id and reports it as a cold Flow that emits Loading
 * first, then one Success or Error. It is authorised with the RCT session token that
 * JoinRctUseCase stores on currentUser, so a join must have succeeded before this call can carry a
 * real session token. It reads that shared state but changes nothing.
 */
package com.zenbefen.rct.home.domain.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.data.dto.next_bucket.NextBucketData
import com.zenbefen.rct.home.domain.repository.RctRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class NextBucketUseCase @Inject constructor(
    private val repo: RctRepository) {
    operator fun invoke(bucketId: String): Flow<ResponseHandler<NextBucketData>> = flow {
        try {
            // The session token goes in a custom header with a Bearer prefix, not in
            // Authorization.
            val headers = mapOf("X-ZENBEFEN-RCT-TOKEN" to "Bearer ${currentUser.rctToken}")
            emit(ResponseHandler.Loading<NextBucketData>())
            val response = repo.getNextBucket(headers,bucketId)
            if (response.isSuccessful) {
                // Data may be null if the response body is missing.
                emit(ResponseHandler.Success<NextBucketData>(response.body()?.data))
            } else {
                // Non-2xx replies become an Error built from the raw response and its error body.
                emit(
                    ResponseHandler.Error<NextBucketData>(
                        ErrorHandler(
                            response.raw(),
                            errorBody = response.errorBody()
                        )
                    )
                )
            }
        } catch (e: HttpException) {
            // Without a localized message, a fixed generic text is used.
            emit(
                ResponseHandler.Error<NextBucketData>(
                    ErrorHandler(
                        message = e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            )
        } catch (e: IOException) {
            // IO failures such as lost connectivity end up here; other exceptions propagate.
            emit(
                ResponseHandler.Error<NextBucketData>(
                    ErrorHandler(
                        message = e.localizedMessage
                            ?: "Internet connection error occurred"
                    )
                )
            )
        }
    }
}
