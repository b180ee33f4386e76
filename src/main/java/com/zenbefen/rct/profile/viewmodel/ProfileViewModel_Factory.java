/*
 * Supplies ProfileViewModel instances assembled from four profile use cases: fetching the user,
 * updating the user, updating a post body and handling the profile image. The factory holds one
 * provider for each use case. get() resolves all four and hands them to newInstance(), and
 * create() is the static way to build the factory from the four providers.
 */
package com.zenbefen.rct.profile.viewmodel;

import com.zenbefen.rct.profile.use_case.ApiGetMeUseCase;
import com.zenbefen.rct.profile.use_case.ApiProfileImgUseCase;
import com.zenbefen.rct.profile.use_case.ApiUpdateMeUseCase;
import com.zenbefen.rct.profile.use_case.ApiUpdatePostBodyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ApiGetMeUseCase> apiGetMeUseCaseProvider;

  private final Provider<ApiUpdateMeUseCase> apiUpdateMeUseCaseProvider;

  private final Provider<ApiUpdatePostBodyUseCase> apiUpdatePostBodyUseCaseProvider;

  private final Provider<ApiProfileImgUseCase> apiProfileImgUseCaseProvider;

  /**
   * The parameter order here is repeated in create(), get() and newInstance(); reordering one
   * without the others would pass use cases into the wrong slots.
   */
  public ProfileViewModel_Factory(Provider<ApiGetMeUseCase> apiGetMeUseCaseProvider,
      Provider<ApiUpdateMeUseCase> apiUpdateMeUseCaseProvider,
      Provider<ApiUpdatePostBodyUseCase> apiUpdatePostBodyUseCaseProvider,
      Provider<ApiProfileImgUseCase> apiProfileImgUseCaseProvider) {
    this.apiGetMeUseCaseProvider = apiGetMeUseCaseProvider;
    this.apiUpdateMeUseCaseProvider = apiUpdateMeUseCaseProvider;
    this.apiUpdatePostBodyUseCaseProvider = apiUpdatePostBodyUseCaseProvider;
    this.apiProfileImgUseCaseProvider = apiProfileImgUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // All four providers are resolved on every call, in the order get-me, update-me,
    // update-post-body, profile-image, and the result is always a newly constructed view model.
    return newInstance(apiGetMeUseCaseProvider.get(), apiUpdateMeUseCaseProvider.get(), apiUpdatePostBodyUseCaseProvider.get(), apiProfileImgUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ApiGetMeUseCase> apiGetMeUseCaseProvider,
      Provider<ApiUpdateMeUseCase> apiUpdateMeUseCaseProvider,
      Provider<ApiUpdatePostBodyUseCase> apiUpdatePostBodyUseCaseProvider,
      Provider<ApiProfileImgUseCase> apiProfileImgUseCaseProvider) {
    return new ProfileViewModel_Factory(apiGetMeUseCaseProvider, apiUpdateMeUseCaseProvider, apiUpdatePostBodyUseCaseProvider, apiProfileImgUseCaseProvider);
  }

  public static ProfileViewModel newInstance(ApiGetMeUseCase apiGetMeUseCase,
      ApiUpdateMeUseCase apiUpdateMeUseCase, ApiUpdatePostBodyUseCase apiUpdatePostBodyUseCase,
      ApiProfileImgUseCase apiProfileImgUseCase) {
    // Passes the use cases positionally, so this order must match the ProfileViewModel
    // constructor's parameter order.
    return new ProfileViewModel(apiGetMeUseCase, apiUpdateMeUseCase, apiUpdatePostBodyUseCase, apiProfileImgUseCase);
  }
}
