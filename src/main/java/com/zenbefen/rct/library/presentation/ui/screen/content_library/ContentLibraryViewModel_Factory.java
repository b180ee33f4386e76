/*
 * Builds ContentLibraryViewModel instances for Dagger from providers of three use cases and one
 * NetworkUtils. Each get call takes a value from every provider and passes the four values to
 * newInstance, which calls the constructor. Nothing is cached, so each call yields a new view
 * model.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library;

import com.zenbefen.rct.base.utils.NetworkUtils;
import com.zenbefen.rct.home.domain.use_case.GetBucketContentsUseCase;
import com.zenbefen.rct.home.domain.use_case.GetBucketsUseCase;
import com.zenbefen.rct.home.domain.use_case.GetContentDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentLibraryViewModel_Factory implements Factory<ContentLibraryViewModel> {
  private final Provider<GetBucketsUseCase> apiBucketsUseCaseProvider;

  private final Provider<GetBucketContentsUseCase> apiBucketContentsUseCaseProvider;

  private final Provider<GetContentDetailsUseCase> apiContentDetailsUseCaseProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public ContentLibraryViewModel_Factory(Provider<GetBucketsUseCase> apiBucketsUseCaseProvider,
      Provider<GetBucketContentsUseCase> apiBucketContentsUseCaseProvider,
      Provider<GetContentDetailsUseCase> apiContentDetailsUseCaseProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    // Stores the providers as given, with no null checks; a null provider fails only when get
    // runs.
    this.apiBucketsUseCaseProvider = apiBucketsUseCaseProvider;
    this.apiBucketContentsUseCaseProvider = apiBucketContentsUseCaseProvider;
    this.apiContentDetailsUseCaseProvider = apiContentDetailsUseCaseProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public ContentLibraryViewModel get() {
    // The providers are queried again on every call, left to right in argument order.
    return newInstance(apiBucketsUseCaseProvider.get(), apiBucketContentsUseCaseProvider.get(), apiContentDetailsUseCaseProvider.get(), networkUtilsProvider.get());
  }

  public static ContentLibraryViewModel_Factory create(
      Provider<GetBucketsUseCase> apiBucketsUseCaseProvider,
      Provider<GetBucketContentsUseCase> apiBucketContentsUseCaseProvider,
      Provider<GetContentDetailsUseCase> apiContentDetailsUseCaseProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    // Returns a fresh factory on each call; separate factories share nothing.
    return new ContentLibraryViewModel_Factory(apiBucketsUseCaseProvider, apiBucketContentsUseCaseProvider, apiContentDetailsUseCaseProvider, networkUtilsProvider);
  }

  /**
   * Passes its arguments to the constructor by position, so this parameter order must match it.
   * The four types differ, so a mismatch fails to compile.
   */
  public static ContentLibraryViewModel newInstance(GetBucketsUseCase gbuc,
      GetBucketContentsUseCase gbcuc, GetContentDetailsUseCase gcduc, NetworkUtils utils) {
    return new ContentLibraryViewModel(gbuc, gbcuc, gcduc, utils);
  }
}
