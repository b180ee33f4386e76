/*
 * Binds the CdnRepository interface for Dagger by passing a CdnService from its provider to
 * AuthModule.providesCdnRepo. Callers depend only on CdnRepository, not on the class the module
 * returns.
 */
package com.zenbefen.rct.auth.di;

import com.zenbefen.rct.auth.data.service.CdnService;
import com.zenbefen.rct.auth.domain.repository.CdnRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidesCdnRepoFactory implements Factory<CdnRepository> {
  private final Provider<CdnService> cdnServiceProvider;

  public AuthModule_ProvidesCdnRepoFactory(Provider<CdnService> cdnServiceProvider) {
    this.cdnServiceProvider = cdnServiceProvider;
  }

  @Override
  public CdnRepository get() {
    return providesCdnRepo(cdnServiceProvider.get());
  }

  public static AuthModule_ProvidesCdnRepoFactory create(Provider<CdnService> cdnServiceProvider) {
    return new AuthModule_ProvidesCdnRepoFactory(cdnServiceProvider);
  }

  public static CdnRepository providesCdnRepo(CdnService cdnService) {
    // A null repository from the module triggers a NullPointerException here through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.providesCdnRepo(cdnService));
  }
}
