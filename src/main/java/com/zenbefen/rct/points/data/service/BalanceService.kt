/*
 * Declares two authenticated GET endpoints that Retrofit turns into suspend calls. Each header map
 * entry becomes one request header, and the Response return type keeps non-2xx replies from being
 * thrown.
 */
package com.zenbefen.rct.points.data.service

import com.zenbefen.rct.points.data.dto.details.PointDetailsResponse
import com.zenbefen.rct.points.data.dto.wallet.MyWalletResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface BalanceService {
    @GET("v1/my-wallet")
    suspend fun myWallet(
        @HeaderMap body: Map<String, String>
    ): Response<MyWalletResponse>

    @GET("v1/my-wallet/details")
    suspend fun walletDetails(
        @HeaderMap body: Map<String, String>
    ): Response<PointDetailsResponse>
}
