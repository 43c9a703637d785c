package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.flavour.Flavour
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** App-wide state of this install: flavour, language, notification and update flags. */
interface ApplicationRepository {
    val appFlavour: Flavour

    /** The app's language code. */
    val locale: String

    /** The first locale of the device. */
    val primaryLocale: Locale

    /** Whether the user allowed notifications. */
    val isNotifyEnabled: Boolean

    /** The version code of this build. */
    val versionCode: Long

    /** The version code of the newest release, as the store reports it. */
    val remoteVersionCode: StateFlow<Long>

    /** Whether the update banner should be shown: a newer release exists and the user did not turn the banner off. */
    val needShowUpdateAppBaner: Flow<Boolean>

    /** Asks the store for the newest release and keeps its version code in [remoteVersionCode]. */
    fun requestRemoteVersionCode()

    /** Turns the update banner off for good. */
    fun neverShowUpdateAppBaner()

    /** The SSO host of [flavour]. */
    fun getSsoDomain(flavour: Flavour): String

    companion object {
        /**
         * Language-only locales, with no country or variant set.
         */
        val LOCALE_SPANISH = Locale("es")
        val LOCALE_RUSSIAN = Locale("ru")
    }
}