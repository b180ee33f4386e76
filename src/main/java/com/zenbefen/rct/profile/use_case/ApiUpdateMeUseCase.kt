/*
 * Sends a profile edit for the signed-in user and reports it as a cold flow: first Loading, then
 * Success or Error. On collection it builds auth and device headers. It then checks five optional
 * fields and adds each changed one both to a request map and to an edited user object. After one
 * repository call, the edited user is saved locally and the shared currentUser is reloaded from
 * the store, but only when the response succeeds and has a body.
 */
package com.zenbefen.rct.profile.use_case

import android.os.Build
import android.text.TextUtils
import com.zenbefen.rct.auth.data.dto.password_login.UserInfoData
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

class ApiUpdateMeUseCase @Inject constructor(
    private val repo: AuthRepository,
    private val userDb: UserDbManager
) {
    public operator fun invoke(
        name:String?,
        institutionName:String?,
        className:String?,
        birthDate:String?,
        profileImg:String?
    ): Flow<ResponseHandler<UserInfoData?>> = flow {
        try {
            emit(ResponseHandler.Loading())

            // The headers are built before any field check, so a null currentUser or App.instance
            // throws here through !!. Neither catch below handles that NullPointerException.
            val headers = mapOf(
                "Authorization" to "Bearer ${currentUser!!.authToken}",
                "x-user-device-name" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "X-ZENBEFEN-DEVICE-ID" to App.instance!!.deviceId.toString(),
                "X-ZENBEFEN-SOURCE-PLATFORM" to "android"
            )

            // Only send fields that are non-empty and differ from the cached user
            val paramsUpdate = mutableMapOf<String, String>()
            // The changes go to a copy, which is stored and made current only once the server has
            // taken them.
            val user = UserMapper.updateUser()

            // A null or empty argument keeps the existing value. The ?: "" never applies because
            // isEmpty already rules out null.
            if(!TextUtils.isEmpty(name) && name!=currentUser!!.name) {
                // Example: name "Ann" against a cached "Ann" is skipped. institutionName "X"
                // against a cached "Y" gives paramsUpdate {institution_name=X}, and only
                // institutionName changes on the user object.
                paramsUpdate["name"] = name ?: ""
                user.name = name
            }

            if(!TextUtils.isEmpty(institutionName) && institutionName!=currentUser!!.institutionName) {
                paramsUpdate["institution_name"] = institutionName ?: ""
                user.institutionName = institutionName
            }

            if(!TextUtils.isEmpty(className) && className !=currentUser!!.className) {
                paramsUpdate["class_name"] = className ?: ""
                user.className = className
            }

            if(!TextUtils.isEmpty(birthDate) && birthDate !=currentUser!!.birthday) {
                paramsUpdate["birthday"] = birthDate ?: ""
                user.birthday = birthDate
            }

            if(!TextUtils.isEmpty(profileImg) && profileImg !=currentUser!!.dpLink) {
                paramsUpdate["profileImgUrl"] = profileImg ?: ""
                user.dpLink = profileImg
            }

            // The request is still sent when nothing changed, with paramsUpdate as an empty map.
            val response = repo.updateUser(headers,paramsUpdate)
            if (response.isSuccessful) {
                // A successful response with a null body emits nothing after Loading and leaves
                // the store and currentUser as they were.
                response.body()?.let {
                    // Saving must come first, because currentUser is re-read from the store rather
                    // than set to the edited object directly.
                    userDb.saveUser(user)
                    currentUser = userDb.getCurrentUserOneTime("updateMe")
                    emit(ResponseHandler.Success(it))
                }
            } else {
                emit(ResponseHandler.Error(ErrorHandler(response.raw(),errorBody =response.errorBody())))
            }

        } catch (e: HttpException) {
            // HTTP and I/O exceptions become Error states, with a fixed fallback message when the
            // exception has none; nothing is saved in either case.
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
