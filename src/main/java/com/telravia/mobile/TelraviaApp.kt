/*
 * Sets up app-wide state in the main process only: it publishes the injected App and this
 * Application through static fields, starts Firebase, sends RxJava errors to the Sentry logger,
 * resets Remote Config and initializes every injected logger.
 */
package com.telravia.mobile

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.telravia.core.okhttp3.isMainProcess
import com.telravia.mobile.domain.logger.BaseLogger
import com.telravia.mobile.domain.logger.SentryLogger
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.work.AppWorkerFactory
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltAndroidApp
class TelraviaApp : Hilt_TelraviaApp(), androidx.work.Configuration.Provider {

    @Inject
    lateinit var appProxy: App

    @Inject
    lateinit var allLoggers: List<@JvmSuppressWildcards BaseLogger>

    @Inject
    lateinit var sentryLogger: SentryLogger

    @Inject
    lateinit var appWorkerFactory: AppWorkerFactory

    override fun onCreate() {
        // Initialization is done only in the main process
        if (!isMainProcess()) {
            return
        }
        // Hilt injects the fields above during this call, so in other processes they stay unset
        // and reading them throws.
        super.onCreate()
        App.APP = appProxy
        App.APPLICATION = this
        FirebaseApp.initializeApp(this)
        // Errors RxJava cannot deliver to any subscriber go to Sentry.
        RxJavaPlugins.setErrorHandler(Consumer<Throwable>(sentryLogger::log))
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.reset()
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // The interval works out to 1 second.
            minimumFetchIntervalInSeconds = TimeUnit.SECONDS.toSeconds(1)
        })
        allLoggers.forEach { it.init() }
    }

    /**
     * Each read builds a new Configuration whose workers come from the injected factory.
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder()
            .setWorkerFactory(appWorkerFactory)
            .build()

}
