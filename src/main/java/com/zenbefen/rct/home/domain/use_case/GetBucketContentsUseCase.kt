/*
 * Turns one bucket-contents request into a cold Flow that emits Loading, then a Success or an
 * Error. Nothing runs until the flow is collected, and each collection repeats the request. A
 * non-2xx response becomes an Error carrying the raw response and error body. HttpException and
 * IOException become an Error with a message and no response.
 */
package com.zenbefen.rct.home.domain.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.data.dto.get_bucket_contents.BucketContentsData
import com.zenbefen.rct.home.domain.repository.RctRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class GetBucketContentsUseCase @Inject constructor(
    private val repo: RctRepository
) {

    operator fun invoke(pathId: String, bucketId: String): Flow<ResponseHandler<BucketContentsData>> = flow {
        try {
            // The header is built inside the try, so currentUser is read when the flow is
            // collected, not when invoke is called.
            val header = mapOf("X-ZENBEFEN-RCT-TOKEN" to "Bearer ${currentUser.rctToken}")
            emit(ResponseHandler.Loading<BucketContentsData>())
            val response = repo.getBucketContents(header, pathId, bucketId)
            if (response.isSuccessful) {
                // A successful response with an empty body yields a Success holding null, because
                // body() and data are read with safe calls.
                emit(ResponseHandler.Success<BucketContentsData>(response.body()?.data))
            } else {
                emit(
                    ResponseHandler.Error<BucketContentsData>(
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
                ResponseHandler.Error<BucketContentsData>(
                    ErrorHandler(
                        null,
                        e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            )
        } catch (e: IOException) {
            emit(
                ResponseHandler.Error<BucketContentsData>(
                    ErrorHandler(
                        null,
                        e.localizedMessage ?: "Internet connection error occurred"
                    )
                )
            )
        }

    }

}
