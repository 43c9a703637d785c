/*
 * Answers OkHttp authentication challenges by retrying the failed request with a newer or
 * refreshed bearer header, or by returning null to stop. It walks the prior-response chain to stop
 * retry loops. If the stored token has changed since the request was sent, it reuses that token;
 * otherwise it calls the refresh-token grant and saves the result. A revoked token, a missing host
 * or token, or a refresh failure below 500 ends the session.
 */
package com.telravia.mobile.domain.webservice

import com.telravia.core.okhttp3.toStringOrNull
import com.telravia.core.org.json.toJsonObjectOrNull
import com.telravia.mobile.domain.exception.AuthException.Companion.getAuthExceptionOrNull
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.SecretsRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.logger.HttpErrorLogger
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    val hostRepository: HostRepository,
    val sessionRepository: Provider<SessionRepository>,
    val tokenInfoRepository: TokenInfoRepository,
    val httpErrorLogger: HttpErrorLogger,
    val secretUtils: SecretsRepository,
    val authService: AuthService,
) : Authenticator {

    /**
     * Concurrent challenges on this instance wait here. Once the first one refreshes, the others
     * find a new stored header and retry without refreshing again.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Counts the current response too. For example, two earlier responses in the chain give 3.
        var responseCount = 1
        var priorResponse = response.priorResponse
        while (priorResponse != null) {
            responseCount++
            priorResponse = priorResponse.priorResponse
        }

        // Returning null makes OkHttp hand the 401 back to the caller.
        if (responseCount >= MAX_RESPONSE_COUNT) {
            return null
        }

        val host = hostRepository.getTechnicalHost()
        val tokenInfo = tokenInfoRepository.crmTokenInfo.value

        // A refresh needs both a host and a stored token, so without either one the session is
        // ended.
        if (host == null || tokenInfo == null) {
            runBlocking { sessionRepository.get().clearSession() }
            return null
        }

        val authHeader = tokenInfo.authHeader

        // A different header means the token was replaced after this request went out, so the
        // request is retried as is.
        if (authHeader != response.request.headers["Authorization"]) {
            return response.request.newBuilder()
                .header("Authorization", authHeader)
                .build()
        }

        // This is checked before any refresh, because no refresh can recover a token the server
        // reports as revoked.
        if (isTokenRevoked(response.code, response.body?.toStringOrNull())) {
            runBlocking {
                tokenInfoRepository.setTokenRevoked(true)
                sessionRepository.get().clearSession()
            }
            return null
        }

        val refreshResponse = runBlocking {
            authService.crmGetAccessToken(
                host,
                AuthService.GrantType.REFRESH_TOKEN,
                secretUtils.clientId,
                secretUtils.clientSecret,
                refresh_token = tokenInfo.refresh_token
            )
        }

        if (refreshResponse.isSuccessful) {
            // The new token is stored before its header goes on the retried request.
            refreshResponse.body()!!.also { tokenInfo ->
                runBlocking {
                    tokenInfoRepository.setCrmTokenInfo(tokenInfo)
                }

                return response.request.newBuilder()
                    .header("Authorization", tokenInfo.authHeader)
                    .build()
            }
        } else {
            httpErrorLogger.log(
                "refresh_token",
                refreshResponse.raw(),
                refreshResponse.errorBody()?.toStringOrNull()
            )

            val code = refreshResponse.code()
            // Server errors keep the session; other failures end it
            val clearSession = code >= 500

            if (isTokenRevoked(code, refreshResponse.errorBody()?.string())) {
                runBlocking {
                    tokenInfoRepository.setTokenRevoked(true)
                    sessionRepository.get().clearSession()
                }
            } else if (!clearSession) {
                runBlocking {
                    sessionRepository.get().clearSession()
                }
            }

            return null
        }
    }

    companion object {
        /**
         * A chain of 20 responses, counting the current one, ends further attempts.
         */
        private const val MAX_RESPONSE_COUNT = 20

        @JvmStatic
        fun isTokenRevoked(code: Int, string: String?): Boolean {
            // Only a 401 can mean revoked. The body is read as JSON, and a null at any step gives
            // false.
            if (code != 401) return false
            return string
                ?.toJsonObjectOrNull()
                ?.getAuthExceptionOrNull()
                ?.code
                ?.contentEquals("token_revoked") == true
        }
    }


}
