/*
 * Turns the repository's homework-details request for a path and content id into a cold Flow of
 * ResponseHandler states: Loading, then Success with the body's data or Error. Non-successful
 * responses carry their error body and raw response, while HttpException or IOException becomes
 * Error with the exception message or a fallback text; any other exception reaches the collector.
 */
package com.zenbefen.rct.home.domain.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.data.dto.get_home_work_details.HomeWorkDetailsData
import com.zenbefen.rct.home.domain.repository.RctRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetHomeWorkDetailsUseCase @Inject constructor(
    private val repo: RctRepository
) {
    operator fun invoke(pathId: String, contentId: String): Flow<ResponseHandler<HomeWorkDetailsData>> =
        flow {
            try {
                // The token is read when the flow is collected, not when invoke is called, and
                // each collection sends the request again.
                val headerMap = mapOf("X-ZENBEFEN-RCT-TOKEN" to "Bearer ${currentUser.rctToken}")
                emit(ResponseHandler.Loading())
                val response =
                    repo.getHomeWorkDetails(requestHeader = headerMap, pathId, contentId)
                if (response.isSuccessful) {
                    // A successful response with no body or null data still emits Success, holding
                    // null.
                    emit(ResponseHandler.Success(response.body()?.data))
                } else {
                    emit(ResponseHandler.Error(ErrorHandler(errorBody = response.errorBody(), rawResponse = response.raw())))
                }
            } catch (e: HttpException) {
                emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")))
            } catch (e: IOException) {
                emit(
                    ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred"))
                )
            }
        }
}
