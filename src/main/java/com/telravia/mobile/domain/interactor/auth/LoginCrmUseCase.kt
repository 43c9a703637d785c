package com.telravia.mobile.domain.interactor.auth

import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.repository.AuthRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.PushTokenRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.model.flavour.Flavour

/**
 * Signs in to the CRM at [host] with a login and password (and the second-factor code once the
 * CRM asked for one), then loads the account's data.
 */
class LoginCrmUseCase(
    private val authRepository: AuthRepository,
    val sessionRepository: SessionRepository,
    private val refreshSessionUseCase: RefreshSessionUseCase,
    val pushTokenRepository: PushTokenRepository,
    val filterRepository: FilterRepository,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val flavour: Flavour,
) {
    suspend fun execute(host: String, username: String, password: String, code: String? = null) {
        authRepository.crmGetAccessToken(host, username, password, code)
        refreshSessionUseCase.execute()
    }
}
