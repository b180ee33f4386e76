/*
 * Builds SurveyRepoImpl instances for Dagger from a SurveyService provider. On each call, get asks
 * the provider for a service and passes it to newInstance, which calls the SurveyRepoImpl
 * constructor, so every call creates a new repository. The static create method does the same job
 * as the constructor.
 */
package com.zenbefen.rct.more.data.repository;

import com.zenbefen.rct.more.data.service.SurveyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyRepoImpl_Factory implements Factory<SurveyRepoImpl> {
  private final Provider<SurveyService> serviceProvider;

  public SurveyRepoImpl_Factory(Provider<SurveyService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SurveyRepoImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static SurveyRepoImpl_Factory create(Provider<SurveyService> serviceProvider) {
    return new SurveyRepoImpl_Factory(serviceProvider);
  }

  public static SurveyRepoImpl newInstance(SurveyService service) {
    return new SurveyRepoImpl(service);
  }
}
