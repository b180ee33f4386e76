/*
 * Assembles a SurveyViewModel for Dagger from two providers, one for GetSurveyUseCase and one for
 * PostSurveyUseCase. get resolves both and forwards them to newInstance, which calls the
 * constructor. create only stores the providers, so nothing is resolved until get runs.
 */
package com.zenbefen.rct.more.presentation.viewmodel;

import com.zenbefen.rct.more.domin.use_case.GetSurveyUseCase;
import com.zenbefen.rct.more.domin.use_case.PostSurveyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<GetSurveyUseCase> getSurveyUseCaseProvider;

  private final Provider<PostSurveyUseCase> postSurveyUseCaseProvider;

  public SurveyViewModel_Factory(Provider<GetSurveyUseCase> getSurveyUseCaseProvider,
      Provider<PostSurveyUseCase> postSurveyUseCaseProvider) {
    this.getSurveyUseCaseProvider = getSurveyUseCaseProvider;
    this.postSurveyUseCaseProvider = postSurveyUseCaseProvider;
  }

  @Override
  public SurveyViewModel get() {
    // Both providers are resolved on each call, the get-survey one first, and a new view model is
    // built every time.
    return newInstance(getSurveyUseCaseProvider.get(), postSurveyUseCaseProvider.get());
  }

  public static SurveyViewModel_Factory create(
      Provider<GetSurveyUseCase> getSurveyUseCaseProvider,
      Provider<PostSurveyUseCase> postSurveyUseCaseProvider) {
    return new SurveyViewModel_Factory(getSurveyUseCaseProvider, postSurveyUseCaseProvider);
  }

  /**
   * Arguments go to the constructor in this order, the get use case first and then the post one,
   * so the order must match the SurveyViewModel constructor.
   */
  public static SurveyViewModel newInstance(GetSurveyUseCase getSurveyUC,
      PostSurveyUseCase postSurveyUC) {
    return new SurveyViewModel(getSurveyUC, postSurveyUC);
  }
}
