/*
 * Builds RctRepoImpl objects for Dagger: get() asks the held provider for an RctService and passes
 * it to newInstance, which calls the constructor.
 */
package com.zenbefen.rct.home.data.repository;

import com.zenbefen.rct.home.data.service.RctService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RctRepoImpl_Factory implements Factory<RctRepoImpl> {
  private final Provider<RctService> rctServiceProvider;

  public RctRepoImpl_Factory(Provider<RctService> rctServiceProvider) {
    this.rctServiceProvider = rctServiceProvider;
  }

  @Override
  public RctRepoImpl get() {
    // The service is requested on every call, so whether repositories share one service depends on
    // that provider's scope.
    return newInstance(rctServiceProvider.get());
  }

  public static RctRepoImpl_Factory create(Provider<RctService> rctServiceProvider) {
    return new RctRepoImpl_Factory(rctServiceProvider);
  }

  public static RctRepoImpl newInstance(RctService rctService) {
    return new RctRepoImpl(rctService);
  }
}
