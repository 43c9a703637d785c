package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.token.TokenInfo
import kotlinx.coroutines.flow.StateFlow

/** The OAuth tokens of the CRM and of SSO. */
interface TokenInfoRepository {
    val crmTokenInfo: StateFlow<TokenInfo?>

    val ssoTokenInfo: StateFlow<TokenInfo?>

    /** Whether the server revoked the CRM token. */
    val tokenRevoked: StateFlow<Boolean>

    suspend fun setCrmTokenInfo(tokenInfo: TokenInfo)

    suspend fun setTokenRevoked(tokenRevoked: Boolean)

    fun clearTokenInfo()
}