/*
 * Wraps the repository request for one content item's details in a cold Flow of ResponseHandler
 * states: Loading first, then exactly one Success or Error. The token header is built from
 * currentUser inside the flow block, so it is read fresh on each collection, and the token should
 * be set before collecting.
 */
package com.zenbefen.rct.home.domain.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.domain.repository.RctRepository
import com.zenbefen.rct.home.data.dto.content_details.ContentDetailsData
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetContentDetailsUseCase @Inject constructor(
    private val repo: RctRepository,
) {
    operator fun invoke(pathId: String,contentId: String): Flow<ResponseHandler<ContentDetailsData?>> =
        flow {
            try {
                val headerMap =
                    mapOf("X-ZENBEFEN-RCT-TOKEN" to "Bearer ${currentUser.rctToken}")
                emit(ResponseHandler.Loading())
                val response = repo.getBucketContentsDetails(headerMap,pathId,contentId)

                if (response.isSuccessful) {
                    // Success can carry null when the body or its data field is missing, so
                    // callers must handle a null payload.
                    emit(ResponseHandler.Success(response.body()?.data))
                } else {
                    // A non-2xx status does not throw here; it becomes an Error carrying the raw
                    // response and the error body.
                    emit(ResponseHandler.Error(ErrorHandler(response.raw(), errorBody = response.errorBody())))
                }

            } catch (e: HttpException) {
                // Only HttpException and IOException are caught, each with a fallback message when
                // localizedMessage is null; any other exception propagates to the collector.
                emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")))
            } catch (e: IOException) {
                emit(
                    ResponseHandler.Error(
                        ErrorHandler(
                            message = e.localizedMessage ?: "Internet connection error occurred"
                        )
                    )
                )
            }
        }
}
