/*
 * Supplies RctService through the module method providesRctService: get() obtains a Retrofit from
 * the held provider, and the static providesRctService hands it to the RctApplicationModule
 * instance and checks the result before returning it.
 */
package com.zenbefen.rct.home.di;

import com.zenbefen.rct.home.data.service.RctService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RctApplicationModule_ProvidesRctServiceFactory implements Factory<RctService> {
  private final Provider<Retrofit> retrofitProvider;

  public RctApplicationModule_ProvidesRctServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RctService get() {
    return providesRctService(retrofitProvider.get());
  }

  public static RctApplicationModule_ProvidesRctServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RctApplicationModule_ProvidesRctServiceFactory(retrofitProvider);
  }

  public static RctService providesRctService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing service fails here instead of later at the point of use.
    return Preconditions.checkNotNullFromProvides(RctApplicationModule.INSTANCE.providesRctService(retrofit));
  }
}
