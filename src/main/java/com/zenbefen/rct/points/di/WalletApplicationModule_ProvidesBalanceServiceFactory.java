/*
 * Supplies a BalanceService to Dagger by taking a Retrofit instance from the stored provider and
 * passing it to the providesBalanceService method of the WalletApplicationModule singleton. get
 * asks the provider on every call and keeps nothing between calls.
 */
package com.zenbefen.rct.points.di;

import com.zenbefen.rct.points.data.service.BalanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletApplicationModule_ProvidesBalanceServiceFactory implements Factory<BalanceService> {
  private final Provider<Retrofit> retrofitProvider;

  public WalletApplicationModule_ProvidesBalanceServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalanceService get() {
    return providesBalanceService(retrofitProvider.get());
  }

  public static WalletApplicationModule_ProvidesBalanceServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new WalletApplicationModule_ProvidesBalanceServiceFactory(retrofitProvider);
  }

  public static BalanceService providesBalanceService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing service
    // fails here at injection time instead of at its first use.
    return Preconditions.checkNotNullFromProvides(WalletApplicationModule.INSTANCE.providesBalanceService(retrofit));
  }
}
