/*
 * Fetches the wallet summary from v1/my-wallet as a cold flow of ResponseHandler states, in the
 * same Loading-then-result order as GetMyWalletDetailsUseCase but carrying MyWalletData. The
 * bearer header is rebuilt from currentUser on every collection, and network or HTTP failures
 * become Error states instead of thrown exceptions.
 */
package com.zenbefen.rct.points.domain.use_case

import com.zenbefen.rct.base.utils.ErrorHandler
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.points.data.dto.wallet.MyWalletData
import com.zenbefen.rct.points.domain.repository.BalanceRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetMyWalletUseCase @Inject constructor(private val repo: BalanceRepository) {

    /**
     * Calling invoke only creates the flow. The repository request runs once per collector, so two
     * collectors mean two requests.
     */
    operator fun invoke(): Flow<ResponseHandler<MyWalletData>> = flow {
        try {
            val header = mapOf(
                "Authorization" to "Bearer ${currentUser.authToken}"
            )

            // Emitted before the network call so a progress indicator can appear while the request
            // runs.
            emit(ResponseHandler.Loading())
            val response = repo.myWallet(
                header
            )

            // A 2xx code with an empty body, such as 204, still lands here and gives Success whose
            // data is null.
            if (response.isSuccessful) {
                emit(
                    ResponseHandler.Success(
                        data = response.body()?.data
                    )
                )
            } else {
                // The error body stream is passed on unread, together with the raw response, for
                // ErrorHandler to inspect.
                emit(
                    ResponseHandler.Error(
                        ErrorHandler(
                            rawResponse = response.raw(),
                            errorBody = response.errorBody(),
                        )
                    )
                )
            }
        } catch (e: HttpException) {
            // When localizedMessage is null, each catch branch falls back to fixed text.
            // Exceptions other than these two types escape the flow.
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        message = e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            )
        } catch (e: IOException) {
            // Connection, DNS and timeout failures surface here as IOException. After this Error
            // is emitted, the flow completes.
            emit(
                ResponseHandler.Error(
                    ErrorHandler(
                        message = e.localizedMessage ?: "Internet connection error occurred"
                    )
                )
            )
        }
    }

}
