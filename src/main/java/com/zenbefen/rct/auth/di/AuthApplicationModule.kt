/*
 * Supplies app-wide singletons to Dagger: the two Retrofit service implementations, each built
 * from a differently qualified Retrofit instance, and the local user store. Box<UserData> comes
 * from the ObjectBox store held by App, and UserDbManager wraps that box. When UserDbManager is
 * requested, Dagger therefore resolves the box first.
 */
package com.zenbefen.rct.auth.di

import android.content.Context
import com.zenbefen.rct.auth.data.service.AuthService
import com.zenbefen.rct.auth.data.service.CdnService
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.db.cache.UserDbManager
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.di.qualifier.RetrofitForAuth
import com.zenbefen.rct.base.di.qualifier.RetrofitForCdn
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import io.objectbox.Box
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object AuthApplicationModule {

    @Singleton
    @Provides
    fun  providesAuthService(@RetrofitForAuth retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }

    @Singleton
    @Provides
    fun  providesCdnService(@RetrofitForCdn retrofit: Retrofit): CdnService {
        return retrofit.create(CdnService::class.java)
    }

    @Singleton
    @Provides
    fun providesUserDB(userDataBox: Box<UserData>) : UserDbManager {
        return UserDbManager(userDataBox)
    }

    @Singleton
    @Provides
    fun providesUserData(@ApplicationContext context: Context): Box<UserData> {
        // The application context must be the App class, or the cast throws ClassCastException;
        // boxFor then returns that store's box for UserData.
        return ((context as App).boxStore).boxFor(UserData::class.java)
    }
}
