/*
 * Changes the signed-in user's password as a cold flow. It builds auth and device headers from the
 * shared currentUser, emits Loading, then calls the repository. On success it writes the returned
 * tokens into currentUser and persists that user before emitting Success. Failures become Error
 * emissions carrying either the raw error response or an exception message.
 */
package com.zenbefen.rct.auth.domain.use_case

import android.os.Build
import com.zenbefen.rct.auth.data.dto.existing_pass_change.ExistingPasswordChangeResponse
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.db.cache.UserDbManager
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ApiExistingPasswordChangeUseCase @Inject constructor(
    private val repo : AuthRepository,
    private val userDb: UserDbManager
) {
    /**
     * Nothing runs until the flow is collected, and each collection sends a new request.
     */
    operator fun invoke(oldPassword : String,newPassword : String): Flow<ResponseHandler<ExistingPasswordChangeResponse>> = flow {

        try {
            val header = mapOf(
                "Authorization" to "Bearer ${currentUser.authToken}",
                "x-user-device-name" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "X-ZENBEFEN-DEVICE-ID" to App.instance.deviceId.toString(),
                "X-ZENBEFEN-SOURCE-PLATFORM" to "android"
            )

            emit(ResponseHandler.Loading())
            // Users with a fixed password send the default one as their current password
            val response = repo.changePassword(header,
                mapOf(
                    "password" to if(userDb.hasFixedPassword()) "123456" else oldPassword,
                    "newPassword" to newPassword
                )
            )
            // A non-2xx status arrives here as an unsuccessful Response, not as an exception.
            if (response.isSuccessful) {
                // A missing body or data sets each token and the expiry to null.
                currentUser.authToken = response.body()?.data?.access_token
                currentUser.refreshToken = response.body()?.data?.refresh_token
                currentUser.expireAt = response.body()?.data?.expires_at
                // Saving must follow the three assignments so the stored user carries the new
                // tokens.
                userDb.saveUser(currentUser)
                emit(ResponseHandler.Success(response.body()))
            } else {
                emit(ResponseHandler.Error(err = ErrorHandler(rawResponse = response.raw(), errorBody = response.errorBody())))
            }
        } catch (e: HttpException) {
            // The fallback text is used when the exception has no message; exceptions other than
            // these two propagate to the collector.
            emit(ResponseHandler.Error(err = ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")))
        } catch (e: IOException) {
            emit(ResponseHandler.Error(err = ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred")))
        }
    }
}
