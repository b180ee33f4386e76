/*
 * Implements the domain balance repository by passing both wallet calls straight to the Retrofit
 * service, so headers go through unchanged and the raw Response, successful or not, reaches the
 * caller.
 */
package com.zenbefen.rct.points.data.repository

import com.zenbefen.rct.points.data.dto.details.PointDetailsResponse
import com.zenbefen.rct.points.data.dto.wallet.MyWalletResponse
import com.zenbefen.rct.points.data.service.BalanceService
import com.zenbefen.rct.points.domain.repository.BalanceRepository
import javax.inject.Inject
import retrofit2.Response

class BalanceRepoImpl @Inject constructor(private val service: BalanceService) :
    BalanceRepository {
    override suspend fun myWallet(
        header: Map<String, String>
    ): Response<MyWalletResponse> = service.myWallet(header)

    override suspend fun walletDetails(header: Map<String, String>): Response<PointDetailsResponse> =
        service.walletDetails(header)
}
