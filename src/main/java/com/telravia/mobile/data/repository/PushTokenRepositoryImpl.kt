package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.PushTokenRepository
import com.telravia.mobile.repository.TokenInfoRepositoryImpl

/**
 * The push token last registered for the signed-in account, kept in the settings preferences
 * (the developer screen shows it). A new session forgets it, so the token is registered again for
 * the account that signed in.
 */
class PushTokenRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    private val tokenInfoRepository: TokenInfoRepositoryImpl,
    val settingsSharedPreferences: SharedPreferences,
    private val logExceptionUseCase: LogExceptionUseCase,
) : PushTokenRepository {

    override fun clearPushToken() {
        settingsSharedPreferences.edit().remove(KEY_PUSH_TOKEN).apply()
    }

    private companion object {
        const val KEY_PUSH_TOKEN = "settings.pushToken"
    }
}
