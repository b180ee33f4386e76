/*
 * Submits homework for a bucket in a path as a cold Flow, in the same order as the
 * content-progress use case: Loading first, then Success with the parsed body or Error with the
 * raw response and its error body.
 */
package com.zenbefen.rct.home.domain.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.domain.repository.RctRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class PostHomeWorkUseCase @Inject constructor(
    private val repo: RctRepository
) {
    operator fun invoke(pathId : String, bucketId : String) : Flow<ResponseHandler<JSONObject>> = flow {
        try {
            val headers = mapOf("X-ZENBEFEN-RCT-TOKEN" to "Bearer ${currentUser.rctToken}")
            emit(ResponseHandler.Loading())
            val response = repo.postHomeWork(headers, pathId, bucketId)
            // isSuccessful holds for 2xx status codes; body() can still be null, and Success
            // receives it unchanged.
            if (response.isSuccessful){
                emit(ResponseHandler.Success(response.body()))
            } else{
                emit(ResponseHandler.Error(ErrorHandler((response.raw()) , errorBody = response.errorBody())))
            }
        } catch (e: HttpException){
            // The fallback text is used only when the exception has no localized message.
            emit(ResponseHandler.Error(
                ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")))
        } catch (e: IOException) {
            emit(ResponseHandler.Error(
                ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred")))
        }
    }
}
