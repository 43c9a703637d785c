package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.webservice.AuthService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * The technical host of the account's CRM (the host its API answers on), kept in the auth
 * preferences so that it goes with the tokens.
 */
class HostRepositoryImpl(
    private val authSharedPreferences: SharedPreferences,
    private val authService: AuthService,
    private val authCoroutineTransformingScope: CoroutineScope,
) : HostRepository {

    override fun getTechnicalHost(): String? = authSharedPreferences.getString(KEY_TECHNICAL_HOST, null)

    /**
     * Asks the CRM at [host] for its technical host and keeps it as the account's; a CRM that
     * answers without one gives null and leaves the stored host as it was. Blocks the calling
     * thread for the request, running it in the auth scope's context.
     */
    override fun loadTechnicalHost(host: String): String? = runBlocking(authCoroutineTransformingScope.coroutineContext) {
        authService.crmGetSystemInfo(host).technicalHost
    }?.also { technicalHost ->
        authSharedPreferences.edit().putString(KEY_TECHNICAL_HOST, technicalHost).apply()
    }

    private companion object {
        const val KEY_TECHNICAL_HOST = "KEY_TECHNICAL_HOST"
    }
}
