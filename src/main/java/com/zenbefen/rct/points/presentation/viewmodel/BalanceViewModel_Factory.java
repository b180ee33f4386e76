/*
 * Supplies BalanceViewModel instances built from a GetMyWalletUseCase and a
 * GetMyWalletDetailsUseCase, each read from its own provider. The factory keeps both providers,
 * get() resolves them and hands the results to newInstance(), and the static create() builds the
 * factory itself from the two providers.
 */
package com.zenbefen.rct.points.presentation.viewmodel;

import com.zenbefen.rct.points.domain.use_case.GetMyWalletDetailsUseCase;
import com.zenbefen.rct.points.domain.use_case.GetMyWalletUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceViewModel_Factory implements Factory<BalanceViewModel> {
  private final Provider<GetMyWalletUseCase> getMyWalletUseCaseProvider;

  private final Provider<GetMyWalletDetailsUseCase> getMyWalletDetailsUseCaseProvider;

  public BalanceViewModel_Factory(Provider<GetMyWalletUseCase> getMyWalletUseCaseProvider,
      Provider<GetMyWalletDetailsUseCase> getMyWalletDetailsUseCaseProvider) {
    this.getMyWalletUseCaseProvider = getMyWalletUseCaseProvider;
    this.getMyWalletDetailsUseCaseProvider = getMyWalletDetailsUseCaseProvider;
  }

  @Override
  public BalanceViewModel get() {
    // The providers are resolved in argument order, wallet first and then details, and every call
    // constructs a new view model instead of reusing one.
    return newInstance(getMyWalletUseCaseProvider.get(), getMyWalletDetailsUseCaseProvider.get());
  }

  public static BalanceViewModel_Factory create(
      Provider<GetMyWalletUseCase> getMyWalletUseCaseProvider,
      Provider<GetMyWalletDetailsUseCase> getMyWalletDetailsUseCaseProvider) {
    return new BalanceViewModel_Factory(getMyWalletUseCaseProvider, getMyWalletDetailsUseCaseProvider);
  }

  /**
   * Static path that needs no providers; its arguments must stay in the same order as the
   * BalanceViewModel constructor's parameters.
   */
  public static BalanceViewModel newInstance(GetMyWalletUseCase getMyWalletUseCase,
      GetMyWalletDetailsUseCase getMyWalletDetailsUseCase) {
    return new BalanceViewModel(getMyWalletUseCase, getMyWalletDetailsUseCase);
  }
}
