/*
 * Registers a phone user through the auth repository and streams the outcome as a cold Flow of
 * ResponseHandler states. When collected it sends a fixed body with password, OTP token and name,
 * plus device headers, then emits Loading and calls signUp. On success it saves the mapped user
 * and refreshes currentUser before emitting Success. Failed responses, HttpException and
 * IOException become Error.
 */
package com.zenbefen.rct.auth.domain.use_case

import android.os.Build
import com.zenbefen.rct.auth.data.dto.password_login.LoginData
import com.zenbefen.rct.auth.data.dto.password_login.LoginResponse
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.db.cache.UserDbManager
import com.zenbefen.rct.base.db.utils.UserMapper
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ApiRegistrationUseCase @Inject constructor(
    private val repo: AuthRepository,
    private val userDb: UserDbManager
) {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the sign-up request.
     */
    operator fun invoke(
        contact: String, token: String, name: String, password: String
    ): Flow<ResponseHandler<LoginData>> = flow {

        try {
            // Build the request body from the given registration details
            val mutableRequest: MutableMap<String, String> = mutableMapOf(
                "username" to "+88$contact",
                "loginType" to "phone",
                "password" to password,
                "otpToken" to token,
                "name" to name
            )

            val headers = mapOf(
                "X-ZENBEFEN-USER-SOURCE" to "rct",
                "x-user-device-name" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "X-ZENBEFEN-DEVICE-ID" to App.instance.deviceId.toString(),
                "X-ZENBEFEN-SOURCE-PLATFORM" to "android"
            )

            // Emit loading state
            emit(ResponseHandler.Loading())

            // Exception types other than HttpException and IOException are not caught here and
            // propagate to the collector.
            val response = repo.signUp(
                header = headers,
                body = mutableRequest
            )

            if (response.isSuccessful) {
                val responseData: LoginResponse? = response.body()
                // A successful response whose body or data is null ends the flow after Loading
                // with no Success or Error.
                responseData?.data?.let { data: LoginData ->
                    // Update local database
                    val userData = UserMapper.mapToUser(data)
                    userDb.saveUser(userData)

                    // Read after saveUser so currentUser reflects the user just saved.
                    currentUser = userDb.getCurrentUserOneTime("reg")
                    // Emit success state with data
                    emit(ResponseHandler.Success(data))
                }
            } else {
                // Emit error state from API error body
                emit(ResponseHandler.Error(ErrorHandler(rawResponse = response.raw(), errorBody = response.errorBody())))
            }

        } catch (e: HttpException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred"))) // Emit custom error message for HTTP exceptions
        } catch (e: IOException) {
            emit(ResponseHandler.Error(ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred"))) // Emit custom error message for network issues
        }
    }
}
