/*
 * Keeps the CRM and SSO TokenInfo values as JSON strings, plus a revoked flag, in the auth
 * SharedPreferences, and mirrors each one in a MutableStateFlow that is read once at construction.
 * The suspend setters write with commit on Dispatchers.IO and only then update the flow, so
 * collectors see a value that is already on disk. Saving a CRM token also clears the revoked flag,
 * while saving an SSO token leaves it unchanged.
 */
package com.telravia.mobile.repository

import android.content.SharedPreferences
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.model.token.TokenInfo
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class TokenInfoRepositoryImpl(
    private val authSharedPreferences: SharedPreferences,
    moshi: Moshi,
    private val logExceptionUseCase: LogExceptionUseCase
) : TokenInfoRepository {
    /**
     * One adapter serves both tokens, so both keys hold the same JSON shape.
     */
    private val tokenInfoJsonAdapter = moshi.adapter(TokenInfo::class.java)

    /**
     * A missing key gives null, and JSON that fails to parse is logged and also treated as no
     * token, so construction does not throw because of stored data.
     */
    override val crmTokenInfo = MutableStateFlow(
        try {
            val tokenInfoStr = authSharedPreferences.getString("auth_token_key", null)
            tokenInfoStr?.let(tokenInfoJsonAdapter::fromJson)
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
            null
        }
    )
    /**
     * Loads the same way as crmTokenInfo, from its own key.
     */
    override val ssoTokenInfo = MutableStateFlow(
        try {
            val tokenInfoStr = authSharedPreferences.getString("KEY_SSO_TOKEN_INFO", null)
            tokenInfoStr?.let(tokenInfoJsonAdapter::fromJson)
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
            null
        }
    )
    /**
     * Takes its initial value from disk, or false if the flag was never set.
     */
    override val tokenRevoked = MutableStateFlow(
        authSharedPreferences.getBoolean("KEY_IS_TOKEN_REVOKED", false)
    )

    override suspend fun setCrmTokenInfo(tokenInfo: TokenInfo) {
        withContext(Dispatchers.IO) {
            val jsonData = tokenInfoJsonAdapter.toJson(tokenInfo)
            // The token and the cleared revoked flag go in one edit, so they are committed
            // together.
            authSharedPreferences
                .edit()
                .putString("auth_token_key", jsonData)
                .putBoolean("KEY_IS_TOKEN_REVOKED", false)
                .commit()
            // emit on a MutableStateFlow does not suspend here; it sets the value just as an
            // assignment would.
            tokenRevoked.emit(false)
            crmTokenInfo.value = tokenInfo
        }
    }

    /** Stores the SSO token (with the domain that issued it). */
    suspend fun setSsoTokenInfo(tokenInfo: TokenInfo) {
        withContext(Dispatchers.IO) {
            authSharedPreferences
                .edit()
                .putString("KEY_SSO_TOKEN_INFO", tokenInfoJsonAdapter.toJson(tokenInfo))
                .commit()
            ssoTokenInfo.value = tokenInfo
        }
    }

    override suspend fun setTokenRevoked(tokenRevoked: Boolean) {
        withContext(Dispatchers.IO) {
            authSharedPreferences
                .edit()
                .putBoolean("KEY_IS_TOKEN_REVOKED", tokenRevoked)
                .commit()
            // The label is needed because the parameter shadows the property of the same name.
            this@TokenInfoRepositoryImpl.tokenRevoked.emit(tokenRevoked)
        }
    }

    /**
     * Forgets both tokens, in the preferences and in the flows. The revoked mark stays, so the
     * sign-in screen that the cleared session opens shows its banner until the user closes it.
     */
    override fun clearTokenInfo() {
        // This is not a suspend function, so commit blocks the calling thread until the write
        // finishes.
        authSharedPreferences
            .edit()
            .remove("auth_token_key")
            .remove("KEY_SSO_TOKEN_INFO")
            .commit()
        crmTokenInfo.value = null
        ssoTokenInfo.value = null
    }
}
