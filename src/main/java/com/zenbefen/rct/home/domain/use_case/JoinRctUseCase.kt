/*
 * Joins an RCT session through the repository and reports the outcome as a cold Flow that emits
 * Loading first, then exactly one Success or Error. The request is authorised with the user's
 * login auth token. On success the returned session token is stored on the shared currentUser,
 * where NextBucketUseCase later reads it for its header, and the user is saved through
 * UserDbManager.
 */
package com.zenbefen.rct.home.domain.use_case

import com.zenbefen.rct.base.db.cache.UserDbManager
import com.zenbefen.rct.base.db.utils.UserMapper
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.data.dto.join_rct.JoinRctData
import com.zenbefen.rct.home.domain.repository.RctRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class JoinRctUseCase @Inject constructor(
    private val repo: RctRepository,
    private val userDb : UserDbManager
) {
    operator fun invoke(): Flow<ResponseHandler<JoinRctData>> = flow {
        try {
            // The header is built inside the try block on each collection, so it picks up whatever
            // auth token currentUser holds at that moment.
            val headers = mapOf("Authorization" to "Bearer ${currentUser.authToken}",)
            emit(ResponseHandler.Loading<JoinRctData>())
            val response = repo.joinRct(headers)
            if (response.isSuccessful) {
                // A missing body or data gives an empty token rather than an error; the token is
                // set before saveUser runs.
                currentUser.rctToken=response.body()?.data?.sessionToken ?: ""
                userDb.saveUser(UserMapper.updateUser())
                // Success can carry null data when the body is absent.
                emit(ResponseHandler.Success<JoinRctData>(response.body()?.data))
            } else {
                // A non-2xx reply is reported from the raw response and its error body instead of
                // being thrown.
                emit(
                    ResponseHandler.Error<JoinRctData>(
                        ErrorHandler(
                            response.raw(),
                            errorBody = response.errorBody()
                        )
                    )
                )
            }
        } catch (e: HttpException) {
            // A fixed fallback message is used when the exception has no localized message.
            emit(
                ResponseHandler.Error<JoinRctData>(
                    ErrorHandler(
                        message = e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            )
        } catch (e: IOException) {
            // Only network IO failures are caught here; any other exception reaches the collector.
            emit(
                ResponseHandler.Error<JoinRctData>(
                    ErrorHandler(
                        message = e.localizedMessage
                            ?: "Internet connection error occurred"
                    )
                )
            )
        }
    }
}
