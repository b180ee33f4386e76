/*
 * Supplies ProfileRepoImpl objects to Dagger, building each one around a CdnService pulled from
 * the stored provider.
 */
package com.zenbefen.rct.auth.data.repository;

import com.zenbefen.rct.auth.data.service.CdnService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepoImpl_Factory implements Factory<ProfileRepoImpl> {
  private final Provider<CdnService> cdnServiceProvider;

  public ProfileRepoImpl_Factory(Provider<CdnService> cdnServiceProvider) {
    this.cdnServiceProvider = cdnServiceProvider;
  }

  @Override
  public ProfileRepoImpl get() {
    // Each call asks the provider again and builds a new repository; whether the CdnService itself
    // is shared depends on that provider.
    return newInstance(cdnServiceProvider.get());
  }

  public static ProfileRepoImpl_Factory create(Provider<CdnService> cdnServiceProvider) {
    return new ProfileRepoImpl_Factory(cdnServiceProvider);
  }

  public static ProfileRepoImpl newInstance(CdnService cdnService) {
    return new ProfileRepoImpl(cdnService);
  }
}
