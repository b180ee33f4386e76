/*
 * Builds a PostSurveyUseCase for Dagger by passing the SurveyRepository from the stored provider
 * to its constructor. newInstance lets callers build one from a repository they already hold.
 */
package com.zenbefen.rct.more.domin.use_case;

import com.zenbefen.rct.more.domin.repository.SurveyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSurveyUseCase_Factory implements Factory<PostSurveyUseCase> {
  private final Provider<SurveyRepository> repoProvider;

  public PostSurveyUseCase_Factory(Provider<SurveyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostSurveyUseCase get() {
    // Each call constructs a fresh use case, because this factory keeps no instance.
    return newInstance(repoProvider.get());
  }

  public static PostSurveyUseCase_Factory create(Provider<SurveyRepository> repoProvider) {
    return new PostSurveyUseCase_Factory(repoProvider);
  }

  public static PostSurveyUseCase newInstance(SurveyRepository repo) {
    return new PostSurveyUseCase(repo);
  }
}
