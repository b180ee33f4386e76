/*
 * Sends the signed-in user's emergency contact details to the server as a one-element list inside
 * a profile body, and reports the outcome as a cold flow: first Loading, then Success or Error. It
 * uses the same headers and error mapping as ApiUpdateMeUseCase. Unlike that use case, it keeps no
 * edited user and changes no cached user.
 */
package com.zenbefen.rct.profile.use_case

import android.os.Build
import com.zenbefen.rct.auth.data.dto.password_login.UserInfoData
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.profile.dto.EmergencyContactDetails
import com.zenbefen.rct.profile.dto.UserProfilePostBody
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ApiUpdatePostBodyUseCase @Inject constructor(
    private val repo: AuthRepository
) {
    public operator fun invoke(
        name:String,
        relation:String
    ): Flow<ResponseHandler<UserInfoData?>> = flow {
        try {
            emit(ResponseHandler.Loading())
            // As in the profile-edit use case, a null currentUser or App.instance throws a
            // NullPointerException here, which the catches below do not handle.
            val headers = mapOf(
                "Authorization" to "Bearer ${currentUser!!.authToken}",
                "x-user-device-name" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "X-ZENBEFEN-DEVICE-ID" to App.instance!!.deviceId.toString(),
                "X-ZENBEFEN-SOURCE-PLATFORM" to "android"
            )
            val contact= EmergencyContactDetails()
            contact.name=name
            contact.relation=relation
            // Each call sends a list of exactly one contact. The other fields of
            // UserProfilePostBody keep whatever defaults its constructor sets.
            val contacts=listOf<EmergencyContactDetails>(contact)
            val body=UserProfilePostBody()
            body.emergency_contacts=contacts
            val response = repo.updateUserBody(headers, body)
            if (response.isSuccessful) {
                // A successful response with a null body emits nothing after Loading.
                response.body()?.let {
                    emit(ResponseHandler.Success(it))
                }
            } else {
                emit(ResponseHandler.Error(ErrorHandler(response.raw(),errorBody =response.errorBody())))
            }

        } catch (e: HttpException) {
            // Exceptions from the call become Error states, with a fallback message when the
            // exception has no localized one; the flow then completes.
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        message =
                        e.localizedMessage
                            ?: "An unexpected error occurred"
                    )
                )
            )
        } catch (e: IOException) {
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        message =
                        e.localizedMessage
                            ?: "Internet connection error occurred"
                    )
                )
            )
        }
    }
}
