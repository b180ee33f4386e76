/*
 * Wraps the repository's reward-list request in a cold Flow that emits Loading and then Success
 * with the body's list or Error. Failed responses keep their error body and raw response, and
 * HttpException or IOException becomes Error with its message or a fixed fallback.
 */
package com.zenbefen.rct.home.domain.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.data.dto.reward.RewardData
import com.zenbefen.rct.home.domain.repository.RctRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetRewardUseCase @Inject constructor(
    private val repo: RctRepository
) {
    operator fun invoke(): Flow<ResponseHandler<List<RewardData>>> = flow {
        try {
            // The header is built before Loading, so an exception here ends the flow with no state
            // emitted.
            val headerMap = mapOf("X-ZENBEFEN-RCT-TOKEN" to "Bearer ${currentUser.rctToken}")
            emit(ResponseHandler.Loading())
            val response = repo.getReward(requestHeader = headerMap)
            if (response.isSuccessful) {
                // Success may hold null when the body or its data is missing.
                emit(ResponseHandler.Success(response.body()?.data))
            } else {
                emit(ResponseHandler.Error(ErrorHandler(errorBody = response.errorBody(), rawResponse = response.raw())))
            }
        } catch (e: HttpException) {
            emit(
                ResponseHandler.Error(
                    ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")
                )
            )
        } catch (e: IOException) {
            // Covers transport failures such as a dropped connection, whose message may be null.
            emit(
                ResponseHandler.Error(
                    ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred")
                )
            )
        }
    }
}
