/*
 * Builds RctViewModel instances for Dagger from nine providers: eight use cases and one
 * NetworkUtils. Either the constructor or the static create method stores the providers. Each get
 * call then asks every provider for a value and passes the nine results to newInstance, which
 * calls the RctViewModel constructor. Nothing is cached here, so every get call yields a separate
 * view model.
 */
package com.zenbefen.rct.home.presentation.viewmodel;

import com.zenbefen.rct.base.utils.NetworkUtils;
import com.zenbefen.rct.home.domain.use_case.GetBucketsUseCase;
import com.zenbefen.rct.home.domain.use_case.GetEnrolledPathsUseCase;
import com.zenbefen.rct.home.domain.use_case.GetHomeWorkDetailsUseCase;
import com.zenbefen.rct.home.domain.use_case.GetRewardUseCase;
import com.zenbefen.rct.home.domain.use_case.JoinRctUseCase;
import com.zenbefen.rct.home.domain.use_case.NextBucketUseCase;
import com.zenbefen.rct.home.domain.use_case.PostContentProgressUseCase;
import com.zenbefen.rct.home.domain.use_case.PostHomeWorkUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RctViewModel_Factory implements Factory<RctViewModel> {
  /**
   * Holds a provider rather than a use case, so the lookup waits until get runs; all nine fields
   * are final and set once by the constructor.
   */
  private final Provider<JoinRctUseCase> apiJoinRctUseCaseProvider;

  private final Provider<GetEnrolledPathsUseCase> apiEnrolledPathsUseCaseProvider;

  private final Provider<GetBucketsUseCase> apiBucketsUseCaseProvider;

  private final Provider<PostContentProgressUseCase> apiPostContentProgressUseCaseProvider;

  private final Provider<GetHomeWorkDetailsUseCase> apiHomeWorkDetailsUseCaseProvider;

  private final Provider<PostHomeWorkUseCase> apiPostHomeWorkUseCaseProvider;

  private final Provider<NextBucketUseCase> apiNextBucketUseCaseProvider;

  private final Provider<GetRewardUseCase> apiGetRewardUseCaseProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Stores the providers exactly as passed, with no null checks; a null provider fails only later,
   * with a NullPointerException, when get dereferences it.
   */
  public RctViewModel_Factory(Provider<JoinRctUseCase> apiJoinRctUseCaseProvider,
      Provider<GetEnrolledPathsUseCase> apiEnrolledPathsUseCaseProvider,
      Provider<GetBucketsUseCase> apiBucketsUseCaseProvider,
      Provider<PostContentProgressUseCase> apiPostContentProgressUseCaseProvider,
      Provider<GetHomeWorkDetailsUseCase> apiHomeWorkDetailsUseCaseProvider,
      Provider<PostHomeWorkUseCase> apiPostHomeWorkUseCaseProvider,
      Provider<NextBucketUseCase> apiNextBucketUseCaseProvider,
      Provider<GetRewardUseCase> apiGetRewardUseCaseProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.apiJoinRctUseCaseProvider = apiJoinRctUseCaseProvider;
    this.apiEnrolledPathsUseCaseProvider = apiEnrolledPathsUseCaseProvider;
    this.apiBucketsUseCaseProvider = apiBucketsUseCaseProvider;
    this.apiPostContentProgressUseCaseProvider = apiPostContentProgressUseCaseProvider;
    this.apiHomeWorkDetailsUseCaseProvider = apiHomeWorkDetailsUseCaseProvider;
    this.apiPostHomeWorkUseCaseProvider = apiPostHomeWorkUseCaseProvider;
    this.apiNextBucketUseCaseProvider = apiNextBucketUseCaseProvider;
    this.apiGetRewardUseCaseProvider = apiGetRewardUseCaseProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public RctViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // from the join use case to the network utilities. Each call repeats all nine lookups, and the
    // view model receives whatever each provider returns at that moment.
    return newInstance(apiJoinRctUseCaseProvider.get(), apiEnrolledPathsUseCaseProvider.get(), apiBucketsUseCaseProvider.get(), apiPostContentProgressUseCaseProvider.get(), apiHomeWorkDetailsUseCaseProvider.get(), apiPostHomeWorkUseCaseProvider.get(), apiNextBucketUseCaseProvider.get(), apiGetRewardUseCaseProvider.get(), networkUtilsProvider.get());
  }

  /**
   * Returns a new factory on every call; no state is shared between factories made this way.
   */
  public static RctViewModel_Factory create(
      Provider<JoinRctUseCase> apiJoinRctUseCaseProvider,
      Provider<GetEnrolledPathsUseCase> apiEnrolledPathsUseCaseProvider,
      Provider<GetBucketsUseCase> apiBucketsUseCaseProvider,
      Provider<PostContentProgressUseCase> apiPostContentProgressUseCaseProvider,
      Provider<GetHomeWorkDetailsUseCase> apiHomeWorkDetailsUseCaseProvider,
      Provider<PostHomeWorkUseCase> apiPostHomeWorkUseCaseProvider,
      Provider<NextBucketUseCase> apiNextBucketUseCaseProvider,
      Provider<GetRewardUseCase> apiGetRewardUseCaseProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new RctViewModel_Factory(apiJoinRctUseCaseProvider, apiEnrolledPathsUseCaseProvider, apiBucketsUseCaseProvider, apiPostContentProgressUseCaseProvider, apiHomeWorkDetailsUseCaseProvider, apiPostHomeWorkUseCaseProvider, apiNextBucketUseCaseProvider, apiGetRewardUseCaseProvider, networkUtilsProvider);
  }

  /**
   * Passes its arguments to the RctViewModel constructor by position, so this parameter order must
   * stay in step with that constructor. Because all nine parameter types differ, a mismatch fails
   * to compile instead of silently swapping values.
   */
  public static RctViewModel newInstance(JoinRctUseCase jruc, GetEnrolledPathsUseCase gepuc,
      GetBucketsUseCase gbuc, PostContentProgressUseCase pcpuc,
      GetHomeWorkDetailsUseCase ghwduc, PostHomeWorkUseCase phwuc, NextBucketUseCase nbuc,
      GetRewardUseCase gruc, NetworkUtils utils) {
    return new RctViewModel(jruc, gepuc, gbuc, pcpuc, ghwduc, phwuc, nbuc, gruc, utils);
  }
}
