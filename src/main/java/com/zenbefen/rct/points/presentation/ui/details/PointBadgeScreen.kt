/*
 * Builds the badge screen from Hilt-provided balance and reward view models. It starts both loads
 * once, then observes their state flows and hands their data, or empty defaults, to
 * PointBadgeView, whose callback finishes the hosting activity.
 */
package com.zenbefen.rct.points.presentation.ui.details

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.home.presentation.viewmodel.RctViewModel
import com.zenbefen.rct.points.data.dto.details.PointDetailsData
import com.zenbefen.rct.points.presentation.viewmodel.BalanceViewModel
import com.zenbefen.rct.ui.theme.LoadingDialog
import java.util.ArrayList

@Composable
fun PointBadgeScreen() {
    val context = LocalContext.current
    val balanceViewModel: BalanceViewModel = hiltViewModel()
    val rctViewModel: RctViewModel = hiltViewModel()

    // Keyed on Unit, so both loads start once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        balanceViewModel.walletDetails()
        rctViewModel.getReward()
    }

    val walletDetails by balanceViewModel.walletDetailsObserver.collectAsStateWithLifecycle()
    val reward by rctViewModel.rewardObserver.collectAsStateWithLifecycle()

    // Only the wallet-details Loading state adds UI, a loading dialog drawn alongside the view.
    when (walletDetails) {
        is UIState.Loading -> LoadingDialog(false)
        // Errors get no dedicated UI on this screen
        is UIState.Error -> {}
        else -> {}
    }

    // The view is drawn in every state, with empty data until results arrive.
    PointBadgeView(
        walletDetails.data ?: PointDetailsData(),
        reward.data?.toMutableList() ?: ArrayList()
    ) {
        (context as Activity).finish()
    }
}

@Composable
fun PointBadgeScreenPreview() {
    PointBadgeView(PointDetailsData(), ArrayList()) {}
}
