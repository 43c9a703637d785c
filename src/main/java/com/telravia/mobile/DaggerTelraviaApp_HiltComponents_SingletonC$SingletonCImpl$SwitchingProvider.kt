/*
 * Builds, on request, each object of the app's singleton dependency graph. A Provider instance
 * holds the component (singletonCImpl) and an integer id, and get() switches on that id to
 * construct one specific type. Ids are grouped by hundreds: get() handles 100..168 itself and
 * sends 0..99 to get0(). Each branch gathers its dependencies by calling get() on other providers
 * held by singletonCImpl, or helper methods on it and on BuildModule_PackageNameFactory, so one
 * request can build a long chain. The branches also wire the OkHttp clients and Retrofit instances
 * by copying a base client or Retrofit and adding interceptors in a fixed order, and they build
 * logger lists that depend on the process.
 */
package com.telravia.mobile

import com.telravia.mobile.domain.interactor.ticket.IsTicketClosedUseCase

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
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.logger.AnalyticsLogger
import com.telravia.mobile.domain.logger.BaseLogger
import com.telravia.mobile.domain.logger.ExceptionLogger
import com.telravia.mobile.domain.repository.AuthSessionRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.domain.webservice.AuthInterceptor
import com.telravia.mobile.domain.webservice.TokenAuthenticator
import com.telravia.mobile.logger.HttpErrorLogger
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.AnalyticsSceneHelper
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.app.markup.MarkwonMarkdownParser
import com.telravia.mobile.presentation.app.markup.MarkwonMarkdownSetter
import com.telravia.mobile.presentation.fcm.NotificationSettings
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
import com.telravia.mobile.presentation.intent.IntentLauncher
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
import com.telravia.mobile.presentation.platform.SettingsStateProviderImpl
import com.telravia.mobile.presentation.work.AppWorkerFactory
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

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableSharedFlow
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * Stores no result of its own. Each get() call runs the matching branch again, so a new instance
 * comes back every time, except in the few branches that return an existing object. Both fields
 * are public JVM fields. The id alone decides what is built, and an id that matches no branch ends
 * in AssertionError carrying that id.
 */
final class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<T : Any>(
  @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val id: Int
) : Provider<T> {
  // Ids below 100 are served by get0(), ids 100..199 here
  @Suppress("UNCHECKED_CAST")
  override fun `get`(): T = when (id / 100) {
    // Integer division truncates toward zero, so ids 0..99 land here, and so do -1..-99, which
    // get0() then rejects through its else branch. Example: id 47 gives 47 / 100 = 0 and reaches
    // get0(), while id 147 gives 1 and reaches the inner when below.
    0 -> get0()
    // Only ids 100 through 168 have branches here. Ids 169..199 fall to the inner else, and ids
    // from 200 up fail the outer else, both with AssertionError(id). Every `as T` is unchecked
    // because T is erased, so a provider whose id does not match the type its caller expects fails
    // later, with ClassCastException where the value is used, not here.
    1 -> when (id) {
      // The list holds the firebase, amplitude, metrica and debug loggers in that order, so code
      // that iterates it reaches them in that order. isMainProcess() is evaluated on every get().
      // Each element is cast with `as`, which throws ClassCastException rather than yielding null
      // if a provider returns another type.
      100 ->
          // Analytics loggers exist only in the main process
          (if (BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule).isMainProcess())
              listOf<AnalyticsLogger>(singletonCImpl.firebaseLoggerImplProvider.get() as AnalyticsLogger,
                  singletonCImpl.amplitudeLoggerImplProvider.get() as AnalyticsLogger,
                  singletonCImpl.metricaLoggerImplProvider.get() as AnalyticsLogger,
                  singletonCImpl.debugLoggerImplProvider.get() as AnalyticsLogger)
          else emptyList<AnalyticsLogger>()) as T
      // Needs no dependencies. The logger taken from debugLoggerImplProvider appears in the
      // analytics list, the exception list and AnalyticsSceneHelper, but not in the all-loggers
      // list built by get0().
      101 -> DebugLoggerImpl() as T
      // Created with default arguments, so it has no replay and no extra buffer. A value emitted
      // while no collector is active is dropped, and a collector that starts later sees none of
      // the earlier values. Elements are typed Any.
      102 ->
          MutableSharedFlow<Any>() as T
      // deepLinkProvider(), logAnalyticsEventUseCase() and logger() are method calls on
      // singletonCImpl rather than provider lookups, so the `!!` null checks here cover only the
      // provider results. Apart from moshi, this helper takes the same arguments as
      // NotificationsHelper in get0().
      103 ->
          MgHelper(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.notificationsRepositoryImplProvider.get()!!,
              singletonCImpl.notificationSettingsProvider.get()!!,
              singletonCImpl.deepLinkProvider(),
              singletonCImpl.currentFragmentStateProvider.get()!!,
              singletonCImpl.moshiProvider.get()!!, singletonCImpl.logAnalyticsEventUseCase(),
              singletonCImpl.logger()) as T
      // Both dependencies are obtained before the App constructor runs, so any failure while
      // building the intent launcher or the application repository surfaces from this get().
      104 ->
          App(singletonCImpl.intentLauncherProvider.get()!!,
              singletonCImpl.applicationRepositoryImplProvider.get()!!) as T
      // Takes the application through provideApplication, the context source most branches here
      // use, together with the analytics use case and the logger.
      105 ->
          IntentLauncher(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.logAnalyticsEventUseCase(), singletonCImpl.logger()) as T
      // Three exception loggers, in the order crashlytics, sentry, debug. As with the analytics
      // list, any process other than the main one receives an empty list, so iterating it reports
      // to nothing.
      106 ->
          // Exception loggers exist only in the main process
          (if (BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule).isMainProcess())
              listOf<ExceptionLogger>(singletonCImpl.crashlyticsLoggerImplProvider.get() as ExceptionLogger,
                  singletonCImpl.sentryLoggerImplProvider.get() as ExceptionLogger,
                  singletonCImpl.debugLoggerImplProvider.get() as ExceptionLogger)
          else emptyList<ExceptionLogger>()) as T
      // Takes the debug logger directly rather than through one of the logger lists, so this
      // helper has it even outside the main process.
      107 ->
          AnalyticsSceneHelper(singletonCImpl.debugLoggerImplProvider.get()!!, singletonCImpl.logger(),
              singletonCImpl.logAnalyticsEventUseCase()) as T
      // The tag is the package name of TelraviaApp's class. Class.getPackage() may return null,
      // and in that case the elvis operator passes an empty string.
      108 ->
          ComponentLogger(TelraviaApp::class.java.`package`?.name ?: "") as T
      109 -> ILoginActivityImpl() as T
      110 -> INewsImpl() as T
      111 ->
          IYearResultsImpl(singletonCImpl.yearResultsRepositoryImplProvider.get()!!) as T
      // YearResultsRepositoryImpl and V11PromoRepositoryImpl below are built from the same pair:
      // the app service and the settings preferences.
      112 ->
          YearResultsRepositoryImpl(singletonCImpl.appServiceProvider.get()!!,
              singletonCImpl.settingsSharedPreferencesProvider.get()!!) as T
      113 ->
          IV11PromoImpl(singletonCImpl.v11PromoRepositoryImplProvider.get()!!) as T
      114 ->
          V11PromoRepositoryImpl(singletonCImpl.appServiceProvider.get()!!,
              singletonCImpl.settingsSharedPreferencesProvider.get()!!) as T
      115 ->
          IOnboardingImpl(singletonCImpl.settingsSharedPreferencesProvider.get()!!) as T
      116 -> ITasksImpl() as T
      117 -> ITicketsImpl() as T
      // Unlike most repositories in this file, it reads stateSharedPreferencesProvider rather than
      // settingsSharedPreferencesProvider.
      118 ->
          LargeStateRepositoryImpl(singletonCImpl.stateSharedPreferencesProvider.get()!!,
              singletonCImpl.logger()) as T
      // Opens the preferences file large_saved_state in mode 0, which is Context.MODE_PRIVATE.
      // Android caches SharedPreferences by name within a process, so repeated calls here return
      // the same object.
      119 ->
          BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)
              .getSharedPreferences("large_saved_state", 0) as T
      120 -> IChatsImpl() as T
      121 -> ISecurityImpl() as T
      // The picker receives only the build flavour from applicationFlavour(). It gets no context
      // and no repositories.
      122 ->
          DebugCredentialsPicker(BuildModule_PackageNameFactory.applicationFlavour()) as T
      // Names ILockedFeaturesImpl as a value instead of calling a constructor, so this branch
      // hands back the same existing object on every call rather than creating one.
      123 -> ILockedFeaturesImpl as T
      // PreviewSettingsRepositoryImpl, SortingSettingsRepositoryImpl and
      // FilterSettingsRepositoryImpl all take the same four arguments in the same order: database,
      // me repository, host repository, logger. Requesting any of them therefore also requests the
      // database provider.
      124 ->
          PreviewSettingsRepositoryImpl(singletonCImpl.appDatabaseProvider.get()!!,
              singletonCImpl.meRepositoryImplProvider.get()!!,
              singletonCImpl.hostRepositoryImplProvider.get()!!, singletonCImpl.logger()) as T
      125 ->
          SortingSettingsRepositoryImpl(singletonCImpl.appDatabaseProvider.get()!!,
              singletonCImpl.meRepositoryImplProvider.get()!!,
              singletonCImpl.hostRepositoryImplProvider.get()!!, singletonCImpl.logger()) as T
      // Needs only the application.
      126 ->
          ServiceHelper(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)) as T
      127 ->
          FilterSettingsRepositoryImpl(singletonCImpl.appDatabaseProvider.get()!!,
              singletonCImpl.meRepositoryImplProvider.get()!!,
              singletonCImpl.hostRepositoryImplProvider.get()!!, singletonCImpl.logger()) as T
      // Kotlin evaluates arguments left to right, so the app service is fetched first, then the
      // draft repository, then the settings preferences. The draft repository branch needs only
      // the database.
      128 ->
          OrderRepositoryImpl(singletonCImpl.appServiceProvider.get()!!,
              singletonCImpl.orderDraftRepositoryImplProvider.get()!!,
              singletonCImpl.settingsSharedPreferencesProvider.get()!!) as T
      129 ->
          OrderDraftRepositoryImpl(singletonCImpl.appDatabaseProvider.get()!!) as T
      130 -> IAnalyticsListFragmentImpl() as T
      131 -> IDeliveryRouteFragmentImpl() as T
      132 -> ICallerIdImpl() as T
      133 ->
          MarkwonMarkdownSetter(singletonCImpl.markwonProvider.get()!!) as T
      // No plugin besides CorePlugin is registered. The markdown setter and parser branches both
      // receive their Markwon from markwonProvider.
      134 ->
          Markwon.builder(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule))
              .usePlugin(CorePlugin.create())
              .build() as T
      // The factory from factoryProvider13 is passed without `!!`, so this branch does no null
      // check on it, unlike the app service next to it.
      135 ->
          ProductRepositoryImpl(singletonCImpl.appServiceProvider.get()!!, singletonCImpl.factoryProvider13.get())
              as T
      // Returns a new wrapper numbered 13 that holds this switching provider, including its public
      // singletonCImpl field.
      136 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$13`(this) as T
      // getBaseCurrencyCodeUseCase() is a method call on singletonCImpl. The other five arguments
      // come from providers, and the database, me and host repositories are the trio the
      // field-settings repositories also take.
      137 ->
          AnalyticsWidgetRepositoryImpl(singletonCImpl.appDatabaseProvider.get()!!,
              singletonCImpl.meRepositoryImplProvider.get()!!,
              singletonCImpl.hostRepositoryImplProvider.get()!!,
              singletonCImpl.getBaseCurrencyCodeUseCase(), singletonCImpl.settingsSharedPreferencesProvider.get()!!,
              singletonCImpl.appServiceProvider.get()!!) as T
      138 ->
          AutoPaymentErrorRepositoryImpl(singletonCImpl.settingsSharedPreferencesProvider.get()!!)
              as T
      139 ->
          CallsRepositoryImpl(singletonCImpl.appServiceProvider.get()!!,
              singletonCImpl.settingsSharedPreferencesProvider.get()!!) as T
      // Follows the same shape as the product repository: the app service plus one factory taken
      // without a null check.
      140 ->
          TagRepositoryImpl(singletonCImpl.appServiceProvider.get()!!, singletonCImpl.factoryProvider14.get())
              as T
      // Returns a new wrapper numbered 14 around this provider.
      141 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$14`(this) as T
      142 ->
          FileRepositoryImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.appServiceProvider.get()!!, singletonCImpl.logger()) as T
      143 ->
          PermissionStateProviderImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)) as T
      // Built from network state, the socket service, settings and moshi. Since settings needs the
      // app service, opening this repository also builds the app networking stack.
      144 ->
          MGConnectionRepositoryImpl(singletonCImpl.networkStateProviderImplProvider.get()!!,
              singletonCImpl.mGSocketServiceProvider.get()!!, singletonCImpl.settingsRepositoryImplProvider.get()!!,
              singletonCImpl.moshiProvider.get()!!) as T
      145 ->
          NetworkStateProviderImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)) as T
      // The socket service takes its wrapper from mgSocketWrapperProvider, along with moshi.
      146 ->
          MGSocketServiceProvider(singletonCImpl.mgSocketWrapperProvider.get()!!,
              singletonCImpl.moshiProvider.get()!!) as T
      // The base client is fetched before the collector. newBuilder().build() with no changes
      // gives a client with the base client's settings, and in OkHttp such a copy shares the base
      // client's connection pool and dispatcher.
      147 -> {
        val client = singletonCImpl.baseOkHttpClientProvider.get()!!
        val collector = singletonCImpl.chuckerCollectorProvider.get()!!
        WebSocketWrapper(client.newBuilder()
            .build(), collector) as T
      }
      148 ->
          MgUserReactionsRepositoryImpl(singletonCImpl.mGServiceProvider.get()!!,
              singletonCImpl.appDatabaseProvider.get()!!, singletonCImpl.hostRepositoryImplProvider.get()!!,
              singletonCImpl.mgMeRepositoryImplProvider.get()!!) as T
      // Takes the application, the app service and the factory from factoryProvider15, the last
      // without a null check.
      149 ->
          CommunicationsRepositoryImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.appServiceProvider.get()!!, singletonCImpl.factoryProvider15.get()) as T
      // Returns a new wrapper numbered 15 around this provider.
      150 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$15`(this) as T
      // Needs no dependencies.
      151 -> MGDemoRepositoryImpl() as T
      152 ->
          InfoBannerRepositoryImpl(singletonCImpl.settingsSharedPreferencesProvider.get()!!) as T
      // Takes eight arguments. The token info and application repositories come from the same
      // providers that the session repository branch in get0() reads, so building either pulls in
      // much of the same graph.
      153 ->
          AuthRepositoryImpl(singletonCImpl.authServiceProvider.get()!!,
              singletonCImpl.secretsRepositoryImplProvider.get()!!,
              singletonCImpl.httpErrorLoggerProvider.get()!!,
              singletonCImpl.hostRepositoryImplProvider.get()!!,
              singletonCImpl.tokenInfoRepositoryImplProvider.get()!!,
              singletonCImpl.ssoMeRepositoryImplProvider.get()!!,
              singletonCImpl.applicationRepositoryImplProvider.get()!!,
              BuildModule_PackageNameFactory.applicationFlavour()) as T
      // Reads the auth preferences, like the host, token info, me and secrets-related branches do.
      154 ->
          SsoMeRepositoryImpl(singletonCImpl.authSharedPreferencesProvider.get()!!,
              singletonCImpl.moshiProvider.get()!!) as T
      155 ->
          CachingCustomFieldsRepositoryImpl(singletonCImpl.appServiceProvider.get()!!) as T
      156 ->
          PingRepositoryImpl(singletonCImpl.pingServiceProvider.get()!!) as T
      // The ping Retrofit is hoisted into a local, so it is fetched before the host repository,
      // even though the constructor lists the host repository first.
      157 -> {
        val retrofit = singletonCImpl.pingRetrofitProvider.get()!!
        PingServiceProvider(singletonCImpl.hostRepositoryImplProvider.get()!!, retrofit) as T
      }
      // Retrofit.newBuilder() keeps the base Retrofit's base URL, converter factories and call
      // adapter factories. Only the HTTP client is replaced, here with the ping client.
      158 -> {
        val retrofit = singletonCImpl.baseRetrofitProvider.get()!!
        val client = singletonCImpl.pingOkHttpClientProvider.get()!!
        retrofit.newBuilder()
            .client(client)
            .build() as T
      }
      // OkHttp runs application interceptors in the order added, so requests pass authInterceptor
      // and then chuckerInterceptor, and responses come back in reverse. OkHttp consults
      // tokenAuthenticator when a response is 401; the request it returns is retried, and a null
      // return stops the retry.
      159 -> {
        val client = singletonCImpl.baseOkHttpClientProvider.get()!!
        val authInterceptor = singletonCImpl.authInterceptorProvider.get()!!
        val chuckerInterceptor = singletonCImpl.chuckerInterceptorProvider.get()!!
        val tokenAuthenticator = singletonCImpl.tokenAuthenticatorProvider.get()!!
        client.newBuilder()
            .addInterceptor(authInterceptor)
            .addInterceptor(chuckerInterceptor)
            .authenticator(tokenAuthenticator)
            .build() as T
      }
      160 ->
          TaskRepositoryImpl(singletonCImpl.appServiceProvider.get()!!) as T
      161 ->
          DeliveryRouteRepositoryImpl(singletonCImpl.settingsSharedPreferencesProvider.get()!!) as T
      // Lighter than NotificationsHelper: it takes only the context, the notification settings and
      // the logger, with no repository, deep links or fragment state.
      162 ->
          SimpleNotificationsHelper(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.notificationSettingsProvider.get()!!, singletonCImpl.logger()) as T
      163 ->
          GeoHelperRepositoryImpl(singletonCImpl.appServiceProvider.get()!!) as T
      164 ->
          LicenseExpirationRepositoryImpl(singletonCImpl.settingsSharedPreferencesProvider.get()!!)
              as T
      165 ->
          PaymentsRepositoryImpl(singletonCImpl.appServiceProvider.get()!!) as T
      166 ->
          MgQuickResponseRepositoryImpl(singletonCImpl.mGServiceProvider.get()!!) as T
      // The parser and the setter branch both read markwonProvider.
      167 ->
          MarkwonMarkdownParser(singletonCImpl.markwonProvider.get()!!) as T
      // Needs only the application.
      168 ->
          YearResultsSlideBuilder(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)) as T
      else -> throw AssertionError(id)
    }
    else -> throw AssertionError(id)
  }

  /**
   * Handles ids 0..99 and is reached from get() when id / 100 is 0. Calling it directly with any
   * other id, including 100 and above, ends in AssertionError.
   */
  @Suppress("UNCHECKED_CAST")
  fun get0(): T = when (id) {
    // Needs only the application, so unlike the other loggers it does not depend on the settings
    // repository.
    0 ->
        SentryLoggerImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule))
            as T
    // Needs six dependencies at once, and each drags in its own chain. For example, the MG
    // repository needs the app service, the MG service and the database, so the first request for
    // this factory can build a large part of the graph.
    1 ->
        AppWorkerFactory(
            singletonCImpl.mGRepositoryImplProvider.get()!!,
            singletonCImpl.mgFilesRepositoryImplProvider.get()!!,
            singletonCImpl.workManagerHelperProvider.get()!!,
            singletonCImpl.notificationsHelperProvider.get()!!,
            singletonCImpl.errorMessageFlowProvider.get()!!,
            singletonCImpl.mgHelperProvider.get()!!) as T
    // The four factories from factoryProvider8 through factoryProvider11 are passed without `!!`,
    // unlike the providers around them, so they are not null-checked in this branch.
    2 ->
        MGRepositoryImpl(singletonCImpl.appServiceProvider.get()!!,
            singletonCImpl.mGServiceProvider.get()!!, singletonCImpl.appDatabaseProvider.get()!!,
            singletonCImpl.factoryProvider8.get(), singletonCImpl.factoryProvider9.get(),
            singletonCImpl.factoryProvider10.get(), singletonCImpl.factoryProvider11.get(),
            singletonCImpl.logger(), singletonCImpl.settingsSharedPreferencesProvider.get()!!) as T
    // Combines the host repository with the Retrofit from appRetrofitProvider, which carries the
    // app client.
    3 ->
        AppServiceProvider(singletonCImpl.hostRepositoryImplProvider.get()!!,
            singletonCImpl.appRetrofitProvider.get()!!) as T
    // The host repository needs the auth service, made from authRetrofitProvider's Retrofit. That
    // Retrofit joins the base Retrofit with authOkHttpClientProvider's client, so building the
    // host repository builds the auth networking first.
    4 ->
        HostRepositoryImpl(singletonCImpl.authSharedPreferencesProvider.get()!!,
            singletonCImpl.authServiceProvider.get()!!,
            singletonCImpl.authCoroutineTransformingScopeProvider.get()!!) as T
    5 ->
        BuildModule_PackageNameFactory.authSharedPreferences(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule))
            as T
    6 ->
        BuildModule_PackageNameFactory.authService(singletonCImpl.authRetrofitProvider.get()!!) as
            T
    // The ping, MG and transfer Retrofits are built inline with newBuilder(). This one is
    // assembled by the helper authRetrofit from the base Retrofit and the auth client.
    7 ->
        BuildModule_PackageNameFactory.authRetrofit(singletonCImpl.baseRetrofitProvider.get()!!,
            singletonCImpl.authOkHttpClientProvider.get()!!) as T
    // Combines the converter factory, which is built from moshi, with the call adapter factory and
    // the base OkHttp client. Every other Retrofit branch in this file starts from
    // baseRetrofitProvider.
    8 -> BuildModule_PackageNameFactory.baseRetrofit(singletonCImpl.converterFactoryProvider.get()!!,
            singletonCImpl.callAdapterFactoryProvider.get()!!,
            singletonCImpl.baseOkHttpClientProvider.get()!!) as T
    9 ->
        BuildModule_PackageNameFactory.converterFactory(singletonCImpl.moshiProvider.get()!!) as T
    10 -> BuildModule_PackageNameFactory.moshi() as T
    11 -> BuildModule_PackageNameFactory.callAdapterFactory() as T
    // Takes no arguments. Every other OkHttp client in this file takes baseOkHttpClientProvider's
    // client as its starting point.
    12 -> BuildModule_PackageNameFactory.baseOkHttpClient() as T
    // The auth client gets the sentry, logging, chucker and mock interceptors but no auth
    // interceptor and no token authenticator. Only the app client and the ping client receive
    // those two.
    13 -> BuildModule_PackageNameFactory.authOkHttpClient(singletonCImpl.baseOkHttpClientProvider.get()!!,
            singletonCImpl.sentryInterceptorProvider.get()!!,
            singletonCImpl.httpLoggingInterceptorProvider.get()!!,
            singletonCImpl.chuckerInterceptorProvider.get()!!,
            singletonCImpl.mockInterceptorProvider.get()!!) as T
    14 -> BuildModule_PackageNameFactory.sentryInterceptor() as T
    15 -> BuildModule_PackageNameFactory.httpLoggingInterceptor() as T
    // This chucker interceptor and the web-socket wrapper both take their collector from
    // chuckerCollectorProvider.
    16 ->
        BuildModule_PackageNameFactory.chuckerInterceptor(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.chuckerCollectorProvider.get()!!) as T
    17 -> {
      BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)
      ExtendedChuckerCollector() as T
    }
    // Receives the context and moshi. It is added to the auth, app and MG clients but not to the
    // ping or transfer clients.
    18 ->
        MockInterceptor(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.moshiProvider.get()!!) as T
    19 ->
        BuildModule_PackageNameFactory.authCoroutineTransformingScope(singletonCImpl.logger()) as T
    20 ->
        BuildModule_PackageNameFactory.appRetrofit(singletonCImpl.baseRetrofitProvider.get()!!,
            singletonCImpl.appOkHttpClientProvider.get()!!) as T
    // Receives the base client plus eight collaborators: auth, sentry, both app error
    // interceptors, logging, chucker, the token authenticator and mock. Their order inside the
    // client is decided by the appOkHttpClient helper.
    21 ->
        BuildModule_PackageNameFactory.appOkHttpClient(singletonCImpl.baseOkHttpClientProvider.get()!!,
            singletonCImpl.authInterceptorProvider.get()!!,
            singletonCImpl.sentryInterceptorProvider.get()!!,
            singletonCImpl.graphQLErrorInterceptorProvider.get()!!,
            singletonCImpl.appHttpErrorInterceptorProvider.get()!!,
            singletonCImpl.httpLoggingInterceptorProvider.get()!!,
            singletonCImpl.chuckerInterceptorProvider.get()!!,
            singletonCImpl.tokenAuthenticatorProvider.get()!!,
            singletonCImpl.mockInterceptorProvider.get()!!) as T
    // The header text is read from R.string.app_name_http_header once, at construction, so the
    // interceptor keeps that value for its lifetime. The MG auth interceptor and the ticket
    // repository read the same resource.
    22 ->
        AuthInterceptor(singletonCImpl.tokenInfoRepositoryImplProvider.get()!!,
            BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule).getString(R.string.app_name_http_header))
            as T
    23 ->
        TokenInfoRepositoryImpl(singletonCImpl.authSharedPreferencesProvider.get()!!,
            singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    // Takes exactly the same three arguments as MgGraphQLErrorInterceptor: logger, the
    // remote-config use case and moshi.
    24 ->
        GraphQLErrorInterceptor(singletonCImpl.logger(),
            singletonCImpl.isFirebaseConfigEnabledUseCase(), singletonCImpl.moshiProvider.get()!!) as
            T
    25 ->
        FirebaseRemoteConfigRepositoryImpl(singletonCImpl.firebaseRemoteConfigProvider.get()!!,
            singletonCImpl.logger()) as T
    26 ->
        BuildModule_PackageNameFactory.firebaseRemoteConfig() as T
    // Combines three preference stores (settings, default, dev) with the remote config repository.
    27 ->
        DevModeRepositoryImpl(singletonCImpl.settingsSharedPreferencesProvider.get()!!,
            singletonCImpl.defaultSharedPreferencesProvider.get()!!,
            singletonCImpl.devSharedPreferencesProvider.get()!!,
            singletonCImpl.firebaseRemoteConfigRepositoryImplProvider.get()!!) as T
    28 ->
        BuildModule_PackageNameFactory.settingsSharedPreferences(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule))
            as T
    29 ->
        BuildModule_PackageNameFactory.defaultSharedPreferences(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule))
            as T
    // The file dev_preferences is opened in mode 0 (Context.MODE_PRIVATE), the same as
    // large_saved_state.
    30 -> BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)
            .getSharedPreferences("dev_preferences", 0) as T
    // The session repository is wrapped in a Provider lambda, so
    // sessionRepositoryImplProvider.get() runs only when the interceptor calls get(), not while
    // the interceptor is built. This avoids a loop visible in these branches: the session
    // repository takes the account data repository, which takes the app service, whose Retrofit
    // uses the app client, which takes this interceptor.
    31 ->
        AppHttpErrorInterceptor(singletonCImpl.httpErrorLoggerProvider.get()!!,
            Provider<AuthSessionRepository> { singletonCImpl.sessionRepositoryImplProvider.get() }, singletonCImpl.tokenInfoRepositoryImplProvider.get()!!)
            as T
    // One error logger is shared by name across the app and MG HTTP error interceptors, the token
    // authenticator and the auth repository through httpErrorLoggerProvider.
    32 -> HttpErrorLogger(singletonCImpl.logger()) as T
    // The widest branch: twenty arguments, seventeen of them from providers. Requesting it builds
    // every one of those chains, including the database through the filter repository and the MG
    // repository through the channels repository.
    33 ->
        SessionRepositoryImpl(singletonCImpl.applicationRepositoryImplProvider.get()!!,
            singletonCImpl.accountDataRepositoryImplProvider.get()!!,
            singletonCImpl.systemInfoRepositoryImplProvider.get()!!,
            singletonCImpl.countryRepositoryProvider.get()!!,
            singletonCImpl.channelsRepositoryProvider.get()!!,
            singletonCImpl.currencyRepositoryProvider.get()!!,
            singletonCImpl.filterRepositoryImplProvider.get()!!,
            singletonCImpl.hostRepositoryImplProvider.get()!!,
            singletonCImpl.meRepositoryImplProvider.get()!!,
            singletonCImpl.mgMeRepositoryImplProvider.get()!!,
            singletonCImpl.settingsRepositoryImplProvider.get()!!,
            singletonCImpl.ticketRepositoryImplProvider.get()!!,
            singletonCImpl.tokenInfoRepositoryImplProvider.get()!!,
            singletonCImpl.pushTokenRepositoryImplProvider.get()!!,
            singletonCImpl.passcodeRepositoryImplProvider.get()!!,
            singletonCImpl.devModeRepositoryImplProvider.get()!!,
            singletonCImpl.allLoggersProvider.get()!!, singletonCImpl.logger(),
            singletonCImpl.isCallerIdEnabledUseCase(), singletonCImpl.isFrozenAccountUseCase()) as T
    // Reads the dev mode repository and the flavour along with both the default and the settings
    // preferences.
    34 ->
        ApplicationRepositoryImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.devModeRepositoryImplProvider.get()!!, BuildModule_PackageNameFactory.applicationFlavour(),
            singletonCImpl.defaultSharedPreferencesProvider.get()!!,
            singletonCImpl.settingsSharedPreferencesProvider.get()!!) as T
    35 ->
        AccountDataRepositoryImpl(singletonCImpl.appServiceProvider.get()!!,
            singletonCImpl.customerRepositoryImplProvider.get()!!,
            singletonCImpl.authSharedPreferencesProvider.get()!!,
            singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    36 ->
        CustomerRepositoryImpl(singletonCImpl.appServiceProvider.get()!!, singletonCImpl.factoryProvider.get(),
            singletonCImpl.factoryProvider2.get(), singletonCImpl.factoryProvider3.get(),
            singletonCImpl.factoryProvider4.get()) as T
    // Ids 37 to 40 each return a new wrapper, numbered 1 to 4, around this provider. The customer
    // repository above takes the factories from factoryProvider through factoryProvider4 without
    // null checks.
    37 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this) as T
    38 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$2`(this) as T
    39 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$3`(this) as T
    40 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$4`(this) as T
    41 ->
        SystemInfoRepositoryImpl(singletonCImpl.appServiceProvider.get()!!,
            singletonCImpl.authSharedPreferencesProvider.get()!!, singletonCImpl.moshiProvider.get()!!,
            singletonCImpl.logger()) as T
    // The country repository and the currency repository below both build on the reference
    // repository, and both cache through the auth preferences and moshi.
    42 ->
        CountryRepositoryImpl(singletonCImpl.referenceRepositoryImplProvider.get()!!,
            singletonCImpl.authSharedPreferencesProvider.get()!!, singletonCImpl.moshiProvider.get()!!,
            singletonCImpl.logger()) as T
    43 ->
        ReferenceRepositoryImpl(singletonCImpl.appServiceProvider.get()!!, singletonCImpl.factoryProvider5.get()) as
            T
    // Returns a new wrapper numbered 5 around this provider.
    44 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$5`(this) as T
    // Depends on the MG repository, so requesting the session repository also builds the MG
    // repository with its four factories.
    45 ->
        ChannelsRepositoryImpl(singletonCImpl.mGRepositoryImplProvider.get()!!,
            singletonCImpl.defaultSharedPreferencesProvider.get()!!,
            singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    46 ->
        CurrencyRepositoryImpl(singletonCImpl.appServiceProvider.get()!!,
            singletonCImpl.referenceRepositoryImplProvider.get()!!,
            singletonCImpl.authSharedPreferencesProvider.get()!!,
            singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    // The nine preset titles are resolved with getString when this repository is built, so the map
    // keeps the text of the locale active at that moment. All nine keys are distinct, so mapOf
    // drops no entry.
    47 ->
        FilterRepositoryImpl(singletonCImpl.appDatabaseProvider.get()!!,
            singletonCImpl.meRepositoryImplProvider.get()!!,
            singletonCImpl.mgMeRepositoryImplProvider.get()!!,
            singletonCImpl.hostRepositoryImplProvider.get()!!,
            BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule).let { context ->
              // Titles of the predefined filter templates
              mapOf(FilterTemplate.Preset.MY_ORDERS to
                  context.getString(R.string.predefined_template_my_orders),
                  FilterTemplate.Preset.MY_ORDERS_EXPIRED to
                      context.getString(R.string.predefined_template_my_orders_expired),
                  FilterTemplate.Preset.MY_CHATS_OPEN to context.getString(R.string.predefined_template_my_chats_opened),
                  FilterTemplate.Preset.MY_CHATS_UNREAD to context.getString(R.string.predefined_template_my_chats_unread),
                  FilterTemplate.Preset.MY_CHATS_PENDING to context.getString(R.string.predefined_template_my_chats_pending),
                  FilterTemplate.Preset.MY_TASKS to context.getString(R.string.predefined_template_my_tasks),
                  FilterTemplate.Preset.MY_TASKS_OPEN to
                      context.getString(R.string.predefined_template_my_tasks_open),
                  FilterTemplate.Preset.MY_TASKS_COMPLETED to
                      context.getString(R.string.predefined_template_my_tasks_completed),
                  FilterTemplate.Preset.MY_TASKS_EXPIRED to
                      context.getString(R.string.predefined_template_my_tasks_expired))
            },
            singletonCImpl.defaultSharedPreferencesProvider.get()!!, singletonCImpl.logger())
            as T
    // Receives the thread factory, moshi and twelve migration objects. The Migration_8_9 branch
    // takes the host repository and the Migration_3_4 branch takes the settings preferences, so
    // opening the database also builds the host repository and its auth networking.
    48 ->
        BuildModule_PackageNameFactory.appDatabase(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.appThreadFactoryProvider.get()!!, singletonCImpl.moshiProvider.get()!!,
            singletonCImpl.migration_1_2Provider.get()!!, singletonCImpl.migration_2_3Provider.get()!!,
            singletonCImpl.migration_3_4Provider.get()!!, singletonCImpl.migration_5_6Provider.get()!!,
            singletonCImpl.migration_6_7Provider.get()!!, singletonCImpl.migration_7_8Provider.get()!!,
            singletonCImpl.migration_8_9Provider.get()!!,
            singletonCImpl.migration_13_14Provider.get()!!,
            singletonCImpl.migration_15_16Provider.get()!!,
            singletonCImpl.migration_16_17Provider.get()!!,
            singletonCImpl.migration_18_19Provider.get()!!,
            singletonCImpl.migration_19_20Provider.get()!!) as T
    49 ->
        AppThreadFactory(singletonCImpl.logger()) as T
    // Migration_1_2 is the only migration built with explicit version numbers, here 1 and 2. The
    // other migrations receive moshi, a logger, preferences or the host repository.
    50 -> {
      singletonCImpl.logger()
      Migration_1_2(1, 2) as T
    }
    51 ->
        Migration_2_3(singletonCImpl.logger()) as T
    52 ->
        Migration_3_4(singletonCImpl.settingsSharedPreferencesProvider.get()!!) as T
    53 ->
        Migration_5_6(singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    54 ->
        Migration_6_7(singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    55 ->
        Migration_7_8(singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    56 ->
        Migration_8_9(singletonCImpl.hostRepositoryImplProvider.get()!!, singletonCImpl.logger()) as
            T
    // Migrations from 13_14 through 19_20 all take the same two arguments, moshi and the logger,
    // as do 5_6 through 7_8.
    57 ->
        Migration_13_14(singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    58 ->
        Migration_15_16(singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    59 ->
        Migration_16_17(singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    60 ->
        Migration_18_19(singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    61 ->
        Migration_19_20(singletonCImpl.moshiProvider.get()!!, singletonCImpl.logger()) as T
    // The me repository depends on the customer repository, and the MG variant below depends on
    // the MG service instead.
    62 ->
        MeRepositoryImpl(singletonCImpl.customerRepositoryImplProvider.get()!!,
            singletonCImpl.authSharedPreferencesProvider.get()!!,
            singletonCImpl.moshiProvider.get()!!) as T
    63 ->
        MgMeRepositoryImpl(singletonCImpl.mGServiceProvider.get()!!,
            singletonCImpl.authSharedPreferencesProvider.get()!!,
            singletonCImpl.moshiProvider.get()!!) as T
    // Holds two Retrofits, the regular MG one and the transfer one, plus settings. They differ in
    // their clients: the transfer client has only the auth and the two error interceptors.
    64 ->
        MGServiceProvider(singletonCImpl.mgRetrofitProvider.get()!!,
            singletonCImpl.mgTransferRetrofitProvider.get()!!,
            singletonCImpl.settingsRepositoryImplProvider.get()!!) as T
    // Uses the same newBuilder pattern as the ping Retrofit: the base URL and converters come from
    // the base Retrofit, and only the client changes, to the MG client.
    65 -> {
      val retrofit = singletonCImpl.baseRetrofitProvider.get()!!
      val client = singletonCImpl.mgOkHttpClientProvider.get()!!
      retrofit.newBuilder()
          .client(client)
          .build() as T
    }
    // Requests pass the interceptors in the order added, mgAuth first and mock last, and responses
    // return in reverse. Any response mockInterceptor returns without calling the chain still
    // passes back through chucker, logging, both error interceptors, sentry and mgAuth.
    66 -> {
      val client = singletonCImpl.baseOkHttpClientProvider.get()!!
      val mgAuthInterceptor = singletonCImpl.mGAuthInterceptorProvider.get()!!
      val sentryInterceptor = singletonCImpl.sentryInterceptorProvider.get()!!
      val mgGraphQLErrorInterceptor = singletonCImpl.mgGraphQLErrorInterceptorProvider.get()!!
      val mgHttpErrorInterceptor = singletonCImpl.mgHttpErrorInterceptorProvider.get()!!
      val chuckerInterceptor = singletonCImpl.chuckerInterceptorProvider.get()!!
      val httpLoggingInterceptor = singletonCImpl.httpLoggingInterceptorProvider.get()!!
      val mockInterceptor = singletonCImpl.mockInterceptorProvider.get()!!
      client.newBuilder()
          .addInterceptor(mgAuthInterceptor)
          .addInterceptor(sentryInterceptor)
          .addInterceptor(mgGraphQLErrorInterceptor)
          .addInterceptor(mgHttpErrorInterceptor)
          .addInterceptor(httpLoggingInterceptor)
          .addInterceptor(chuckerInterceptor)
          .addInterceptor(mockInterceptor)
          .build() as T
    }
    // Reads the settings repository, whereas AuthInterceptor reads the token info repository. Both
    // take the same header text from resources.
    67 ->
        MGAuthInterceptor(singletonCImpl.settingsRepositoryImplProvider.get()!!,
            BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule).getString(R.string.app_name_http_header))
            as T
    // Needs the app service, so the MG client, through its auth interceptor, also builds the app
    // networking stack.
    68 ->
        SettingsRepositoryImpl(singletonCImpl.appServiceProvider.get()!!,
            singletonCImpl.tokenInfoRepositoryImplProvider.get()!!,
            singletonCImpl.settingsSharedPreferencesProvider.get()!!, singletonCImpl.moshiProvider.get()!!,
            singletonCImpl.logger()) as T
    69 ->
        MgGraphQLErrorInterceptor(singletonCImpl.logger(),
            singletonCImpl.isFirebaseConfigEnabledUseCase(), singletonCImpl.moshiProvider.get()!!) as T
    // Takes only the shared error logger. AppHttpErrorInterceptor also takes the session and token
    // info repositories.
    70 -> MgHttpErrorInterceptor(singletonCImpl.httpErrorLoggerProvider.get()!!) as T
    // Replaces the base URL inherited from the base Retrofit with a fixed one, while keeping its
    // converters and call adapters. Relative paths through this Retrofit therefore resolve against
    // that fixed base.
    71 -> {
      val retrofit = singletonCImpl.baseRetrofitProvider.get()!!
      val client = singletonCImpl.mgTransferHttpClientProvider.get()!!
      retrofit.newBuilder()
          .baseUrl("https://override.com")
          .client(client)
          .build() as T
    }
    // Adds only the MG auth interceptor and the two MG error interceptors, in that order. Requests
    // through it skip the sentry, logging, chucker and mock handling that the regular MG client
    // applies.
    72 -> {
      val client = singletonCImpl.baseOkHttpClientProvider.get()!!
      val mgAuthInterceptor = singletonCImpl.mGAuthInterceptorProvider.get()!!
      val mgGraphQLErrorInterceptor = singletonCImpl.mgGraphQLErrorInterceptorProvider.get()!!
      val mgHttpErrorInterceptor = singletonCImpl.mgHttpErrorInterceptorProvider.get()!!
      singletonCImpl.chuckerInterceptorProvider.get()!!
      client.newBuilder()
          .addInterceptor(mgAuthInterceptor)
          .addInterceptor(mgGraphQLErrorInterceptor)
          .addInterceptor(mgHttpErrorInterceptor)
          .build() as T
    }
    // Each get() constructs its own IsTicketClosedUseCase. The factories from factoryProvider6 and
    // factoryProvider7 are passed without null checks, and the header text comes from the same
    // resource as the auth interceptors.
    73 ->
        TicketRepositoryImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.appServiceProvider.get()!!, singletonCImpl.factoryProvider6.get(),
            singletonCImpl.factoryProvider7.get(), singletonCImpl.logger(),
            singletonCImpl.settingsSharedPreferencesProvider.get()!!, singletonCImpl.hostRepositoryImplProvider.get()!!,
            IsTicketClosedUseCase(), BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule).getString(R.string.app_name_http_header))
            as T
    // Ids 74 and 75 return new wrappers, numbered 6 and 7, around this provider.
    74 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$6`(this) as T
    75 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$7`(this) as T
    76 ->
        PushTokenRepositoryImpl(singletonCImpl.appServiceProvider.get()!!,
            singletonCImpl.tokenInfoRepositoryImplProvider.get()!!,
            singletonCImpl.settingsSharedPreferencesProvider.get()!!, singletonCImpl.logger()) as T
    77 ->
        PasscodeRepositoryImpl(singletonCImpl.authSharedPreferencesProvider.get()!!,
            singletonCImpl.settingsSharedPreferencesProvider.get()!!, singletonCImpl.moshiProvider.get()!!)
            as T
    // Five loggers in the order amplitude, firebase, crashlytics, metrica, sentry. Unlike the
    // analytics and exception lists, this one has no debug logger.
    78 ->
        // All loggers exist only in the main process
        (if (BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule).isMainProcess())
            listOf<BaseLogger>(singletonCImpl.amplitudeLoggerImplProvider.get() as BaseLogger,
                singletonCImpl.firebaseLoggerImplProvider.get() as BaseLogger,
                singletonCImpl.crashlyticsLoggerImplProvider.get() as BaseLogger,
                singletonCImpl.metricaLoggerImplProvider.get() as BaseLogger,
                singletonCImpl.sentryLoggerImplProvider.get() as BaseLogger)
        else emptyList<BaseLogger>()) as T
    // Combines the analytics instance with the remote config and settings repositories. The
    // amplitude and metrica loggers also read settings.
    79 ->
        FirebaseLoggerImpl(singletonCImpl.firebaseAnalyticsProvider.get()!!,
            singletonCImpl.firebaseRemoteConfigRepositoryImplProvider.get()!!,
            singletonCImpl.settingsRepositoryImplProvider.get()!!) as T
    // FirebaseAnalytics.getInstance returns the library's shared instance, so repeated get() calls
    // give back the same object.
    80 ->
        FirebaseAnalytics.getInstance(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule))
            as T
    81 ->
        AmplitudeLoggerImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.settingsRepositoryImplProvider.get()!!, BuildModule_PackageNameFactory.applicationFlavour()) as T
    82 ->
        CrashlyticsLoggerImpl(singletonCImpl.firebaseCrashlyticsProvider.get()!!) as T
    // FirebaseCrashlytics.getInstance() returns the shared instance for the default Firebase app
    // and takes no context.
    83 -> {
      BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)
      FirebaseCrashlytics.getInstance() as T
    }
    84 ->
        MetricaLoggerImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.settingsRepositoryImplProvider.get()!!) as T
    // The role and settings state providers below both need only the application.
    85 ->
        RoleStateProviderImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)) as T
    86 ->
        SettingsStateProviderImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule)) as T
    // As with the HTTP error interceptor, the session repository arrives as a lambda Provider and
    // is looked up only when authentication runs. The other five dependencies, including the auth
    // service, are built eagerly.
    87 ->
        TokenAuthenticator(singletonCImpl.hostRepositoryImplProvider.get()!!,
            Provider<SessionRepository> { singletonCImpl.sessionRepositoryImplProvider.get() }, singletonCImpl.tokenInfoRepositoryImplProvider.get()!!,
            singletonCImpl.httpErrorLoggerProvider.get()!!, singletonCImpl.secretsRepositoryImplProvider.get()!!,
            singletonCImpl.authServiceProvider.get()!!) as T
    // Needs only the application and the logger.
    88 ->
        SecretsRepositoryImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.logger()) as
            T
    // Ids 89 to 92 return new wrappers, numbered 8 to 11, around this provider. These match the
    // numbers of the four factory providers the MG repository branch reads.
    89 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$8`(this) as T
    90 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$9`(this) as T
    91 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$10`(this) as T
    92 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$11`(this) as T
    // Shares the MG service and the database with the MG repository, so a worker factory request
    // builds both on that path.
    93 ->
        MgFilesRepositoryImpl(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.mGServiceProvider.get()!!, singletonCImpl.appDatabaseProvider.get()!!,
            singletonCImpl.logger()) as T
    // This branch takes the module's context and not the application from provideApplication.
    94 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
      WorkManagerHelper(context, singletonCImpl.logger()) as T
    }
    // Takes the same arguments as MgHelper except moshi.
    95 ->
        NotificationsHelper(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.notificationsRepositoryImplProvider.get()!!,
            singletonCImpl.notificationSettingsProvider.get()!!,
            singletonCImpl.deepLinkProvider(),
            singletonCImpl.currentFragmentStateProvider.get()!!, singletonCImpl.logAnalyticsEventUseCase(),
            singletonCImpl.logger()) as T
    // Takes the factory from factoryProvider12 without a null check, beside the app service, the
    // settings preferences and the logger.
    96 ->
        NotificationsRepositoryImpl(singletonCImpl.appServiceProvider.get()!!,
            singletonCImpl.factoryProvider12.get(), singletonCImpl.settingsSharedPreferencesProvider.get()!!,
            singletonCImpl.logger()) as T
    // Returns a new wrapper numbered 12 around this provider.
    97 -> `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$12`(this) as T
    // Receives only the application and the build flavour.
    98 ->
        NotificationSettings(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
            BuildModule_PackageNameFactory.applicationFlavour())
            as T
    // Needs nothing. All three notification helpers read it through currentFragmentStateProvider.
    99 -> CurrentFragmentState() as T
    else -> throw AssertionError(id)
  }
}
