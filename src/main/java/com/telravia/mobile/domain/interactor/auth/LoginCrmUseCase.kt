package com.telravia.mobile.domain.interactor.auth

import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.repository.AuthRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.PushTokenRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.logger.LoggerEvent

/**
 * Signs in to a CRM with a login and password (and a second-factor code when the CRM asks for
 * one), then starts the session: the previous account's filters and push registration are dropped,
 * the account's data is loaded and the loggers learn who signed in.
 */
class LoginCrmUseCase(
    private val authRepository: AuthRepository,
    private val sessionRepository: SessionRepository,
    private val refreshSessionUseCase: RefreshSessionUseCase,
    private val pushTokenRepository: PushTokenRepository,
    private val filterRepository: FilterRepository,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    applicationFlavour: Flavour,
) {
    suspend fun execute(host: String, username: String, password: String, code: String? = null) {
        authRepository.crmGetAccessToken(host, username, password, code)
        startSession(sessionRepository, refreshSessionUseCase, pushTokenRepository, filterRepository, logAnalyticsEventUseCase)
    }
}

/**
 * Runs once the CRM token is stored. A failure leaves the token in place, so the main screen's
 * session refresh tries the loading again.
 */
internal suspend fun startSession(
    sessionRepository: SessionRepository,
    refreshSessionUseCase: RefreshSessionUseCase,
    pushTokenRepository: PushTokenRepository,
    filterRepository: FilterRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) {
    // Filters and the push registration belong to the account they were made for.
    filterRepository.clearAllFilters()
    pushTokenRepository.clearPushToken()
    refreshSessionUseCase.execute()
    sessionRepository.setAnalyticsInfo()
    logAnalyticsEventUseCase.log(LoggerEvent(LoggerEvent.Code.Login, "Login"))
}
