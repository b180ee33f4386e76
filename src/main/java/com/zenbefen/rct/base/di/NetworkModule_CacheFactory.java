/*
 * Supplies an OkHttp Cache to Dagger: get() takes a Context from its provider on each call and
 * passes it to NetworkModule.INSTANCE.cache. The static cache method makes the same call for
 * direct use and turns a null result into an immediate failure through checkNotNullFromProvides.
 */
package com.zenbefen.rct.base.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  public NetworkModule_CacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return cache(contextProvider.get());
  }

  public static NetworkModule_CacheFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_CacheFactory(contextProvider);
  }

  public static Cache cache(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.cache(context));
  }
}
