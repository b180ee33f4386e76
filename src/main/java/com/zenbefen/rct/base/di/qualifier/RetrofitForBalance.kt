/*
 * Qualifier that selects the Retrofit built for the balance base URL.
 */
package com.zenbefen.rct.base.di.qualifier

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitForBalance
