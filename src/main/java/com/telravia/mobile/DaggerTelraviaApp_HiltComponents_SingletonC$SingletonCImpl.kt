/*
 * Builds the app-wide graph of singletons: each field wraps a numbered SwitchingProvider in a
 * caching provider, so an object is built on its first get() and reused after that. DoubleCheck
 * fields cache under a lock, SingleCheck fields cache without one, and the three DelegateFactory
 * fields start empty and are filled by init blocks further down. That lets bindings that depend on
 * each other exist before their delegate is set. Kotlin runs property initializers and init blocks
 * in textual order, so singletonCImpl has to come first and each setDelegate has to come after the
 * field it fills. The methods at the end hand out cached instances, build fresh use cases around
 * them, inject receivers and the application, or start child component builders that carry this
 * component.
 */
package com.telravia.mobile

import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` as SwitchingProvider
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.platform.RoleStateProvider
import com.telravia.mobile.domain.repository.CurrencyRepository
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.presentation.fcm.NotificationSettings
import com.telravia.mobile.presentation.fcm.receivers.CampaignNotificationReceiver
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.DeepLinkProvider
import com.telravia.mobile.presentation.platform.SettingsStateProviderImpl
import com.telravia.mobile.domain.repository.HostRepository
import com.google.common.collect.ImmutableSet
import com.telravia.mobile.domain.logger.BaseLogger
import com.telravia.mobile.domain.logger.SentryLogger
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.work.AppWorkerFactory
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.caller_id.IsCallerIdEnabledUseCase
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase
import com.chuckerteam.chucker.api.ExtendedChuckerCollector
import com.chuckerteam.chucker.api.WebSocketWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telravia.core.android.log.ComponentLogger
import com.telravia.core.okhttp3.isMainProcess
import com.telravia.mobile.data.logger.AmplitudeLoggerImpl
import com.telravia.mobile.data.logger.CrashlyticsLoggerImpl
import com.telravia.mobile.data.logger.DebugLoggerImpl
import com.telravia.mobile.data.logger.FirebaseLoggerImpl
import com.telravia.mobile.data.logger.MetricaLoggerImpl
import com.telravia.mobile.data.logger.SentryLoggerImpl
import com.telravia.mobile.data.repository.AccountDataRepositoryImpl
import com.telravia.mobile.data.repository.ApplicationRepositoryImpl
import com.telravia.mobile.data.repository.AutoPaymentErrorRepositoryImpl
import com.telravia.mobile.data.repository.CachingCustomFieldsRepositoryImpl
import com.telravia.mobile.data.repository.CallsRepositoryImpl
import com.telravia.mobile.data.repository.ChannelsRepositoryImpl
import com.telravia.mobile.data.repository.CommunicationsRepositoryImpl
import com.telravia.mobile.data.repository.CountryRepositoryImpl
import com.telravia.mobile.data.repository.CurrencyRepositoryImpl
import com.telravia.mobile.data.repository.CustomerRepositoryImpl
import com.telravia.mobile.data.repository.DevModeRepositoryImpl
import com.telravia.mobile.data.repository.FileRepositoryImpl
import com.telravia.mobile.data.repository.FilterRepositoryImpl
import com.telravia.mobile.data.repository.FirebaseRemoteConfigRepositoryImpl
import com.telravia.mobile.data.repository.GeoHelperRepositoryImpl
import com.telravia.mobile.data.repository.HostRepositoryImpl
import com.telravia.mobile.data.repository.LargeStateRepositoryImpl
import com.telravia.mobile.data.repository.LicenseExpirationRepositoryImpl
import com.telravia.mobile.data.repository.MGConnectionRepositoryImpl
import com.telravia.mobile.data.repository.MGDemoRepositoryImpl
import com.telravia.mobile.data.repository.MGRepositoryImpl
import com.telravia.mobile.data.repository.MeRepositoryImpl
import com.telravia.mobile.data.repository.MgFilesRepositoryImpl
import com.telravia.mobile.data.repository.MgMeRepositoryImpl
import com.telravia.mobile.data.repository.MgQuickResponseRepositoryImpl
import com.telravia.mobile.data.repository.MgUserReactionsRepositoryImpl
import com.telravia.mobile.data.repository.NotificationsRepositoryImpl
import com.telravia.mobile.data.repository.OrderDraftRepositoryImpl
import com.telravia.mobile.data.repository.OrderRepositoryImpl
import com.telravia.mobile.data.repository.PaymentsRepositoryImpl
import com.telravia.mobile.data.repository.PingRepositoryImpl
import com.telravia.mobile.data.repository.ProductRepositoryImpl
import com.telravia.mobile.data.repository.PushTokenRepositoryImpl
import com.telravia.mobile.data.repository.ReferenceRepositoryImpl
import com.telravia.mobile.data.repository.SecretsRepositoryImpl
import com.telravia.mobile.data.repository.SessionRepositoryImpl
import com.telravia.mobile.data.repository.SettingsRepositoryImpl
import com.telravia.mobile.data.repository.SortingSettingsRepositoryImpl
import com.telravia.mobile.data.repository.SystemInfoRepositoryImpl
import com.telravia.mobile.data.repository.TagRepositoryImpl
import com.telravia.mobile.data.repository.fieldssettings.FilterSettingsRepositoryImpl
import com.telravia.mobile.data.repository.fieldssettings.PreviewSettingsRepositoryImpl
import com.telravia.mobile.data.room.factory.AppThreadFactory
import com.telravia.mobile.data.room.migration.Migration_13_14
import com.telravia.mobile.data.room.migration.Migration_15_16
import com.telravia.mobile.data.room.migration.Migration_16_17
import com.telravia.mobile.data.room.migration.Migration_18_19
import com.telravia.mobile.data.room.migration.Migration_19_20
import com.telravia.mobile.data.room.migration.Migration_1_2
import com.telravia.mobile.data.room.migration.Migration_2_3
import com.telravia.mobile.data.room.migration.Migration_3_4
import com.telravia.mobile.data.room.migration.Migration_5_6
import com.telravia.mobile.data.room.migration.Migration_6_7
import com.telravia.mobile.data.room.migration.Migration_7_8
import com.telravia.mobile.data.room.migration.Migration_8_9
import com.telravia.mobile.data.webservice.AppHttpErrorInterceptor
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.GraphQLErrorInterceptor
import com.telravia.mobile.data.webservice.MockInterceptor
import com.telravia.mobile.data.webservice.mg.MGAuthInterceptor
import com.telravia.mobile.data.webservice.mg.MGServiceProvider
import com.telravia.mobile.data.webservice.mg.MGSocketServiceProvider
import com.telravia.mobile.data.webservice.mg.MgGraphQLErrorInterceptor
import com.telravia.mobile.data.webservice.mg.MgHttpErrorInterceptor
import com.telravia.mobile.data.webservice.ping.PingServiceProvider
import com.telravia.mobile.domain.logger.AnalyticsLogger
import com.telravia.mobile.domain.logger.ExceptionLogger
import com.telravia.mobile.domain.webservice.AuthInterceptor
import com.telravia.mobile.domain.webservice.TokenAuthenticator
import com.telravia.mobile.logger.HttpErrorLogger
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.presentation.analytics.AnalyticsSceneHelper
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.app.markup.MarkwonMarkdownParser
import com.telravia.mobile.presentation.app.markup.MarkwonMarkdownSetter
import com.telravia.mobile.presentation.fcm.helpers.CurrentFragmentState
import com.telravia.mobile.presentation.fcm.helpers.mg.MgHelper
import com.telravia.mobile.presentation.fcm.helpers.notification.NotificationsHelper
import com.telravia.mobile.presentation.fcm.helpers.simple.SimpleNotificationsHelper
import com.telravia.mobile.presentation.impl.IChatsImpl
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl
import com.telravia.mobile.presentation.impl.ILoginActivityImpl
import com.telravia.mobile.presentation.impl.INewsImpl
import com.telravia.mobile.presentation.impl.IOnboardingImpl
import com.telravia.mobile.presentation.impl.ISecurityImpl
import com.telravia.mobile.presentation.impl.IV11PromoImpl
import com.telravia.mobile.presentation.impl.IYearResultsImpl
import com.telravia.mobile.presentation.login.debug.DebugCredentialsPicker
import com.telravia.mobile.presentation.main.impl.IAnalyticsListFragmentImpl
import com.telravia.mobile.presentation.main.impl.ICallerIdImpl
import com.telravia.mobile.presentation.main.impl.IDeliveryRouteFragmentImpl
import com.telravia.mobile.presentation.main.impl.ITasksImpl
import com.telravia.mobile.presentation.main.impl.ITicketsImpl
import com.telravia.mobile.presentation.main.platform.RoleStateProviderImpl
import com.telravia.mobile.presentation.main.promo.YearResultsSlideBuilder
import com.telravia.mobile.presentation.platform.NetworkStateProviderImpl
import com.telravia.mobile.presentation.platform.PermissionStateProviderImpl
import com.telravia.mobile.presentation.work.WorkManagerHelper
import com.telravia.mobile.repository.AnalyticsWidgetRepositoryImpl
import com.telravia.mobile.repository.AuthRepositoryImpl
import com.telravia.mobile.repository.DeliveryRouteRepositoryImpl
import com.telravia.mobile.repository.InfoBannerRepositoryImpl
import com.telravia.mobile.repository.PasscodeRepositoryImpl
import com.telravia.mobile.repository.SsoMeRepositoryImpl
import com.telravia.mobile.repository.TaskRepositoryImpl
import com.telravia.mobile.repository.TicketRepositoryImpl
import com.telravia.mobile.repository.TokenInfoRepositoryImpl
import com.telravia.mobile.repository.V11PromoRepositoryImpl
import com.telravia.mobile.repository.YearResultsRepositoryImpl
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import kotlinx.coroutines.flow.MutableSharedFlow
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.domain.webservice.AuthService
import com.telravia.mobile.model.mg.chat.message.Message
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Singleton-scoped component. The applicationContextModule passed in is kept as a field and read
 * again by deepLinkProvider() on every call, so it must stay the one module the component was
 * created with.
 */
public class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`(
    @JvmField public val applicationContextModule: ApplicationContextModule,
) : `TelraviaApp_HiltComponents$SingletonC`() {
  /**
   * Must stay the first property: every initializer below passes it to a SwitchingProvider, and
   * Kotlin initializes properties in declaration order, so moving it lower would hand those
   * providers null. It points to the component that is still being constructed, so nothing below
   * may call get() on a provider during construction.
   */
  @JvmField public val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl` = this

  /**
   * The number passed to SwitchingProvider selects which binding it builds; the number is a key,
   * not a position, so fields are not declared in key order (key 10 below comes before key 9).
   * DoubleCheck.provider defers the wrapped call to the first get() and then returns that one
   * cached instance under a lock, so all consumers share one logger.
   */
  @JvmField public val sentryLoggerImplProvider: Provider<SentryLoggerImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 0))

  /**
   * One of five SharedPreferences providers (keys 5, 28, 29, 30 and 119). They share a type, so
   * the compiler cannot catch a consumer that reads the wrong one; only the field name and key
   * tell them apart.
   */
  @JvmField public val authSharedPreferencesProvider: Provider<SharedPreferences> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 5))

  /**
   * Cached Moshi instance, built once and reused by every consumer that gets it from this field.
   */
  @JvmField public val moshiProvider: Provider<Moshi> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 10))

  /**
   * Declared ahead of baseRetrofitProvider, but since DoubleCheck builds nothing until get(),
   * declaration order among these plain fields does not decide construction order; the first get()
   * on a dependent triggers it.
   */
  @JvmField public val converterFactoryProvider: Provider<Converter.Factory> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 9))

  /**
   * Typed only as CallAdapter.Factory, so swapping the binding behind key 11 changes every
   * Retrofit built from it without any change here.
   */
  @JvmField public val callAdapterFactoryProvider: Provider<CallAdapter.Factory> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 11))

  /**
   * First of six OkHttpClient providers (keys 12, 13, 21, 66, 72 and 159); each caches its own
   * client, so they do not share one client instance through these fields.
   */
  @JvmField public val baseOkHttpClientProvider: Provider<OkHttpClient> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 12))

  /**
   * Cached Retrofit. Several Retrofit providers exist (keys 7, 8, 20, 65, 71 and 158), each with
   * its own cached instance.
   */
  @JvmField public val baseRetrofitProvider: Provider<Retrofit> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 8))

  /**
   * Three providers here return the plain Interceptor type (keys 14, 15 and 16); they differ only
   * by key, so a consumer must take the field it means.
   */
  @JvmField public val sentryInterceptorProvider: Provider<Interceptor> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 14))

  /**
   * Cached Interceptor; one instance is reused for as long as the component lives.
   */
  @JvmField public val httpLoggingInterceptorProvider: Provider<Interceptor> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 15))

  /**
   * Typed as the Chucker ExtendedChuckerCollector, with its own key 17; the interceptor field
   * below has key 16.
   */
  @JvmField public val chuckerCollectorProvider: Provider<ExtendedChuckerCollector> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 17))

  /**
   * Interceptor-typed provider for key 16; cached like the others, so a client that adds it reuses
   * one instance.
   */
  @JvmField public val chuckerInterceptorProvider: Provider<Interceptor> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 16))

  /**
   * Keeps the concrete MockInterceptor type, unlike the Interceptor-typed fields above.
   */
  @JvmField public val mockInterceptorProvider: Provider<MockInterceptor> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 18))

  /**
   * Second OkHttpClient; cached separately from baseOkHttpClientProvider, so changes to one
   * client's setup do not reach the other through these fields.
   */
  @JvmField public val authOkHttpClientProvider: Provider<OkHttpClient> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 13))

  /**
   * Retrofit under key 7, cached apart from baseRetrofitProvider (key 8).
   */
  @JvmField public val authRetrofitProvider: Provider<Retrofit> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 7))

  /**
   * AuthService is built once on first get() and then shared.
   */
  @JvmField public val authServiceProvider: Provider<AuthService> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 6))

  /**
   * A single CoroutineScope is cached for the life of the component, so everything that takes it
   * shares one scope; cancelling it affects every user of this field.
   */
  @JvmField public val authCoroutineTransformingScopeProvider: Provider<CoroutineScope> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 19))

  /**
   * Cached HostRepositoryImpl; deepLinkProvider() casts its value to HostRepository on every call.
   */
  @JvmField public val hostRepositoryImplProvider: Provider<HostRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 4))

  /**
   * Cached token-info repository, created on first get().
   */
  @JvmField public val tokenInfoRepositoryImplProvider: Provider<TokenInfoRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 23))

  /**
   * Cached AuthInterceptor, shared by every client that takes it.
   */
  @JvmField public val authInterceptorProvider: Provider<AuthInterceptor> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 22))

  /**
   * Caches the FirebaseRemoteConfig handle once per component.
   */
  @JvmField public val firebaseRemoteConfigProvider: Provider<FirebaseRemoteConfig> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 26))

  /**
   * Shared with isFirebaseConfigEnabledUseCase(), which casts it to FirebaseRemoteConfigRepository
   * each time it builds a use case.
   */
  @JvmField public val firebaseRemoteConfigRepositoryImplProvider: Provider<FirebaseRemoteConfigRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 25))

  /**
   * Another SharedPreferences binding, key 28.
   */
  @JvmField public val settingsSharedPreferencesProvider: Provider<SharedPreferences> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 28))

  /**
   * SharedPreferences, key 29; same type as the other preference fields.
   */
  @JvmField public val defaultSharedPreferencesProvider: Provider<SharedPreferences> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 29))

  /**
   * SharedPreferences, key 30.
   */
  @JvmField public val devSharedPreferencesProvider: Provider<SharedPreferences> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 30))

  /**
   * Shared by isFirebaseConfigEnabledUseCase() and isFrozenAccountUseCase(), so both use cases
   * read the same DevModeRepositoryImpl instance.
   */
  @JvmField public val devModeRepositoryImplProvider: Provider<DevModeRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 27))

  /**
   * Cached GraphQLErrorInterceptor, created on first get().
   */
  @JvmField public val graphQLErrorInterceptorProvider: Provider<GraphQLErrorInterceptor> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 24))

  /**
   * Cached HttpErrorLogger, created on first get().
   */
  @JvmField public val httpErrorLoggerProvider: Provider<HttpErrorLogger> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 32))

  /**
   * Cached ApplicationRepositoryImpl, created on first get().
   */
  @JvmField public val applicationRepositoryImplProvider: Provider<ApplicationRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 34))

  /**
   * Starts empty so other providers can hold a reference before its real provider exists; the init
   * block further down sets it. A get() on it before that setDelegate throws
   * IllegalStateException, and setting it a second time also throws.
   */
  @JvmField public val appServiceProvider: DelegateFactory<AppServiceProvider> = DelegateFactory()

  /**
   * SingleCheck caches without a lock: if two threads call get() first at the same moment, each
   * may build one instance, and one of them is kept from then on. Which concrete type this key
   * yields is decided in SwitchingProvider.
   */
  @JvmField public val factoryProvider: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 37))

  /**
   * Same SingleCheck caching as factoryProvider, for key 38.
   */
  @JvmField public val factoryProvider2: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$2`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 38))

  /**
   * SingleCheck-cached, key 39.
   */
  @JvmField public val factoryProvider3: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$3`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 39))

  /**
   * SingleCheck-cached, key 40.
   */
  @JvmField public val factoryProvider4: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$4`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 40))

  /**
   * Cached CustomerRepositoryImpl; getCustomerRepository() casts this same instance to the domain
   * interface.
   */
  @JvmField public val customerRepositoryImplProvider: Provider<CustomerRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 36))

  /**
   * Cached AccountDataRepositoryImpl, created on first get().
   */
  @JvmField public val accountDataRepositoryImplProvider: Provider<AccountDataRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 35))

  /**
   * Cached SystemInfoRepositoryImpl, created on first get().
   */
  @JvmField public val systemInfoRepositoryImplProvider: Provider<SystemInfoRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 41))

  /**
   * SingleCheck-cached, key 44.
   */
  @JvmField public val factoryProvider5: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$5`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 44))

  /**
   * Cached ReferenceRepositoryImpl, created on first get().
   */
  @JvmField public val referenceRepositoryImplProvider: Provider<ReferenceRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 43))

  /**
   * Field name drops the Impl suffix, but the value is still the concrete CountryRepositoryImpl.
   */
  @JvmField public val countryRepositoryProvider: Provider<CountryRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 42))

  /**
   * Second empty DelegateFactory; it is filled with key 2 in the init block below, so its get()
   * only works after that block has run.
   */
  @JvmField public val mGRepositoryImplProvider: DelegateFactory<MGRepositoryImpl> = DelegateFactory()

  /**
   * Cached ChannelsRepositoryImpl, created on first get().
   */
  @JvmField public val channelsRepositoryProvider: Provider<ChannelsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 45))

  /**
   * getBaseCurrencyCodeUseCase() reads this cached instance each time it builds a use case.
   */
  @JvmField public val currencyRepositoryProvider: Provider<CurrencyRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 46))

  /**
   * Cached AppThreadFactory, created on first get().
   */
  @JvmField public val appThreadFactoryProvider: Provider<AppThreadFactory> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 49))

  /**
   * Each migration is a cached singleton; the keys run 50 to 61 for the twelve migration fields.
   */
  @JvmField public val migration_1_2Provider: Provider<Migration_1_2> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 50))

  /**
   * Cached migration, key 51.
   */
  @JvmField public val migration_2_3Provider: Provider<Migration_2_3> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 51))

  /**
   * Cached migration, key 52.
   */
  @JvmField public val migration_3_4Provider: Provider<Migration_3_4> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 52))

  /**
   * Cached migration, key 53.
   */
  @JvmField public val migration_5_6Provider: Provider<Migration_5_6> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 53))

  /**
   * Cached migration, key 54.
   */
  @JvmField public val migration_6_7Provider: Provider<Migration_6_7> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 54))

  /**
   * Cached migration, key 55.
   */
  @JvmField public val migration_7_8Provider: Provider<Migration_7_8> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 55))

  /**
   * Cached migration, key 56.
   */
  @JvmField public val migration_8_9Provider: Provider<Migration_8_9> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 56))

  /**
   * Cached migration, key 57.
   */
  @JvmField public val migration_13_14Provider: Provider<Migration_13_14> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 57))

  /**
   * Cached migration, key 58.
   */
  @JvmField public val migration_15_16Provider: Provider<Migration_15_16> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 58))

  /**
   * Cached migration, key 59.
   */
  @JvmField public val migration_16_17Provider: Provider<Migration_16_17> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 59))

  /**
   * Declared internal, so it is visible only inside this module, while the neighbouring migration
   * fields are public.
   */
  @JvmField internal val migration_18_19Provider: Provider<Migration_18_19> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 60))

  /**
   * Cached migration, key 61.
   */
  @JvmField public val migration_19_20Provider: Provider<Migration_19_20> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 61))

  /**
   * One AppDatabase for the whole component; DoubleCheck ensures concurrent first calls still open
   * only one.
   */
  @JvmField public val appDatabaseProvider: Provider<AppDatabase> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 48))

  /**
   * Cached MeRepositoryImpl, created on first get().
   */
  @JvmField public val meRepositoryImplProvider: Provider<MeRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 62))

  /**
   * Shared with isFrozenAccountUseCase(), which casts it to SettingsRepository.
   */
  @JvmField public val settingsRepositoryImplProvider: Provider<SettingsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 68))

  /**
   * Cached MGAuthInterceptor, created on first get().
   */
  @JvmField public val mGAuthInterceptorProvider: Provider<MGAuthInterceptor> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 67))

  /**
   * Cached MgGraphQLErrorInterceptor, created on first get().
   */
  @JvmField public val mgGraphQLErrorInterceptorProvider: Provider<MgGraphQLErrorInterceptor> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 69))

  /**
   * Cached MgHttpErrorInterceptor, created on first get().
   */
  @JvmField public val mgHttpErrorInterceptorProvider: Provider<MgHttpErrorInterceptor> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 70))

  /**
   * OkHttpClient for key 66, cached apart from the other clients.
   */
  @JvmField public val mgOkHttpClientProvider: Provider<OkHttpClient> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 66))

  /**
   * Retrofit for key 65.
   */
  @JvmField public val mgRetrofitProvider: Provider<Retrofit> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 65))

  /**
   * OkHttpClient for key 72, separate from mgOkHttpClientProvider.
   */
  @JvmField public val mgTransferHttpClientProvider: Provider<OkHttpClient> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 72))

  /**
   * Retrofit for key 71.
   */
  @JvmField public val mgTransferRetrofitProvider: Provider<Retrofit> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 71))

  /**
   * Cached MGServiceProvider, created on first get().
   */
  @JvmField public val mGServiceProvider: Provider<MGServiceProvider> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 64))

  /**
   * Cached MgMeRepositoryImpl, created on first get().
   */
  @JvmField public val mgMeRepositoryImplProvider: Provider<MgMeRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 63))

  /**
   * Cached FilterRepositoryImpl, created on first get().
   */
  @JvmField public val filterRepositoryImplProvider: Provider<FilterRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 47))

  /**
   * SingleCheck-cached, key 74.
   */
  @JvmField public val factoryProvider6: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$6`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 74))

  /**
   * SingleCheck-cached, key 75.
   */
  @JvmField public val factoryProvider7: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$7`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 75))

  /**
   * Cached TicketRepositoryImpl, created on first get().
   */
  @JvmField public val ticketRepositoryImplProvider: Provider<TicketRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 73))

  /**
   * Cached PushTokenRepositoryImpl, created on first get().
   */
  @JvmField public val pushTokenRepositoryImplProvider: Provider<PushTokenRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 76))

  /**
   * Cached PasscodeRepositoryImpl, created on first get().
   */
  @JvmField public val passcodeRepositoryImplProvider: Provider<PasscodeRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 77))

  /**
   * Caches the FirebaseAnalytics handle.
   */
  @JvmField public val firebaseAnalyticsProvider: Provider<FirebaseAnalytics> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 80))

  /**
   * Cached FirebaseLoggerImpl, created on first get().
   */
  @JvmField public val firebaseLoggerImplProvider: Provider<FirebaseLoggerImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 79))

  /**
   * Cached logger implementation, key 81.
   */
  @JvmField public val amplitudeLoggerImplProvider: Provider<AmplitudeLoggerImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 81))

  /**
   * Caches the FirebaseCrashlytics handle.
   */
  @JvmField public val firebaseCrashlyticsProvider: Provider<FirebaseCrashlytics> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 83))

  /**
   * Cached CrashlyticsLoggerImpl, created on first get().
   */
  @JvmField public val crashlyticsLoggerImplProvider: Provider<CrashlyticsLoggerImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 82))

  /**
   * Cached logger implementation, key 84.
   */
  @JvmField public val metricaLoggerImplProvider: Provider<MetricaLoggerImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 84))

  /**
   * The list itself is cached, so injectTelraviaApp and any other consumer get the same List
   * object rather than a fresh one per request.
   */
  @JvmField public val allLoggersProvider: Provider<List<BaseLogger>> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 78))

  /**
   * Shared with isCallerIdEnabledUseCase(), which casts it to RoleStateProvider.
   */
  @JvmField public val roleStateProviderImplProvider: Provider<RoleStateProviderImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 85))

  /**
   * Also read by isCallerIdEnabledUseCase(), cast to the concrete SettingsStateProviderImpl.
   */
  @JvmField public val settingsStateProviderImplProvider: Provider<SettingsStateProviderImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 86))

  /**
   * Cached SessionRepositoryImpl, created on first get().
   */
  @JvmField public val sessionRepositoryImplProvider: Provider<SessionRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 33))

  /**
   * Cached AppHttpErrorInterceptor, created on first get().
   */
  @JvmField public val appHttpErrorInterceptorProvider: Provider<AppHttpErrorInterceptor> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 31))

  /**
   * Cached SecretsRepositoryImpl, created on first get().
   */
  @JvmField public val secretsRepositoryImplProvider: Provider<SecretsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 88))

  /**
   * Cached TokenAuthenticator, created on first get().
   */
  @JvmField public val tokenAuthenticatorProvider: Provider<TokenAuthenticator> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 87))

  /**
   * OkHttpClient for key 21.
   */
  @JvmField public val appOkHttpClientProvider: Provider<OkHttpClient> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 21))

  /**
   * Retrofit for key 20, the last field declared before appServiceProvider is completed.
   */
  @JvmField public val appRetrofitProvider: Provider<Retrofit> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 20))

  init {
    // Completes the delegate created above, once its dependencies exist.
    DelegateFactory.setDelegate(appServiceProvider,
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 3)))
  }

  /**
   * SingleCheck-cached, key 89.
   */
  @JvmField public val factoryProvider8: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$8`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 89))

  /**
   * SingleCheck-cached, key 90.
   */
  @JvmField public val factoryProvider9: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$9`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 90))

  /**
   * SingleCheck-cached, key 91.
   */
  @JvmField public val factoryProvider10: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$10`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 91))

  /**
   * SingleCheck-cached, key 92.
   */
  @JvmField public val factoryProvider11: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$11`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 92))

  init {
    // After this, injectMgHelperReceiver can read the repository through mGRepositoryImplProvider.
    DelegateFactory.setDelegate(mGRepositoryImplProvider,
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 2)))
  }

  /**
   * Cached MgFilesRepositoryImpl, created on first get().
   */
  @JvmField public val mgFilesRepositoryImplProvider: Provider<MgFilesRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 93))

  /**
   * Cached WorkManagerHelper, created on first get().
   */
  @JvmField public val workManagerHelperProvider: Provider<WorkManagerHelper> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 94))

  /**
   * SingleCheck-cached, key 97.
   */
  @JvmField public val factoryProvider12: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$12`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 97))

  /**
   * Read by injectNotificationsHelperReceiver and cast to the NotificationsRepository interface
   * there.
   */
  @JvmField public val notificationsRepositoryImplProvider: Provider<NotificationsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 96))

  /**
   * Shared NotificationSettings; injectCampaignNotificationReceiver hands out this same instance.
   */
  @JvmField public val notificationSettingsProvider: Provider<NotificationSettings> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 98))

  /**
   * One CurrentFragmentState for the component, so any writer and any reader of it see the same
   * object.
   */
  @JvmField public val currentFragmentStateProvider: Provider<CurrentFragmentState> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 99))

  /**
   * Cast to DebugLogger when injected into CampaignNotificationReceiver.
   */
  @JvmField public val debugLoggerImplProvider: Provider<DebugLoggerImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 101))

  /**
   * The list logAnalyticsEventUseCase() wraps; cached, so each new use case gets the same list
   * object.
   */
  @JvmField public val analyticsLoggersProvider: Provider<List<AnalyticsLogger>> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 100))

  /**
   * Cached NotificationsHelper, also handed to NotificationsHelperReceiver.
   */
  @JvmField public val notificationsHelperProvider: Provider<NotificationsHelper> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 95))

  /**
   * One MutableSharedFlow for the component: whatever is emitted into it reaches every collector
   * of this same flow, so two consumers cannot get separate streams from this field.
   */
  @JvmField public val errorMessageFlowProvider: Provider<MutableSharedFlow<Message>> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 102))

  /**
   * Cached MgHelper, also handed to MgHelperReceiver.
   */
  @JvmField public val mgHelperProvider: Provider<MgHelper> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 103))

  /**
   * Key 1; the same factory instance is placed into TelraviaApp.appWorkerFactory.
   */
  @JvmField public val appWorkerFactoryProvider: Provider<AppWorkerFactory> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 1))

  /**
   * Cached IntentLauncher, shared with CampaignNotificationReceiver.
   */
  @JvmField public val intentLauncherProvider: Provider<IntentLauncher> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 105))

  /**
   * Cached App; injectTelraviaApp stores it as appProxy.
   */
  @JvmField public val appProvider: Provider<App> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 104))

  /**
   * The list logger() wraps each time it builds a LogExceptionUseCase.
   */
  @JvmField public val exceptionLoggersProvider: Provider<List<ExceptionLogger>> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 106))

  /**
   * Cached AnalyticsSceneHelper, created on first get().
   */
  @JvmField public val analyticsSceneHelperProvider: Provider<AnalyticsSceneHelper> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 107))

  /**
   * Cached ComponentLogger, created on first get().
   */
  @JvmField public val componentLoggerProvider: Provider<ComponentLogger> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 108))

  /**
   * Cached ILoginActivityImpl, created on first get().
   */
  @JvmField public val iLoginActivityImplProvider: Provider<ILoginActivityImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 109))

  /**
   * Cached INewsImpl, created on first get().
   */
  @JvmField public val iNewsImplProvider: Provider<INewsImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 110))

  /**
   * Cached YearResultsRepositoryImpl, created on first get().
   */
  @JvmField public val yearResultsRepositoryImplProvider: Provider<YearResultsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 112))

  /**
   * Cached IYearResultsImpl, created on first get().
   */
  @JvmField public val iYearResultsImplProvider: Provider<IYearResultsImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 111))

  /**
   * Cached V11PromoRepositoryImpl, created on first get().
   */
  @JvmField public val v11PromoRepositoryImplProvider: Provider<V11PromoRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 114))

  /**
   * Cached IV11PromoImpl, created on first get().
   */
  @JvmField public val iV11PromoImplProvider: Provider<IV11PromoImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 113))

  /**
   * Cached IOnboardingImpl, created on first get().
   */
  @JvmField public val iOnboardingImplProvider: Provider<IOnboardingImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 115))

  /**
   * Cached ITasksImpl, created on first get().
   */
  @JvmField public val iTasksImplProvider: Provider<ITasksImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 116))

  /**
   * Cached ITicketsImpl, created on first get().
   */
  @JvmField public val iTicketsImplProvider: Provider<ITicketsImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 117))

  /**
   * Fifth SharedPreferences binding, key 119.
   */
  @JvmField public val stateSharedPreferencesProvider: Provider<SharedPreferences> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 119))

  /**
   * Cached LargeStateRepositoryImpl, created on first get().
   */
  @JvmField public val largeStateRepositoryImplProvider: Provider<LargeStateRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 118))

  /**
   * Cached IChatsImpl, created on first get().
   */
  @JvmField public val iChatsImplProvider: Provider<IChatsImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 120))

  /**
   * Cached ISecurityImpl, created on first get().
   */
  @JvmField public val iSecurityImplProvider: Provider<ISecurityImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 121))

  /**
   * Cached DebugCredentialsPicker, created on first get().
   */
  @JvmField public val debugCredentialsPickerProvider: Provider<DebugCredentialsPicker> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 122))

  /**
   * Cached ILockedFeaturesImpl, created on first get().
   */
  @JvmField public val iLockedFeaturesImplProvider: Provider<ILockedFeaturesImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 123))

  /**
   * Cached PreviewSettingsRepositoryImpl, created on first get().
   */
  @JvmField public val previewSettingsRepositoryProvider: Provider<PreviewSettingsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 124))

  /**
   * Cached SortingSettingsRepositoryImpl, created on first get().
   */
  @JvmField public val sortingSettingsRepositoryProvider: Provider<SortingSettingsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 125))

  /**
   * Cached ServiceHelper, created on first get().
   */
  @JvmField public val serviceHelperProvider: Provider<ServiceHelper> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 126))

  /**
   * Cached FilterSettingsRepositoryImpl, created on first get().
   */
  @JvmField public val filterSettingsRepositoryProvider: Provider<FilterSettingsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 127))

  /**
   * Cached OrderDraftRepositoryImpl, created on first get().
   */
  @JvmField public val orderDraftRepositoryImplProvider: Provider<OrderDraftRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 129))

  /**
   * Cached OrderRepositoryImpl, created on first get().
   */
  @JvmField public val orderRepositoryImplProvider: Provider<OrderRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 128))

  /**
   * Cached IAnalyticsListFragmentImpl, created on first get().
   */
  @JvmField public val iAnalyticsListFragmentImplProvider: Provider<IAnalyticsListFragmentImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 130))

  /**
   * Cached IDeliveryRouteFragmentImpl, created on first get().
   */
  @JvmField public val iDeliveryRouteFragmentImplProvider: Provider<IDeliveryRouteFragmentImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 131))

  /**
   * Cached ICallerIdImpl, created on first get().
   */
  @JvmField public val iCallerIdImplProvider: Provider<ICallerIdImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 132))

  /**
   * One Markwon instance is cached and reused by every consumer of this field.
   */
  @JvmField public val markwonProvider: Provider<Markwon> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 134))

  /**
   * Cached MarkwonMarkdownSetter, created on first get().
   */
  @JvmField public val markdownSetterProvider: Provider<MarkwonMarkdownSetter> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 133))

  /**
   * SingleCheck-cached, key 136.
   */
  @JvmField public val factoryProvider13: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$13`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 136))

  /**
   * Cached ProductRepositoryImpl, created on first get().
   */
  @JvmField public val productRepositoryImplProvider: Provider<ProductRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 135))

  /**
   * Cached AnalyticsWidgetRepositoryImpl, created on first get().
   */
  @JvmField public val analyticsWidgetRepositoryImplProvider: Provider<AnalyticsWidgetRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 137))

  /**
   * Cached AutoPaymentErrorRepositoryImpl, created on first get().
   */
  @JvmField public val autoPaymentErrorRepositoryImplProvider: Provider<AutoPaymentErrorRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 138))

  /**
   * Cached CallsRepositoryImpl, created on first get().
   */
  @JvmField public val callsRepositoryImplProvider: Provider<CallsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 139))

  /**
   * SingleCheck-cached, key 141.
   */
  @JvmField public val factoryProvider14: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$14`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 141))

  /**
   * Cached TagRepositoryImpl, created on first get().
   */
  @JvmField public val tagRepositoryImplProvider: Provider<TagRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 140))

  /**
   * Internal, like migration_18_19Provider, so it is reachable only inside this module.
   */
  @JvmField internal val fileRepositoryImplProvider: Provider<FileRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 142))

  /**
   * Cached PermissionStateProviderImpl, created on first get().
   */
  @JvmField public val permissionStateProviderImplProvider: Provider<PermissionStateProviderImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 143))

  /**
   * Cached NetworkStateProviderImpl, created on first get().
   */
  @JvmField public val networkStateProviderImplProvider: Provider<NetworkStateProviderImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 145))

  /**
   * Cached Chucker WebSocketWrapper, created on first get().
   */
  @JvmField public val mgSocketWrapperProvider: Provider<WebSocketWrapper> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 147))

  /**
   * Cached MGSocketServiceProvider, created on first get().
   */
  @JvmField public val mGSocketServiceProvider: Provider<MGSocketServiceProvider> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 146))

  /**
   * Cached MGConnectionRepositoryImpl, created on first get().
   */
  @JvmField public val mGConnectionRepositoryImplProvider: Provider<MGConnectionRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 144))

  /**
   * Cached MgUserReactionsRepositoryImpl, created on first get().
   */
  @JvmField public val mgUserReactionsRepositoryProvider: Provider<MgUserReactionsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 148))

  /**
   * Third empty DelegateFactory; it is filled with key 149 just below, after factoryProvider15 is
   * declared.
   */
  @JvmField public val communicationsRepositoryImplProvider: DelegateFactory<CommunicationsRepositoryImpl> = DelegateFactory()

  /**
   * SingleCheck-cached, key 150, declared while communicationsRepositoryImplProvider is still
   * empty.
   */
  @JvmField public val factoryProvider15: Provider<`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$15`> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 150))

  init {
    // Key 149 is wrapped in DoubleCheck before being set, so the delegate caches the same way as
    // the plain fields.
    DelegateFactory.setDelegate(communicationsRepositoryImplProvider,
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 149)))
  }

  /**
   * Cached MGDemoRepositoryImpl, created on first get().
   */
  @JvmField public val mGDemoRepositoryImplProvider: Provider<MGDemoRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 151))

  /**
   * Cached InfoBannerRepositoryImpl, created on first get().
   */
  @JvmField public val infoBannerRepositoryImplProvider: Provider<InfoBannerRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 152))

  /**
   * Cached SsoMeRepositoryImpl, created on first get().
   */
  @JvmField public val ssoMeRepositoryImplProvider: Provider<SsoMeRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 154))

  /**
   * Cached AuthRepositoryImpl, created on first get().
   */
  @JvmField public val authRepositoryImplProvider: Provider<AuthRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 153))

  /**
   * Cached CachingCustomFieldsRepositoryImpl, created on first get().
   */
  @JvmField public val cachingCustomFieldsRepositoryImplProvider: Provider<CachingCustomFieldsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 155))

  /**
   * OkHttpClient for key 159, the sixth client field.
   */
  @JvmField public val pingOkHttpClientProvider: Provider<OkHttpClient> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 159))

  /**
   * Retrofit for key 158.
   */
  @JvmField public val pingRetrofitProvider: Provider<Retrofit> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 158))

  /**
   * Cached PingServiceProvider, created on first get().
   */
  @JvmField public val pingServiceProvider: Provider<PingServiceProvider> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 157))

  /**
   * Cached PingRepositoryImpl, created on first get().
   */
  @JvmField public val pingRepositoryImplProvider: Provider<PingRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 156))

  /**
   * Cached TaskRepositoryImpl, created on first get().
   */
  @JvmField public val taskRepositoryImplProvider: Provider<TaskRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 160))

  /**
   * Cached DeliveryRouteRepositoryImpl, created on first get().
   */
  @JvmField public val deliveryRouteRepositoryImplProvider: Provider<DeliveryRouteRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 161))

  /**
   * Cached SimpleNotificationsHelper, created on first get().
   */
  @JvmField public val simpleNotificationsHelperProvider: Provider<SimpleNotificationsHelper> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 162))

  /**
   * Cached GeoHelperRepositoryImpl, created on first get().
   */
  @JvmField public val geoHelperRepositoryImplProvider: Provider<GeoHelperRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 163))

  /**
   * Cached LicenseExpirationRepositoryImpl, created on first get().
   */
  @JvmField public val licenseExpirationRepositoryImplProvider: Provider<LicenseExpirationRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 164))

  /**
   * Cached PaymentsRepositoryImpl, created on first get().
   */
  @JvmField public val paymentsRepositoryImplProvider: Provider<PaymentsRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 165))

  /**
   * Cached MgQuickResponseRepositoryImpl, created on first get().
   */
  @JvmField public val mgQuickResponseRepositoryImplProvider: Provider<MgQuickResponseRepositoryImpl> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 166))

  /**
   * Cached MarkwonMarkdownParser, created on first get().
   */
  @JvmField public val markdownParserProvider: Provider<MarkwonMarkdownParser> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 167))

  /**
   * Key 168 is the highest key used by any field in this class.
   */
  @JvmField public val yearResultsSlideBuilderProvider: Provider<YearResultsSlideBuilder> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 168))

  /**
   * Returns a new use case on every call. Only the CurrencyRepository inside it is shared. If
   * the binding behind currencyRepositoryProvider is not a CurrencyRepository, the cast throws
   * ClassCastException at call time.
   */
  public fun getBaseCurrencyCodeUseCase(): GetBaseCurrencyCodeUseCase =
      GetBaseCurrencyCodeUseCase(currencyRepositoryProvider.get() as CurrencyRepository)

  /**
   * Returns a new use case on each call, built from the shared role and settings state providers. Both
   * casts fail at runtime if a binding index returns another type.
   */
  public fun isCallerIdEnabledUseCase(): IsCallerIdEnabledUseCase =
      IsCallerIdEnabledUseCase(roleStateProviderImplProvider.get() as RoleStateProvider,
          settingsStateProviderImplProvider.get() as SettingsStateProviderImpl)

  /**
   * Builds a new use case on each call around the shared remote-config and dev-mode repositories.
   * Both casts throw ClassCastException at call time if a key yields another type.
   */
  public fun isFirebaseConfigEnabledUseCase(): IsFirebaseConfigEnabledUseCase =
      IsFirebaseConfigEnabledUseCase(
          firebaseRemoteConfigRepositoryImplProvider.get() as FirebaseRemoteConfigRepository,
          devModeRepositoryImplProvider.get() as DevModeRepository)

  /**
   * Returns a new use case per call from the shared settings and dev-mode repositories. Callers should
   * not expect identity between two results.
   */
  public fun isFrozenAccountUseCase(): IsFrozenAccountUseCase =
      IsFrozenAccountUseCase(settingsRepositoryImplProvider.get() as SettingsRepository,
          devModeRepositoryImplProvider.get() as DevModeRepository)

  /**
   * Builds a new DeepLinkProvider on every call from the value
   * BuildModule_PackageNameFactory.provideApplication returns for applicationContextModule and the
   * shared host repository. Two calls give two objects that share one HostRepositoryImpl.
   */
  public fun deepLinkProvider(): DeepLinkProvider =
      DeepLinkProvider(BuildModule_PackageNameFactory.provideApplication(applicationContextModule),
          hostRepositoryImplProvider.get() as HostRepository)

  /**
   * Sets every injected field of the receiver. The debug logger, notification settings and intent
   * launcher are shared singletons, while the deep-link provider and both use cases are new
   * objects for each injection.
   */
  override fun injectCampaignNotificationReceiver(instance: CampaignNotificationReceiver) {
    // Cast from DebugLoggerImpl to the DebugLogger interface; it fails only if key 101 yields
    // another type.
    instance.debugLogger = debugLoggerImplProvider.get() as DebugLogger
    // A fresh DeepLinkProvider per injection, not a cached one.
    instance.deepLinkProvider = deepLinkProvider()
    // A new LogExceptionUseCase over the cached exception-logger list.
    instance.logExceptionUseCase = logger()
    // A new LogAnalyticsEventUseCase over the cached analytics-logger list.
    instance.logAnalyticsEventUseCase = logAnalyticsEventUseCase()
    // The same NotificationSettings instance as every other consumer.
    instance.notificationSettings = notificationSettingsProvider.get() as NotificationSettings
    // The same IntentLauncher instance that App's binding may also use.
    instance.intentLauncher = intentLauncherProvider.get() as IntentLauncher
  }

  // The push receivers share the app's helpers and repositories.
  override fun injectMgHelperReceiver(mgHelperReceiver: com.telravia.mobile.presentation.fcm.receivers.MgHelperReceiver) {
    // Shared MgHelper; the receiver does not get a copy of its own.
    mgHelperReceiver.mgHelper = mgHelperProvider.get() as MgHelper
    mgHelperReceiver.mgRepository = mGRepositoryImplProvider.get() as com.telravia.mobile.domain.repository.MGRepository
    // A new exception use case per injection.
    mgHelperReceiver.logExceptionUseCase = logger()
  }

  /**
   * Fills the receiver from the shared notifications helper and repository, and gives it a new
   * exception use case.
   */
  override fun injectNotificationsHelperReceiver(notificationsHelperReceiver: com.telravia.mobile.presentation.fcm.receivers.NotificationsHelperReceiver) {
    // Shared NotificationsHelper instance.
    notificationsHelperReceiver.notificationsHelper = notificationsHelperProvider.get() as NotificationsHelper
    // The cached NotificationsRepositoryImpl, cast to the domain interface.
    notificationsHelperReceiver.notificationsRepository = notificationsRepositoryImplProvider.get() as com.telravia.mobile.domain.repository.NotificationsRepository
    // A fresh LogExceptionUseCase over the same logger list.
    notificationsHelperReceiver.logExceptionUseCase = logger()
  }

  // The caller-ID overlay reaches the customers, deep links and the exception log through its entry point.
  override fun getCustomerRepository(): com.telravia.mobile.domain.repository.CustomerRepository =
      customerRepositoryImplProvider.get() as com.telravia.mobile.domain.repository.CustomerRepository

  /**
   * Delegates to deepLinkProvider(), so each call returns a new object.
   */
  override fun getDeepLinkProvider(): DeepLinkProvider = deepLinkProvider()

  /**
   * Delegates to logger(); each call returns a new LogExceptionUseCase.
   */
  override fun getLogger(): LogExceptionUseCase = logger()

  /**
   * The cast to List<Nothing> is unchecked: at runtime only List is tested, not its element type,
   * and because List is covariant a List<Nothing> is accepted where List<AnalyticsLogger> is
   * expected.
   */
  public fun logAnalyticsEventUseCase(): LogAnalyticsEventUseCase =
      LogAnalyticsEventUseCase(analyticsLoggersProvider.get() as List<Nothing>)

  /**
   * Same unchecked List cast as above; the use case is new each call, but the list inside it is
   * the cached one from exceptionLoggersProvider.
   */
  public fun logger(): LogExceptionUseCase =
      LogExceptionUseCase(exceptionLoggersProvider.get() as List<Nothing>)

  /**
   * Fills TelraviaApp's fields during its super.onCreate(). Each value is the singleton instance,
   * so the app, the workers and the activities share the same loggers and factory.
   */
  override fun injectTelraviaApp(telraviaApp: TelraviaApp) {
    // The cached App, also the instance any other App consumer receives.
    telraviaApp.appProxy = appProvider.get() as App
    // The same List object that allLoggersProvider hands to everyone else, not a copy.
    telraviaApp.allLoggers = allLoggersProvider.get() as List<BaseLogger>
    // SentryLoggerImpl from key 0, cast to the SentryLogger interface.
    telraviaApp.sentryLogger = sentryLoggerImplProvider.get() as SentryLogger
    // Key 1's factory; the app keeps this instance, so any worker creation that goes through it
    // uses the shared graph.
    telraviaApp.appWorkerFactory = appWorkerFactoryProvider.get() as AppWorkerFactory
  }

  // No module contributes to the flag set, so Hilt keeps its fragment getContext() fix on.
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

  /**
   * Returns a new builder on each call; it holds singletonCImpl, so the retained component it
   * builds reads the same cached singletons.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCBuilder`(singletonCImpl)

  /**
   * New ServiceCBuilder per call, also bound to this component, so services share its singletons.
   */
  override fun serviceComponentBuilder(): ServiceComponentBuilder =
      `DaggerTelraviaApp_HiltComponents_SingletonC$ServiceCBuilder`(singletonCImpl)
}
