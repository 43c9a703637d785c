package com.telravia.mobile.domain.interactor.auth

import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.repository.AuthRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.PushTokenRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.sso.SsoAccount

/**
 * Signs in to the CRM of an account picked from the SSO user's list (and with a second-factor code
 * when the CRM asks for one), then starts the session as LoginCrmUseCase does.
 */
class LoginSsoUseCase(
    private val authRepository: AuthRepository,
    private val sessionRepository: SessionRepository,
    private val refreshSessionUseCase: RefreshSessionUseCase,
    private val pushTokenRepository: PushTokenRepository,
    private val filterRepository: FilterRepository,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    applicationFlavour: Flavour,
) {
    suspend fun execute(ssoAccount: SsoAccount, code: String? = null) {
        authRepository.crmGetAccessToken(ssoAccount, code)
        startSession(sessionRepository, refreshSessionUseCase, pushTokenRepository, filterRepository, logAnalyticsEventUseCase)
    }
}
