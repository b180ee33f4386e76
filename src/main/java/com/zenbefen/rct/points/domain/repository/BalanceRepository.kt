/*
 * Defines the contract the use cases call. It exposes Retrofit Response types directly, so callers
 * must check for success and read error bodies themselves.
 */
package com.zenbefen.rct.points.domain.repository

import com.zenbefen.rct.points.data.dto.details.PointDetailsResponse
import com.zenbefen.rct.points.data.dto.wallet.MyWalletResponse
import retrofit2.Response

interface BalanceRepository {
    suspend fun myWallet(
        header: Map<String, String>
    ): Response<MyWalletResponse>

    suspend fun walletDetails(header: Map<String, String>): Response<PointDetailsResponse>
}
