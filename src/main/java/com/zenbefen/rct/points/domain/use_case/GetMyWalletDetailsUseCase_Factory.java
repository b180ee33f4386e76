/*
 * Builds GetMyWalletDetailsUseCase objects by taking a BalanceRepository from a stored provider.
 * create() wraps that provider, newInstance() runs the plain constructor, and get() joins the two.
 */
package com.zenbefen.rct.points.domain.use_case;

import com.zenbefen.rct.points.domain.repository.BalanceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyWalletDetailsUseCase_Factory implements Factory<GetMyWalletDetailsUseCase> {
  private final Provider<BalanceRepository> repoProvider;

  public GetMyWalletDetailsUseCase_Factory(Provider<BalanceRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMyWalletDetailsUseCase get() {
    // The provider is asked again on every call, and a new use case object is constructed each
    // time.
    return newInstance(repoProvider.get());
  }

  public static GetMyWalletDetailsUseCase_Factory create(Provider<BalanceRepository> repoProvider) {
    return new GetMyWalletDetailsUseCase_Factory(repoProvider);
  }

  public static GetMyWalletDetailsUseCase newInstance(BalanceRepository repo) {
    return new GetMyWalletDetailsUseCase(repo);
  }
}
