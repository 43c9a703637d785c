package com.telravia.mobile.domain.interactor.auth

import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.repository.AuthRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.PushTokenRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.sso.SsoAccount

/**
 * Signs in to the CRM of an SSO account (with the second-factor code once the CRM asked for one),
 * then loads the account's data.
 */
class LoginSsoUseCase(
    private val authRepository: AuthRepository,
    val sessionRepository: SessionRepository,
    private val refreshSessionUseCase: RefreshSessionUseCase,
    val pushTokenRepository: PushTokenRepository,
    val filterRepository: FilterRepository,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val flavour: Flavour,
) {
    suspend fun execute(ssoAccount: SsoAccount, code: String? = null) {
        authRepository.crmGetAccessToken(ssoAccount, code)
        refreshSessionUseCase.execute()
    }
}
