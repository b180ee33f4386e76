/*
 * Supplies the header Interceptor from NetworkModule.INSTANCE.providesHeaderInterceptor, which
 * needs no inputs. create() returns one shared factory held in InstanceHolder, which the JVM
 * initialises only on first access. Because the factory is stateless, each get() still calls the
 * module anew.
 */
package com.zenbefen.rct.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesHeaderInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return providesHeaderInterceptor();
  }

  public static NetworkModule_ProvidesHeaderInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor providesHeaderInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHeaderInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesHeaderInterceptorFactory INSTANCE = new NetworkModule_ProvidesHeaderInterceptorFactory();
  }
}
