/*
 * Provides the app's shared objects: shared preference files, the Moshi instance, the HTTP stack,
 * a coroutine scope, Remote Config and the Room database. Moshi feeds converterFactory, which
 * together with callAdapterFactory and baseOkHttpClient builds baseRetrofit. authOkHttpClient and
 * appOkHttpClient extend the base client with their own interceptors, and authRetrofit and
 * appRetrofit copy the base Retrofit with one of those clients swapped in. The same Moshi instance
 * also goes to appDatabase for its converters, so JSON on the wire and stored values pass through
 * one set of adapters.
 */
package com.telravia.mobile.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.room.Room
import androidx.room.migration.Migration
import com.chuckerteam.chucker.api.ExtendedChuckerCollector
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.telravia.mobile.data.webservice.json.PolymorphicFactories
import com.telravia.mobile.model.user.AbstractUser
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.graphql_builder.moshi.QueryTypesJsonAdapterFactory
import com.telravia.mobile.data.webservice.json.KotlinClassJsonAdapterFactory
import com.telravia.mobile.data.webservice.json.LocalDateAdapter
import com.telravia.mobile.data.webservice.json.MaskablePhoneAdapter
import com.telravia.mobile.data.webservice.json.LocalDateTimeAdapter
import com.telravia.mobile.data.webservice.json.`UnwrapObjectAdapter$Factory`
import com.telravia.mobile.data.repository.di.LoggingCoroutineExceptionHandler
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.di.AppDatabaseCallback
import com.telravia.mobile.data.room.di.addTypeConverters
import com.telravia.mobile.data.room.factory.AppThreadFactory
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.webservice.AuthService
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app module's @Provides methods, called by the singleton component's switching provider.
 * Every method builds a new object; the component's DoubleCheck providers keep one of each.
 */
object BuildModule_PackageNameFactory {
    // Retrofit needs a base URL; every service call names its own https host in its path.
    private const val BASE_URL = "https://localhost/"

    /**
     * Applied separately to connect, read and write, each up to 30 seconds. No overall call
     * timeout is set, so a whole call can run longer than 30 seconds.
     */
    private const val TIMEOUT_SECONDS = 30L

    /**
     * Delegates to Hilt's context module. The Application it returns is what the preference,
     * interceptor and database providers take.
     */
    @JvmStatic
    fun provideApplication(applicationContextModule: ApplicationContextModule): Application =
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)

    // This build is the Telravia app.
    @JvmStatic
    fun applicationFlavour(): Flavour = Flavour.TELRAVIA

    @JvmStatic
    fun provideInfoBannerNavDelegate(): InfoBannerNavDelegate = InfoBannerNavDelegate()

    /**
     * A file of its own, so clearing it leaves the settings file untouched. MODE_PRIVATE limits
     * access to this app.
     */
    @JvmStatic
    fun authSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("auth_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun settingsSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("retatil.crm-prefs", Context.MODE_PRIVATE)

    // The file PreferenceManager.getDefaultSharedPreferences reads.
    @JvmStatic
    fun defaultSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Moshi tries adapters in the order they were added and uses the first that matches.
     * KotlinClassJsonAdapterFactory sits last, so every specific adapter above it takes
     * precedence. The Date adapter is wrapped by nullSafe, so a JSON null gives a null Date
     * instead of an exception. For users, an object with "AbstractUser":"Group" decodes to
     * Group.Set1. A label that is not registered fails to decode, because no default subtype is
     * set.
     */
    @JvmStatic
    fun moshi(): Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(LocalDateTimeAdapter)
        .add(LocalDateAdapter)
        .add(MaskablePhoneAdapter)
        .add(`UnwrapObjectAdapter$Factory`.INSTANCE)
        .add(QueryReflectJsonAdapterFactory)
        .add(QueryTypesJsonAdapterFactory)
        // the stored (Room) forms of the sealed types, labelled by subclass
        .add(PolymorphicFactories.customFieldValueElementFactory)
        .add(PolymorphicFactories.mgFileTransferStatusFactory)
        .add(PolymorphicFactories.savedSettingsFieldFactory)
        .add(PolymorphicFactories.savedSortingFieldFactory)
        .add(PolymorphicFactories.analyticsPeriodFactory)
        .add(PolymorphicFactories.analyticsSwitchFactory)
        .add(PolymorphicFactories.analyticsWidgetTypeFactory)
        // the users and groups a saved task filter holds
        .add(PolymorphicJsonAdapterFactory.of(AbstractUser::class.java, "AbstractUser")
            .withSubtype(User.Set1::class.java, "User").withSubtype(Group.Set1::class.java, "Group"))
        .add(KotlinClassJsonAdapterFactory)
        .build()

    /**
     * Request and response bodies use the same Moshi, with all the adapters registered above.
     */
    @JvmStatic
    fun converterFactory(moshi: Moshi): Converter.Factory = MoshiConverterFactory.create(moshi)

    // Calls return their bodies from suspend functions, which Retrofit serves itself.
    @JvmStatic
    fun callAdapterFactory(): CallAdapter.Factory = object : CallAdapter.Factory() {
        // Returning null for every type tells Retrofit that this factory adapts nothing, so
        // Retrofit falls back to its built-in handling.
        override fun get(returnType: java.lang.reflect.Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
    }

    /**
     * Clients derived from this one with newBuilder keep these timeouts and share its connection
     * pool and dispatcher.
     */
    @JvmStatic
    fun baseOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /**
     * Retrofit rejects a base URL that does not end in "/". Relative paths resolve against it, and
     * absolute URLs in a service replace it.
     */
    @JvmStatic
    fun baseRetrofit(converterFactory: Converter.Factory, callAdapterFactory: CallAdapter.Factory, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(okHttpClient)
            .build()

    // The sign-in client has no authenticator and no token: it is the one that gets the tokens.
    @JvmStatic
    fun authOkHttpClient(
        okHttpClient: OkHttpClient,
        sentryInterceptor: Interceptor,
        httpLoggingInterceptor: Interceptor,
        chuckerInterceptor: Interceptor,
        mockInterceptor: Interceptor,
    ): OkHttpClient = okHttpClient.newBuilder()
        .addInterceptor(sentryInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .addInterceptor(mockInterceptor)
        .build()

    /**
     * newBuilder keeps the base URL and the converter and call adapter factories, and replaces
     * only the client.
     */
    @JvmStatic
    fun authRetrofit(retrofit: Retrofit, okHttpClient: OkHttpClient): Retrofit =
        retrofit.newBuilder().client(okHttpClient).build()

    /**
     * Each call on the returned interface goes through the Retrofit passed in, and so through that
     * Retrofit's client and interceptors.
     */
    @JvmStatic
    fun authService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    /**
     * Work the auth repository starts outlives the screen that asked for it; a failure is logged
     * and does not cancel the scope's other work.
     */
    @JvmStatic
    fun authCoroutineTransformingScope(logExceptionUseCase: LogExceptionUseCase): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO +
            LoggingCoroutineExceptionHandler(logExceptionUseCase))

    /**
     * OkHttp runs application interceptors in the order they are added: authInterceptor sees the
     * request first and mockInterceptor last before the network, and responses pass back in
     * reverse. If mockInterceptor answers without proceeding, every interceptor above it still
     * sees its response. tokenAuthenticator is consulted on 401 responses and may return a retried
     * request.
     */
    @JvmStatic
    fun appOkHttpClient(
        okHttpClient: OkHttpClient,
        authInterceptor: Interceptor,
        sentryInterceptor: Interceptor,
        graphQLErrorInterceptor: Interceptor,
        appHttpErrorInterceptor: Interceptor,
        httpLoggingInterceptor: Interceptor,
        chuckerInterceptor: Interceptor,
        tokenAuthenticator: okhttp3.Authenticator,
        mockInterceptor: Interceptor,
    ): OkHttpClient = okHttpClient.newBuilder()
        .addInterceptor(authInterceptor)
        .addInterceptor(sentryInterceptor)
        .addInterceptor(graphQLErrorInterceptor)
        .addInterceptor(appHttpErrorInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .addInterceptor(mockInterceptor)
        .authenticator(tokenAuthenticator)
        .build()

    /**
     * Same copy as authRetrofit, but with the app client in place of the sign-in one.
     */
    @JvmStatic
    fun appRetrofit(retrofit: Retrofit, okHttpClient: OkHttpClient): Retrofit =
        retrofit.newBuilder().client(okHttpClient).build()

    @JvmStatic
    fun sentryInterceptor(): Interceptor = SentryOkHttpInterceptor()

    // Writes one line per request and one per response (or failure) to the log.
    @JvmStatic
    fun httpLoggingInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // Only the method and URL are written; headers and bodies are not.
        Log.d("OkHttp", "--> ${request.method} ${request.url}")
        // nanoTime is monotonic, so a wall-clock change during the call does not distort the
        // duration.
        val startNs = System.nanoTime()
        // Only an IOException is caught and logged. It is rethrown, so the caller still sees the
        // failure.
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.d("OkHttp", "<-- HTTP FAILED: $e")
            throw e
        }
        // toMillis truncates: 1,250,400,000 ns gives 1250 ms. The time runs until the response
        // headers arrive, before the body is read.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        Log.d("OkHttp", "<-- ${response.code} ${request.url} (${tookMs}ms)")
        // The response is passed on unchanged as the lambda's value.
        response
    }

    // Hands every exchange, or its failure, to the collector the debug screens read.
    @JvmStatic
    fun chuckerInterceptor(application: Application, collector: ExtendedChuckerCollector): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // On a failure the collector gets a null response with the exception, and the exception is
        // then rethrown to the caller.
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            collector.onHttpExchange(request, null, e)
            throw e
        }
        // Recorded as soon as proceed returns, before anything downstream reads the body.
        collector.onHttpExchange(request, response, null)
        response
    }

    /**
     * Returns the default Firebase app's single shared instance, so every call yields the same
     * object.
     */
    @JvmStatic
    fun firebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * A cached pool creates query threads through appThreadFactory as needed and reuses idle ones.
     * build does not open the file; Room opens it on first access and runs the migrations then.
     * Room throws at that point if the schema version changed and no migration path matches.
     */
    @JvmStatic
    fun appDatabase(
        application: Application,
        appThreadFactory: AppThreadFactory,
        moshi: Moshi,
        vararg migrations: Migration,
    ): AppDatabase = Room.databaseBuilder(application, AppDatabase::class.java, "telravia.db")
        .setQueryExecutor(Executors.newCachedThreadPool(appThreadFactory))
        .addMigrations(*migrations)
        .addCallback(AppDatabaseCallback())
        .addTypeConverters(moshi)
        .build()
}
