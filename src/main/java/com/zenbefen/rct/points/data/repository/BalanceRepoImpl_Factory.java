/*
 * Builds a BalanceRepoImpl for Dagger by passing the BalanceService from the stored provider to
 * its constructor. newInstance lets callers build one from a service they already hold.
 */
package com.zenbefen.rct.points.data.repository;

import com.zenbefen.rct.points.data.service.BalanceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceRepoImpl_Factory implements Factory<BalanceRepoImpl> {
  private final Provider<BalanceService> serviceProvider;

  public BalanceRepoImpl_Factory(Provider<BalanceService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BalanceRepoImpl get() {
    // Each call constructs a fresh repository, because this factory keeps no instance.
    return newInstance(serviceProvider.get());
  }

  public static BalanceRepoImpl_Factory create(Provider<BalanceService> serviceProvider) {
    return new BalanceRepoImpl_Factory(serviceProvider);
  }

  public static BalanceRepoImpl newInstance(BalanceService service) {
    return new BalanceRepoImpl(service);
  }
}
