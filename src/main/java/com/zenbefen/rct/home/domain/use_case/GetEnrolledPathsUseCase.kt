/*
 * Fetches the user's enrolled paths with the same pattern as the content-details request. Each
 * collection builds the token header from currentUser, emits Loading, calls the repository, and
 * then emits Success with the whole response body (possibly null) or an Error.
 */
package com.zenbefen.rct.home.domain.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.data.dto.get_enrolled_paths.GetEnrolledPathsResponse
import com.zenbefen.rct.home.domain.repository.RctRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetEnrolledPathsUseCase @Inject constructor(
    private val repo: RctRepository,
) {
    operator fun invoke(): Flow<ResponseHandler<GetEnrolledPathsResponse?>> =
        flow {
            try {
                val headerMap =
                    mapOf("X-ZENBEFEN-RCT-TOKEN" to "Bearer ${currentUser.rctToken}")
                emit(ResponseHandler.Loading())
                val response = repo.getEnrolledPaths(headerMap)
                if (response.isSuccessful) {
                    emit(ResponseHandler.Success(response.body()))
                } else {
                    // An unsuccessful HTTP status becomes an Error built from the raw response and
                    // the error body rather than an exception.
                    emit(ResponseHandler.Error(ErrorHandler(response.raw(), errorBody = response.errorBody())))
                }

            } catch (e: HttpException) {
                // Only these two exception types are caught; anything else escapes the flow. A
                // null localizedMessage falls back to the fixed text.
                emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")))
            } catch (e: IOException) {
                emit(
                    ResponseHandler.Error(
                        ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred")
                    )
                )
            }
        }
}
