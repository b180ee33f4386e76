/*
 * Builds a PlayerViewModel for Dagger from one dependency, a PostContentProgressUseCase taken from
 * the stored provider. get resolves the provider and hands the result to newInstance, which calls
 * the constructor. create only wraps the provider, so nothing is resolved until get runs.
 */
package com.zenbefen.rct.player.viewmodel;

import com.zenbefen.rct.home.domain.use_case.PostContentProgressUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<PostContentProgressUseCase> apiPostContentProgressUseCaseProvider;

  public PlayerViewModel_Factory(
      Provider<PostContentProgressUseCase> apiPostContentProgressUseCaseProvider) {
    this.apiPostContentProgressUseCaseProvider = apiPostContentProgressUseCaseProvider;
  }

  @Override
  public PlayerViewModel get() {
    // The provider is resolved again on each call, so every view model built here gets the use
    // case the provider returns at that moment.
    return newInstance(apiPostContentProgressUseCaseProvider.get());
  }

  public static PlayerViewModel_Factory create(
      Provider<PostContentProgressUseCase> apiPostContentProgressUseCaseProvider) {
    return new PlayerViewModel_Factory(apiPostContentProgressUseCaseProvider);
  }

  public static PlayerViewModel newInstance(
      PostContentProgressUseCase apiPostContentProgressUseCase) {
    return new PlayerViewModel(apiPostContentProgressUseCase);
  }
}
