/*
 * Supplies a BalanceRepository to Dagger by taking a BalanceService from the stored provider and
 * passing it to the providesBalanceRepo method of the WalletModule singleton. get asks the
 * provider on every call and stores no repository of its own.
 */
package com.zenbefen.rct.points.di;

import com.zenbefen.rct.points.data.service.BalanceService;
import com.zenbefen.rct.points.domain.repository.BalanceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletModule_ProvidesBalanceRepoFactory implements Factory<BalanceRepository> {
  private final Provider<BalanceService> serviceProvider;

  public WalletModule_ProvidesBalanceRepoFactory(Provider<BalanceService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BalanceRepository get() {
    return providesBalanceRepo(serviceProvider.get());
  }

  public static WalletModule_ProvidesBalanceRepoFactory create(
      Provider<BalanceService> serviceProvider) {
    return new WalletModule_ProvidesBalanceRepoFactory(serviceProvider);
  }

  public static BalanceRepository providesBalanceRepo(BalanceService service) {
    // A null return from the module method makes checkNotNullFromProvides throw, so a missing
    // repository fails here at injection time and not at its first use.
    return Preconditions.checkNotNullFromProvides(WalletModule.INSTANCE.providesBalanceRepo(service));
  }
}
