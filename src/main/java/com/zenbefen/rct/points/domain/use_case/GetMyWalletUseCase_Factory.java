/*
 * Supplies GetMyWalletUseCase objects backed by a BalanceRepository taken from the provider held
 * in repoProvider. get() resolves the provider and passes the result to newInstance(), which calls
 * the constructor directly.
 */
package com.zenbefen.rct.points.domain.use_case;

import com.zenbefen.rct.points.domain.repository.BalanceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyWalletUseCase_Factory implements Factory<GetMyWalletUseCase> {
  private final Provider<BalanceRepository> repoProvider;

  public GetMyWalletUseCase_Factory(Provider<BalanceRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMyWalletUseCase get() {
    // Each call yields a fresh use case; whether the repository is shared depends on the provider
    // passed in.
    return newInstance(repoProvider.get());
  }

  public static GetMyWalletUseCase_Factory create(Provider<BalanceRepository> repoProvider) {
    return new GetMyWalletUseCase_Factory(repoProvider);
  }

  public static GetMyWalletUseCase newInstance(BalanceRepository repo) {
    return new GetMyWalletUseCase(repo);
  }
}
