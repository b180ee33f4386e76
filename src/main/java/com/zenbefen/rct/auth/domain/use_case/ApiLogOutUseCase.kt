/*
 * Logs the current user out and reports the result as a cold Flow of ResponseHandler states. Each
 * collection builds the auth and device headers, deletes the cached user, emits Loading, calls the
 * repository's logout endpoint, then emits Success or Error. HttpException and IOException are
 * turned into Error with a fallback message.
 */
package com.zenbefen.rct.auth.domain.use_case

import android.os.Build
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
import org.json.JSONObject
import retrofit2.HttpException

class ApiLogOutUseCase @Inject constructor(private val repo: AuthRepository,private val userDb: UserDbManager) {
    operator fun invoke(): Flow<ResponseHandler<JSONObject>> = flow {
        try {
            // The header strings are evaluated here, before deleteUser runs, so the bearer token
            // is fixed before the local user is removed.
            val header = mapOf(
                "Authorization" to "Bearer ${currentUser.authToken}",
                "x-user-device-name" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "X-ZENBEFEN-DEVICE-ID" to "${App.instance.deviceId}",
                "X-ZENBEFEN-SOURCE-PLATFORM" to "android"
            )
            // Deletion happens before the request, so the local user is gone even if the server
            // call then ends in Error.
            userDb.deleteUser()
            emit(ResponseHandler.Loading())
            val response = repo.loginOut(header)
            if (response.isSuccessful) {
                emit(ResponseHandler.Success(response.body()))
            }else {
                // A non-2xx status does not throw; it is reported as Error carrying the raw
                // response and error body, with no message.
                emit(ResponseHandler.Error(ErrorHandler(response.raw(),null,response.errorBody())))
            }

        } catch (exception: HttpException) {
            // localizedMessage may be null, so the fallback text ensures the Error always carries
            // a message.
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        null,
                        exception.localizedMessage ?: "An unexpected error occurred",
                        null
                    )
                )
            )
        } catch (exception: IOException) {
            // IOException covers transport failures such as no connection, reported with a
            // connection-specific fallback text.
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        null,
                        exception.localizedMessage ?: "Internet connection error occurred",
                        null
                    )
                )
            )
        }
    }

}
