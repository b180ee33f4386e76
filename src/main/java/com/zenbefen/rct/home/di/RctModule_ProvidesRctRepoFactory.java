/*
 * Supplies the RctRepository interface binding by passing an RctService from the held provider
 * into RctModule's providesRctRepo, so callers asking for the interface get whatever that module
 * method builds.
 */
package com.zenbefen.rct.home.di;

import com.zenbefen.rct.home.data.service.RctService;
import com.zenbefen.rct.home.domain.repository.RctRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RctModule_ProvidesRctRepoFactory implements Factory<RctRepository> {
  private final Provider<RctService> rctServiceProvider;

  public RctModule_ProvidesRctRepoFactory(Provider<RctService> rctServiceProvider) {
    this.rctServiceProvider = rctServiceProvider;
  }

  @Override
  public RctRepository get() {
    return providesRctRepo(rctServiceProvider.get());
  }

  public static RctModule_ProvidesRctRepoFactory create(Provider<RctService> rctServiceProvider) {
    return new RctModule_ProvidesRctRepoFactory(rctServiceProvider);
  }

  public static RctRepository providesRctRepo(RctService rctService) {
    // A null result from the module method makes checkNotNullFromProvides throw, so this factory
    // never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(RctModule.INSTANCE.providesRctRepo(rctService));
  }
}
