/*
 * Produces a cold Flow for one path's bucket list: Loading first, a fixed pause, then a Success or
 * an Error built from the repository response. A non-2xx reply keeps the raw response and error
 * body for ErrorHandler. HttpException and IOException yield a message, with fallback text when
 * localizedMessage is null. Any other exception is not caught and reaches the collector.
 */
package com.zenbefen.rct.home.domain.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.data.dto.get_buckets.BucketsData
import com.zenbefen.rct.home.domain.repository.RctRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class GetBucketsUseCase @Inject constructor(
    private val repo: RctRepository
) {

    operator fun invoke(pathId: String): Flow<ResponseHandler<BucketsData>> = flow {
        try {
            val header = mapOf("X-ZENBEFEN-RCT-TOKEN" to "Bearer ${currentUser.rctToken}")
            emit(ResponseHandler.Loading<BucketsData>())
            // Suspends for 2000 ms after Loading, so a collector sees Loading for at least two
            // seconds before the request is sent. Cancelling collection during this wait ends the
            // flow without any request.
            delay(2000)
            val response = repo.getBuckets(header, pathId)
            if (response.isSuccessful) {
                emit(ResponseHandler.Success<BucketsData>(response.body()?.data))
            } else {
                emit(
                    ResponseHandler.Error<BucketsData>(
                        ErrorHandler(
                            response.raw(),
                            null,
                            response.errorBody(),

                            )
                    )
                )
            }
        } catch (e: HttpException) {
            emit(
                ResponseHandler.Error<BucketsData>(
                    ErrorHandler(
                        null,
                        e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            )
        } catch (e: IOException) {
            emit(
                ResponseHandler.Error<BucketsData>(
                    ErrorHandler(
                        null,
                        e.localizedMessage ?: "Internet connection error occurred"
                    )
                )
            )
        }

    }

}
