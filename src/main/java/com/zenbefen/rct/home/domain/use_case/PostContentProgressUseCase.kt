/*
 * Posts progress for one content item in a path as a cold Flow, so the request runs each time a
 * caller collects it. Each collection emits Loading, then one Success or Error built from the
 * repository's Retrofit response. HTTP and I/O exceptions also become Error, while any other
 * exception reaches the collector.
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

class PostContentProgressUseCase @Inject constructor(
    private val repo : RctRepository
) {
    operator fun invoke(pathId : String, contentId : String): Flow<ResponseHandler<JSONObject>> = flow {
        try {
            // The token is read from the shared current user when the flow is collected, not when
            // the use case is built.
            val headers = mapOf("X-ZENBEFEN-RCT-TOKEN" to "Bearer ${currentUser.rctToken}")
            emit(ResponseHandler.Loading())
            val response = repo.postContentProgress(headers,pathId,contentId)
            if (response.isSuccessful){
                emit(ResponseHandler.Success(response.body()))
            } else{
                emit(ResponseHandler.Error(ErrorHandler((response.raw()) , errorBody = response.errorBody())))
            }
        } catch (e: HttpException){
            emit(ResponseHandler.Error(
                ErrorHandler(message = e.localizedMessage ?: "An unexpected error occurred")))
        } catch (e: IOException) {
            emit(ResponseHandler.Error(
                ErrorHandler(message = e.localizedMessage ?: "Internet connection error occurred")))
        }
    }
}
