/*
 * Builds a GetSurveyUseCase for Dagger by passing the SurveyRepository from the stored provider to
 * its constructor. newInstance lets callers build one from a repository they already hold.
 */
package com.zenbefen.rct.more.domin.use_case;

import com.zenbefen.rct.more.domin.repository.SurveyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSurveyUseCase_Factory implements Factory<GetSurveyUseCase> {
  private final Provider<SurveyRepository> repoProvider;

  public GetSurveyUseCase_Factory(Provider<SurveyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSurveyUseCase get() {
    // Each call constructs a fresh use case, because this factory keeps no instance.
    return newInstance(repoProvider.get());
  }

  public static GetSurveyUseCase_Factory create(Provider<SurveyRepository> repoProvider) {
    return new GetSurveyUseCase_Factory(repoProvider);
  }

  public static GetSurveyUseCase newInstance(SurveyRepository repo) {
    return new GetSurveyUseCase(repo);
  }
}
