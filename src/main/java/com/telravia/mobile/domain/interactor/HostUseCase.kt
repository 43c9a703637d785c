package com.telravia.mobile.domain.interactor

import com.telravia.mobile.domain.repository.AuthRepository

/**
 * Checks that a CRM address belongs to an account before sign-in: resolves its technical host, or
 * throws AccountNotFoundException.
 */
class HostUseCase(private val authRepository: AuthRepository) {

    suspend fun execute(crmUrl: String): String = authRepository.getCrmTechnicalHost(crmUrl)
}
