/*
 * Supplies NetworkUtils from RctModule with no inputs; the factory holds no state, so create()
 * returns one shared factory kept in a lazily loaded holder class.
 */
package com.zenbefen.rct.home.di;

import com.zenbefen.rct.base.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RctModule_ProvidesNetworkUtilFactory implements Factory<NetworkUtils> {
  @Override
  public NetworkUtils get() {
    return providesNetworkUtil();
  }

  public static RctModule_ProvidesNetworkUtilFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkUtils providesNetworkUtil() {
    return Preconditions.checkNotNullFromProvides(RctModule.INSTANCE.providesNetworkUtil());
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, which gives thread-safe lazy
   * creation without any locking.
   */
  private static final class InstanceHolder {
    private static final RctModule_ProvidesNetworkUtilFactory INSTANCE = new RctModule_ProvidesNetworkUtilFactory();
  }
}
