/*
 * Sends a contact number and OTP to the auth repository and reports the outcome as a cold flow of
 * ResponseHandler states for the caller to collect. Each collection emits Loading first. It then
 * emits Success with the response's data field, which may be null, or Error holding the raw
 * response and error body. HttpException and IOException become Error with the exception's message
 * or a fixed fallback text.
 */
package com.zenbefen.rct.auth.domain.use_case

import android.util.Log
import com.zenbefen.rct.auth.data.dto.verify_otp.VerifyOtpData
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ApiVerifyOtpUseCase @Inject constructor(private val repo: AuthRepository) {
    operator fun invoke(contact:String,otp:String): Flow<ResponseHandler<VerifyOtpData>> = flow {
        try {
            // The contact gets a "+88" prefix, so "01712345678" is sent as the username
            // "+8801712345678".
            val body = mapOf<String,String>("username" to "+88$contact","otp" to otp)
            emit(ResponseHandler.Loading())
            val raw = repo.verifyOtp(body)

            if (raw.isSuccessful){
                emit(ResponseHandler.Success(raw.body()?.data))
            }else{
                val errorHandler = ErrorHandler(rawResponse = raw.raw(), errorBody = raw.errorBody())
                emit(ResponseHandler.Error(errorHandler))
            }

        } catch (e: HttpException) {
            Log.d("nav_","verifyOtpData error 1 "+e)
            val errorHandler = ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")
            emit(ResponseHandler.Error(errorHandler))

        } catch (e: IOException) { //no internet
            Log.d("nav_","verifyOtpData error 2 "+e)
            val errorHandler = ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred")
            emit(ResponseHandler.Error(errorHandler))

        }

    }


}
