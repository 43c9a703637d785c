package com.telravia.mobile

import androidx.appcompat.view.ActionBarPolicy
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
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.caller_id.IsCallerIdEnabledUseCase
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase

/**
 * Singleton-scoped component. Each binding sits behind a provider that builds its object on the
 * first get(), so constructing this class creates no application objects. DoubleCheck keeps one
 * instance for the component's lifetime and builds it under a lock. SingleCheck also caches, but
 * without locking, so racing first calls may build more than one instance and keep one of them.
 */
public class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`(
    public val applicationContextModule: ActionBarPolicy,
) : `TelraviaApp_HiltComponents$SingletonC`() {
  /**
   * Must stay the first property. Kotlin runs property initializers in textual order, so any
   * provider declared above this line would capture a still-null reference.
   */
  public val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl` = this

  /**
   * The number passed to SwitchingProvider picks which binding it builds. It is unrelated to field
   * order, so fields can be reordered freely as long as each keeps its number. Giving two fields
   * the same number would build the same kind of object twice, with separate caches.
   */
  public val sentryLoggerImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 0))

  public val authSharedPreferencesProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 5))

  public val moshiProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 10))

  public val converterFactoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 9))

  public val callAdapterFactoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 11))

  public val baseOkHttpClientProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 12))

  public val baseRetrofitProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 8))

  public val sentryInterceptorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 14))

  public val httpLoggingInterceptorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 15))

  public val chuckerCollectorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 17))

  public val chuckerInterceptorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 16))

  public val mockInterceptorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 18))

  public val authOkHttpClientProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 13))

  public val authRetrofitProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 7))

  public val authServiceProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 6))

  public val authCoroutineTransformingScopeProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 19))

  public val hostRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 4))

  public val tokenInfoRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 23))

  public val authInterceptorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 22))

  public val firebaseRemoteConfigProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 26))

  public val firebaseRemoteConfigRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 25))

  public val settingsSharedPreferencesProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 28))

  public val defaultSharedPreferencesProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 29))

  public val devSharedPreferencesProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 30))

  public val devModeRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 27))

  public val graphQLErrorInterceptorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 24))

  public val httpErrorLoggerProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 32))

  public val applicationRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 34))

  /**
   * Created empty so that bindings declared between here and the matching setDelegate can already
   * hold a reference to it. Calling get() before the delegate is set throws. Setting the delegate
   * a second time also throws.
   */
  public val appServiceProvider: DelegateFactory<Any> = DelegateFactory()

  /**
   * SingleCheck rather than DoubleCheck: reuse is only an optimisation here, and a duplicate built
   * by concurrent first calls is tolerated.
   */
  public val factoryProvider: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 37))

  public val factoryProvider2: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 38))

  public val factoryProvider3: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 39))

  public val factoryProvider4: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 40))

  public val customerRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 36))

  public val accountDataRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 35))

  public val systemInfoRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 41))

  public val factoryProvider5: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 44))

  public val referenceRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 43))

  public val countryRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 42))

  /**
   * Same deferred pattern as appServiceProvider. The delegate is set in the init block further
   * down, after the fields that precede it.
   */
  public val mGRepositoryImplProvider: DelegateFactory<Any> = DelegateFactory()

  public val channelsRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 45))

  public val currencyRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 46))

  public val appThreadFactoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 49))

  public val migration_1_2Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 50))

  public val migration_2_3Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 51))

  public val migration_3_4Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 52))

  public val migration_5_6Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 53))

  public val migration_6_7Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 54))

  public val migration_7_8Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 55))

  public val migration_8_9Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 56))

  public val migration_13_14Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 57))

  public val migration_15_16Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 58))

  public val migration_16_17Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 59))

  public val migration_18_19Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 60))

  public val migration_19_20Provider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 61))

  /**
   * Declared after the migration providers, but nothing is built until the first get(). The
   * database's position in the file is therefore not what orders it relative to the migrations.
   */
  public val appDatabaseProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 48))

  public val meRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 62))

  public val settingsRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 68))

  public val mGAuthInterceptorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 67))

  public val mgGraphQLErrorInterceptorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 69))

  public val mgHttpErrorInterceptorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 70))

  public val mgOkHttpClientProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 66))

  public val mgRetrofitProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 65))

  public val mgTransferHttpClientProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 72))

  public val mgTransferRetrofitProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 71))

  public val mGServiceProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 64))

  public val mgMeRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 63))

  public val filterRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 47))

  public val factoryProvider6: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 74))

  public val factoryProvider7: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 75))

  public val ticketRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 73))

  public val pushTokenRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 76))

  public val passcodeRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 77))

  public val firebaseAnalyticsProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 80))

  public val firebaseLoggerImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 79))

  public val amplitudeLoggerImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 81))

  public val firebaseCrashlyticsProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 83))

  public val crashlyticsLoggerImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 82))

  public val metricaLoggerImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 84))

  public val allLoggersProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 78))

  public val roleStateProviderImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 85))

  public val settingsStateProviderImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 86))

  public val sessionRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 33))

  public val appHttpErrorInterceptorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 31))

  public val secretsRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 88))

  public val tokenAuthenticatorProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 87))

  public val appOkHttpClientProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 21))

  public val appRetrofitProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 20))

  /**
   * This init block runs in textual order with the property initializers. appServiceProvider stays
   * unset while every field above is initialized, so none of them may call get() on it during
   * construction.
   */
  init {
    // Completes the delegate created above, once its dependencies exist.
    DelegateFactory.setDelegate(appServiceProvider,
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 3)))
  }

  public val factoryProvider8: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 89))

  public val factoryProvider9: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 90))

  public val factoryProvider10: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 91))

  public val factoryProvider11: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 92))

  init {
    // Closes the cycle opened by the empty mGRepositoryImplProvider. It has to run before anything
    // outside this class can call get() on that provider.
    DelegateFactory.setDelegate(mGRepositoryImplProvider,
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 2)))
  }

  public val mgFilesRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 93))

  public val workManagerHelperProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 94))

  public val factoryProvider12: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 97))

  public val notificationsRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 96))

  public val notificationSettingsProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 98))

  public val currentFragmentStateProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 99))

  public val debugLoggerImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 101))

  public val analyticsLoggersProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 100))

  public val notificationsHelperProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 95))

  public val errorMessageFlowProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 102))

  public val mgHelperProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 103))

  /**
   * Index 1 is built on demand like every other binding. Its place near the end of the file does
   * not delay it relative to lower-numbered bindings.
   */
  public val appWorkerFactoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 1))

  public val intentLauncherProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 105))

  public val appProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 104))

  public val exceptionLoggersProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 106))

  public val analyticsSceneHelperProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 107))

  public val componentLoggerProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 108))

  public val iLoginActivityImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 109))

  public val iNewsImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 110))

  public val yearResultsRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 112))

  public val iYearResultsImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 111))

  public val v11PromoRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 114))

  public val iV11PromoImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 113))

  public val iOnboardingImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 115))

  public val iTasksImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 116))

  public val iTicketsImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 117))

  public val stateSharedPreferencesProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 119))

  public val largeStateRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 118))

  public val iChatsImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 120))

  public val iSecurityImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 121))

  public val debugCredentialsPickerProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 122))

  public val iLockedFeaturesImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 123))

  public val previewSettingsRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 124))

  public val sortingSettingsRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 125))

  public val serviceHelperProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 126))

  public val filterSettingsRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 127))

  public val orderDraftRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 129))

  public val orderRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 128))

  public val iAnalyticsListFragmentImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 130))

  public val iDeliveryRouteFragmentImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 131))

  public val iCallerIdImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 132))

  public val markwonProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 134))

  public val markdownSetterProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 133))

  public val factoryProvider13: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 136))

  public val productRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 135))

  public val analyticsWidgetRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 137))

  public val autoPaymentErrorRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 138))

  public val callsRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 139))

  public val factoryProvider14: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 141))

  public val tagRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 140))

  public val fileRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 142))

  public val permissionStateProviderImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 143))

  public val networkStateProviderImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 145))

  public val mgSocketWrapperProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 147))

  public val mGSocketServiceProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 146))

  public val mGConnectionRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 144))

  public val mgUserReactionsRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 148))

  /**
   * A third deferred binding. Its delegate is set immediately after factoryProvider15, so only
   * that one field sees it unset.
   */
  public val communicationsRepositoryImplProvider: DelegateFactory<Any> = DelegateFactory()

  public val factoryProvider15: Provider<Any> =
      SingleCheck.provider(SwitchingProvider(singletonCImpl, 150))

  init {
    // Between the declaration and this line, a get() on communicationsRepositoryImplProvider would
    // throw. Keep no eager calls in that gap.
    DelegateFactory.setDelegate(communicationsRepositoryImplProvider,
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 149)))
  }

  public val mGDemoRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 151))

  public val infoBannerRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 152))

  public val ssoMeRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 154))

  public val authRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 153))

  public val cachingCustomFieldsRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 155))

  public val pingOkHttpClientProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 159))

  public val pingRetrofitProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 158))

  public val pingServiceProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 157))

  public val pingRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 156))

  public val taskRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 160))

  public val deliveryRouteRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 161))

  public val simpleNotificationsHelperProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 162))

  public val geoHelperRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 163))

  public val licenseExpirationRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 164))

  public val paymentsRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 165))

  public val mgQuickResponseRepositoryImplProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 166))

  public val markdownParserProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 167))

  public val yearResultsSlideBuilderProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, 168))

  /**
   * Returns a new `Splitter$1` on every call. Only the CurrencyRepository inside it is shared. If
   * the binding behind currencyRepositoryProvider is not a CurrencyRepository, the cast throws
   * ClassCastException at call time.
   */
  public fun getBaseCurrencyCodeUseCase(): GetBaseCurrencyCodeUseCase =
      GetBaseCurrencyCodeUseCase(currencyRepositoryProvider.get() as CurrencyRepository)

  /**
   * Returns a new `a` on each call, built from the shared role and settings state providers. Both
   * casts fail at runtime if a binding index returns another type.
   */
  public fun isCallerIdEnabledUseCase(): IsCallerIdEnabledUseCase =
      IsCallerIdEnabledUseCase(roleStateProviderImplProvider.get() as RoleStateProvider,
          settingsStateProviderImplProvider.get() as SettingsStateProviderImpl)

  /**
   * Returns a new use case per call. Both repositories come from DoubleCheck providers, so every
   * returned instance reads the same remote-config and dev-mode state.
   */
  public fun isFirebaseConfigEnabledUseCase(): IsFirebaseConfigEnabledUseCase =
      IsFirebaseConfigEnabledUseCase(
          firebaseRemoteConfigRepositoryImplProvider.get() as FirebaseRemoteConfigRepository,
          devModeRepositoryImplProvider.get() as DevModeRepository)

  /**
   * Returns a new `a` per call from the shared settings and dev-mode repositories. Callers should
   * not expect identity between two results.
   */
  public fun isFrozenAccountUseCase(): IsFrozenAccountUseCase =
      IsFrozenAccountUseCase(settingsRepositoryImplProvider.get() as SettingsRepository,
          devModeRepositoryImplProvider.get() as DevModeRepository)

  /**
   * Returns a new DeepLinkProvider per call. The first argument is recomputed from
   * applicationContextModule each time, while the HostRepository is the single cached instance.
   */
  public fun deepLinkProvider(): DeepLinkProvider =
      DeepLinkProvider(BuildModule_PackageNameFactory.provideApplication(applicationContextModule),
          hostRepositoryImplProvider.get() as HostRepository)

  /**
   * Fills the fields of a receiver the platform created itself, so it cannot use constructor
   * injection. Call it before the receiver reads any of these fields; each one is null or
   * uninitialized until then.
   */
  public fun injectCampaignNotificationReceiver(instance: CampaignNotificationReceiver) {
    // debugLogger, notificationSettings and intentLauncher are shared singletons. The deep-link
    // provider and both use cases are fresh objects for this receiver only.
    instance.debugLogger = debugLoggerImplProvider.get() as DebugLogger
    instance.deepLinkProvider = deepLinkProvider()
    // logger() returns the exception-logging use case, not a logger instance. A new one is built
    // per injection.
    instance.logExceptionUseCase = logger()
    instance.logAnalyticsEventUseCase = logAnalyticsEventUseCase()
    instance.notificationSettings = notificationSettingsProvider.get() as NotificationSettings
    instance.intentLauncher = intentLauncherProvider.get() as IntentLauncher
  }

  /**
   * The cast to List<Nothing> is unchecked. With erased generics only the List type is checked at
   * runtime, so a wrong element type would surface only when an element is read.
   */
  public fun logAnalyticsEventUseCase(): LogAnalyticsEventUseCase =
      LogAnalyticsEventUseCase(analyticsLoggersProvider.get() as List<Nothing>)

  /**
   * Same unchecked list cast as above, here over exceptionLoggersProvider. An empty list passes
   * the cast.
   */
  public fun logger(): LogExceptionUseCase =
      LogExceptionUseCase(exceptionLoggersProvider.get() as List<Nothing>)
}
