package com.telravia.mobile.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.model.flavour.Flavour
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The install's state: flavour, languages, notification permission, version codes (the newest
 * release's is kept in the settings preferences) and the news already shown.
 */
class ApplicationRepositoryImpl(
    private val context: Context,
    private val devModeRepository: DevModeRepository,
    override val appFlavour: Flavour,
    private val defaultSharedPreferences: SharedPreferences,
    private val settingsSharedPreferences: SharedPreferences,
) : ApplicationRepository {

    override val locale: String
        get() = context.resources.configuration.locales[0].language

    override val primaryLocale: Locale
        get() = Resources.getSystem().configuration.locales[0]

    override val isNotifyEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    override val versionCode: Long by lazy {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    }

    override val remoteVersionCode = MutableStateFlow(settingsSharedPreferences.getLong(KEY_REMOTE_VERSION_CODE, 0L))

    private val updateAppBanerTurnedOff =
        MutableStateFlow(settingsSharedPreferences.getBoolean(KEY_NEVER_SHOW_UPDATE_APP_BANER, false))

    override val needShowUpdateAppBaner: Flow<Boolean> =
        combine(remoteVersionCode, updateAppBanerTurnedOff) { remote, turnedOff -> !turnedOff && remote > versionCode }

    override fun neverShowUpdateAppBaner() {
        settingsSharedPreferences.edit().putBoolean(KEY_NEVER_SHOW_UPDATE_APP_BANER, true).apply()
        updateAppBanerTurnedOff.value = true
    }

    /** The version code whose news were shown last; null while none was ever stored. */
    val lastShownNewsVersionCode = MutableStateFlow(
        if (defaultSharedPreferences.contains(KEY_LAST_SHOWN_NEWS_VERSION_CODE)) {
            defaultSharedPreferences.getInt(KEY_LAST_SHOWN_NEWS_VERSION_CODE, 0)
        } else {
            null
        }
    )

    /** Keeps the version code of the newest release, as the store reported it. */
    fun setRemoteVersionCode(code: Long) {
        settingsSharedPreferences.edit().putLong(KEY_REMOTE_VERSION_CODE, code).apply()
        remoteVersionCode.value = code
    }

    override fun requestRemoteVersionCode() {
        AppUpdateManagerFactory.create(context).appUpdateInfo
            .addOnSuccessListener { setRemoteVersionCode(it.availableVersionCode().toLong()) }
    }

    override fun getSsoDomain(flavour: Flavour): String = when (flavour) {
        Flavour.TELRAVIA -> SSO_DOMAIN
    }

    fun hasLastShownNewsVersionCode(): Boolean = defaultSharedPreferences.contains(KEY_LAST_SHOWN_NEWS_VERSION_CODE)

    fun getLastShownNewsVersionCode(default: Int): Int = defaultSharedPreferences.getInt(KEY_LAST_SHOWN_NEWS_VERSION_CODE, default)

    fun setLastShownNewsVersionCode(versionCode: Int) {
        defaultSharedPreferences.edit().putInt(KEY_LAST_SHOWN_NEWS_VERSION_CODE, versionCode).apply()
        lastShownNewsVersionCode.value = versionCode
    }

    private companion object {
        const val KEY_REMOTE_VERSION_CODE = "KEY_REMOTE_VERSION_CODE"
        const val KEY_NEVER_SHOW_UPDATE_APP_BANER = "KEY_NEVER_SHOW_UPDATE_APP_BANER"
        const val KEY_LAST_SHOWN_NEWS_VERSION_CODE = "KEY_LAST_SHOWN_NEWS_VERSION_CODE"

        /** The sign-in service of the app's accounts. */
        const val SSO_DOMAIN = "sso.localhost"
    }
}

/**
 * The primary locale of the device, for callers holding the implementation (the property
 * getter under the JVM name Java callers use).
 */
fun ApplicationRepositoryImpl.getPrimaryLocale(): Locale = primaryLocale
