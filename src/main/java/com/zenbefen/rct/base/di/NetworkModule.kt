/*
 * Dagger module that sets up networking. One OkHttpClient with logging and header interceptors
 * feeds one shared Retrofit.Builder with a Gson converter. Six singleton Retrofit instances are
 * built from that builder, differing only in base URL. Each is tagged with a qualifier so
 * consumers can pick a backend. The module also provides a disk cache and a named cache-control
 * interceptor for injection by name.
 */
package com.zenbefen.rct.base.di

import android.content.Context
import android.util.Log
import com.zenbefen.rct.base.di.qualifier.RetrofitForAuth
import com.zenbefen.rct.base.di.qualifier.RetrofitForBalance
import com.zenbefen.rct.base.di.qualifier.RetrofitForCdn
import com.zenbefen.rct.base.di.qualifier.RetrofitForExam
import com.zenbefen.rct.base.di.qualifier.RetrofitForRCT
import com.zenbefen.rct.base.di.qualifier.RetrofitForSurvey
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    /**
     * Calls baseUrl on the shared singleton builder and then build. build captures the builder's
     * current state, so every client shares the OkHttpClient and converter and differs only in
     * base URL.
     */
    @Provides
    @Singleton
    @RetrofitForRCT
    fun providesRctClient(
        builder: Retrofit.Builder,
    ): Retrofit = builder
        .baseUrl(BASE_URL)
        .build()

    @Provides
    @Singleton
    @RetrofitForAuth
    fun providesAuthClient(
        builder: Retrofit.Builder,
    ): Retrofit = builder
        .baseUrl(AUTH_BASE_URL)
        .build()

    @Provides
    @Singleton
    @RetrofitForBalance
    fun providesBalanceClient(
        builder: Retrofit.Builder,
    ): Retrofit = builder
        .baseUrl(BALANCE_BASE_URL)
        .build()

    @Provides
    @Singleton
    @RetrofitForCdn
    fun providesCdnClient(
        builder: Retrofit.Builder,
    ): Retrofit = builder
        .baseUrl(CDN_BASE_URL)
        .build()

    @Provides
    @Singleton
    @RetrofitForExam
    fun providesExamClient(
        builder: Retrofit.Builder,
    ): Retrofit = builder
        .baseUrl(EXAM_BASE_URL)
        .build()

    @Provides
    @Singleton
    @RetrofitForSurvey
    fun providesSurveyClient(
        builder: Retrofit.Builder,
    ): Retrofit = builder
        .baseUrl(SURVEY_BASE_URL)
        .build()

    /**
     * Injected into all six client providers, so any change here affects every backend.
     */
    @Provides
    @Singleton
    fun providesRetrofitBuilder(
        client: OkHttpClient,
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)

    /**
     * Application interceptors run in the order they are added. The logging interceptor therefore
     * wraps the header interceptor and sees each request first.
     */
    @Provides
    @Singleton
    fun providesClient(
        @Named("log_interceptor") interceptor: Interceptor,
        @Named("header_interceptor") header: Interceptor,
    ) = OkHttpClient.Builder().apply {
        connectTimeout(30L, TimeUnit.SECONDS)
        readTimeout(30L, TimeUnit.SECONDS)
        writeTimeout(30L, TimeUnit.SECONDS)
        // An exception raised while adding interceptors is logged rather than thrown, and
        // configuration then continues. The client returned comes from the outer build call.
        try {
            addInterceptor(interceptor)
            addInterceptor(header)
            protocols(listOf(Protocol.HTTP_1_1)).build()
        } catch (e: Exception) {
            Log.d("NETWORK_CACHE", "HTTP_CODE providesClient: ${e.localizedMessage}")
        }
        // With retry disabled, a dropped connection reaches the caller as an error instead of
        // being retried silently.
        retryOnConnectionFailure(false)
        // Caps the whole call, including redirects, at 30 seconds, on top of the per-phase
        // connect, read and write timeouts.
        callTimeout(30L, TimeUnit.SECONDS)
        // Zero idle connections means none are kept for reuse, so each call opens a new
        // connection; the 5-minute keep-alive has no effect.
        connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
        protocols(listOf(Protocol.HTTP_1_1))

    }.build()

    /**
     * Sends each log line to Log.d under the NETWORK_CACHE tag.
     */
    @Provides
    @Singleton
    @Named("log_interceptor")
    fun providesInterceptor(): Interceptor = HttpLoggingInterceptor(
        HttpLoggingInterceptor.Logger { networkLog ->
            Log.d("NETWORK_CACHE", "log: $networkLog")
        }
    ).apply {
        // BASIC logs only the request line and the response code, never headers or bodies, which
        // carry passwords, OTPs and tokens.
        setLevel(HttpLoggingInterceptor.Level.BASIC)
    }

    @Provides
    @Singleton
    fun cache(@ApplicationContext context: Context): Cache {
        // 5 * 1024 * 1024 = 5,242,880 bytes.
        val cacheSize: Long = 5 * 1024 * 1024
        return Cache(File(context.cacheDir, "network_cash"), cacheSize)
    }

    @Singleton
    @Provides
    @Named("with_cache_interceptor")
    fun provideCacheInterceptor(): Interceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        // maxAge of 2 minutes renders as "max-age=120".
        val cacheControl = CacheControl.Builder()
            .maxAge(2, TimeUnit.MINUTES)
            .build()

        // Adds the header to the response after the network call returns. The header name is
        // CACHE_CONTROL exactly as written.
        response.newBuilder()
            .header("CACHE_CONTROL", cacheControl.toString())
            .build()
    }

    @Singleton
    @Provides
    @Named("header_interceptor")
    fun providesHeaderInterceptor() = Interceptor { chain ->
        val request = chain.request()
        // Rebuilds the request with the same method and body, so the forwarded request matches the
        // original.
        val requestBuilder = request.newBuilder()
            .method(request.method, request.body)
            .build()

        val response: Response = chain.proceed(requestBuilder)
        // Catches any logging failure so the response is still returned.
        try {
            Log.d(
                "HTTP_CODE:",

                "intercept: " + response.code + " " + response.request.url + "\n"
            )
            // Concatenating the body prints the RequestBody object's toString, not its content.
            Log.d(
                "HTTP_CODE:",

                "request body: " + response.request.body + "\n"
            )

            Log.d(
                "HTTP_CODE_MORE:",
                "request:" + response.code + ": " + response.request.method + "-> " + response.request.url
            )
            Log.e(
                "HTTP_CODE:",

                "--------------------------------------------------------------------\n\n\n"
            )
        } catch (e: Exception) {
            Log.d(
                "HTTP_CODE",
                "intercept:exception " + e.localizedMessage
            )

        }

        // The response passes back up the chain unchanged.
        response
    }
}
