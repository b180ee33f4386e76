/*
 * Supplies the general Interceptor from NetworkModule.INSTANCE.providesInterceptor, which needs no
 * inputs. create() hands out the one instance in InstanceHolder, which is loaded lazily on first
 * use. A null from the module fails through checkNotNullFromProvides.
 */
package com.zenbefen.rct.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return providesInterceptor();
  }

  public static NetworkModule_ProvidesInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor providesInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesInterceptorFactory INSTANCE = new NetworkModule_ProvidesInterceptorFactory();
  }
}
