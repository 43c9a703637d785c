/*
 * Signs users in to CRMs and to the SSO service through AuthService, and asks CRMs to send
 * second-factor codes. SSO sign-in stores a token whose authHeader and domain drive the later SSO
 * calls for accounts, profile and per-account codes. For an SSO account, the CRM technical host is
 * resolved from the account's host and an SSO code is exchanged there for a CRM token. Every
 * failed response goes through getException, which prefers an AuthException parsed from the error
 * body and otherwise logs and returns an HttpException.
 */
package com.telravia.mobile.repository

import com.telravia.core.okhttp3.toStringOrNull
import com.telravia.core.org.json.toJsonObjectOrNull
import com.telravia.mobile.data.repository.SecretsRepositoryImpl
import com.telravia.mobile.domain.exception.AuthException
import com.telravia.mobile.domain.exception.AuthException.Companion.getAuthExceptionOrNull
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.domain.repository.AuthRepository
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.SsoMeRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.domain.webservice.AuthService
import com.telravia.mobile.exception.AccountNotFoundException
import com.telravia.mobile.exception.HttpException
import com.telravia.mobile.exception.SSOTokenNotFoundException
import com.telravia.mobile.logger.HttpErrorLogger
import com.telravia.mobile.model.auth.AuthData
import com.telravia.mobile.model.auth.SecondFactorInfo
import com.telravia.mobile.model.auth.SecondFactorType
import com.telravia.mobile.model.auth.SecondFactorResult
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.sso.SsoAccount
import com.telravia.mobile.model.sso.SsoClientData
import com.telravia.mobile.model.token.TokenInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl

import org.json.JSONObject

import retrofit2.Response

class AuthRepositoryImpl(
    private val authService: AuthService,
    private val secretsRepository: SecretsRepositoryImpl,
    private val httpErrorLogger: HttpErrorLogger,
    private val hostRepository: HostRepository,
    private val tokenInfoRepository: TokenInfoRepository,
    private val ssoMeRepository: SsoMeRepository,
    private val applicationRepository: ApplicationRepository,
    private val appFlavour: Flavour?,
) : AuthRepository {
    override suspend fun getCrmTechnicalHost(crmUrl: String): String {
        // Strip scheme and path so that only the host part is left
        val url = try {
            HttpUrl.Builder()
                .scheme("https")
                .host(
                    crmUrl.trim()
                        .replace("https://", "")
                        .replace("http://", "")
                        .substringBefore("/")
                )
                .build()
        } catch (e: Exception) {
            // HttpUrl.Builder.host throws on an empty or malformed host, so such input ends as
            // AccountNotFoundException, like an unknown host.
            null
        } ?: throw AccountNotFoundException()
        return hostRepository.loadTechnicalHost(url.host) ?: throw AccountNotFoundException()
    }

    private suspend fun ssoGetCode(account: String): String {
        // Needs a stored SSO token; without one this throws SSOTokenNotFoundException before any
        // request is made.
        val tokenInfo = tokenInfoRepository.ssoTokenInfo.value ?: throw SSOTokenNotFoundException()
        val response = authService.ssoGetCode(tokenInfo.authHeader, ssoDomain, account)
        if (!response.raw().isSuccessful) {
            throw getException(response) { getAuthExceptionOrNull() }
        }
        // The code returned here is what crmGetAccessToken and crmSend2faCode pass to the CRM for
        // an SSO account.
        return response.body()!!.data.code
    }

    /**
     * The error body is read as text, parsed as JSON and handed to transform; a non-null
     * AuthException from it is used as is.
     */
    private fun getException(
        response: Response<*>,
        transform: JSONObject.() -> AuthException?,
    ): Exception {
        val errorBody = response.errorBody()?.toStringOrNull()
        val unknownJson = errorBody?.toJsonObjectOrNull()
        // With no body, non-JSON text or a null from transform, the raw response is logged under
        // "login" and an HttpException with the status code, such as 500, is returned.
        return (unknownJson?.let(transform) ?: run {
            val rawResponse = response.raw()

            httpErrorLogger.log("login", rawResponse, errorBody)

            HttpException(rawResponse.code)
        })
    }

    /**
     * Computed once on first use and cached for this instance, so a later SSO token with another
     * domain is not seen; throws if the token or its domain is missing at that moment.
     */
    private val ssoDomain by lazy {
        requireNotNull(tokenInfoRepository.ssoTokenInfo.value!!.ssoDomain)
    }

    /**
     * Requires a stored SSO token; on success the parsed body is returned as is.
     */
    override suspend fun ssoGetAccounts(): SsoClientData = withContext(Dispatchers.IO) {
        val response = authService.ssoGetClientAccounts(
            authHeader = tokenInfoRepository.ssoTokenInfo.value!!.authHeader,
            ssoHost = ssoDomain,
            first = 30
        )
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            return@withContext response.body()!!
        } else {
            throw getException(response) { getAuthExceptionOrNull() }
        }
    }

    /**
     * Unwraps the user nested in the response's data; it has no override, so callers need this
     * class rather than AuthRepository.
     */
    suspend fun ssoGetMe() = withContext(Dispatchers.IO) {
        val meResponse = authService.ssoGetMe(
            authHeader = tokenInfoRepository.ssoTokenInfo.value!!.authHeader,
            ssoHost = ssoDomain
        )
        val rawResponse = meResponse.raw()
        if (rawResponse.isSuccessful) {
            meResponse.body()!!.data.user
        } else {
            throw getException(meResponse) { getAuthExceptionOrNull() }
        }
    }

    /**
     * Signs in to the CRM at [host] with the user's login and password (and the second-factor
     * code when the CRM asked for one) and stores the CRM token.
     */
    override suspend fun crmGetAccessToken(host: String, username: String, password: String, code2fa: String?) =
        withContext(Dispatchers.IO) {
            val response = authService.crmGetAccessToken(
                host,
                AuthService.GrantType.PASSWORD,
                secretsRepository.clientId,
                secretsRepository.clientSecret,
                username = username,
                password = password,
                code2fa = code2fa,
            )
            tokenInfoRepository.setCrmTokenInfo(tokenOrThrow(response))
        }

    /**
     * Signs in to the CRM of [ssoAccount] with a code the SSO service issues for it (and the
     * second-factor code when the CRM asked for one) and stores the CRM token.
     */
    override suspend fun crmGetAccessToken(ssoAccount: SsoAccount, code2fa: String?) = withContext(Dispatchers.IO) {
        // The host is resolved before ssoGetCode runs, so an account with an unknown host fails
        // with AccountNotFoundException without asking the SSO service for a code.
        val host = getCrmTechnicalHost(ssoAccount.host)
        val response = authService.crmGetAccessToken(
            host,
            AuthService.GrantType.SSO_CODE,
            secretsRepository.clientId,
            secretsRepository.clientSecret,
            ssoCode = ssoGetCode(ssoAccount.uid),
            code2fa = code2fa,
        )
        tokenInfoRepository.setCrmTokenInfo(tokenOrThrow(response))
    }

    /** Signs in to the SSO service of the app's flavour and stores its token with that domain. */
    override suspend fun ssoGetAccessToken(email: String, password: String) = withContext(Dispatchers.IO) {
        // A flavour given to the constructor takes precedence; when it is null the application's
        // own flavour picks the SSO domain.
        val domain = applicationRepository.getSsoDomain(appFlavour ?: applicationRepository.appFlavour)
        // The password grant sends empty strings for ssoCode, code2fa and refreshToken, which it
        // does not use.
        val response = authService.ssoGetAccessToken(
            domain,
            AuthService.GrantType.PASSWORD,
            secretsRepository.clientId,
            secretsRepository.clientSecret,
            username = email,
            password = password,
            ssoCode = "",
            code2fa = "",
            refreshToken = "",
        )
        val tokenInfo = tokenOrThrow(response)
        // The domain kept on the stored token is what ssoDomain later reads for every SSO call.
        tokenInfo.ssoDomain = domain
        (tokenInfoRepository as TokenInfoRepositoryImpl).setSsoTokenInfo(tokenInfo)
    }

    /** Asks the CRM of [ssoAccount] to send the second-factor code for a sign-in with an SSO code. */
    override suspend fun crmSend2faCode(ssoAccount: SsoAccount): SecondFactorInfo = withContext(Dispatchers.IO) {
        val host = getCrmTechnicalHost(ssoAccount.host)
        // Resolves the technical host, then requests a new SSO code, then sends that code as the
        // credentials of the 2FA request.
        secondFactorOrThrow(authService.crmSend2faCode_sso(host, AuthData.SSOCode(ssoGetCode(ssoAccount.uid))))
    }

    /** Asks the CRM at [host] to send the second-factor code for [username]. */
    override suspend fun crmSend2faCode(host: String, username: String, password: String): SecondFactorInfo =
        withContext(Dispatchers.IO) {
            secondFactorOrThrow(authService.crmSend2faCode_password(host, AuthData.Credentials(username, password)))
        }

    /**
     * Shared by both crmGetAccessToken overloads and ssoGetAccessToken.
     */
    private fun tokenOrThrow(response: Response<TokenInfo>): TokenInfo {
        if (response.raw().isSuccessful) {
            return response.body()!!
        }
        throw getException(response) { getAuthExceptionOrNull() }
    }

    private fun secondFactorOrThrow(response: Response<SecondFactorResult>): SecondFactorInfo {
        if (!response.raw().isSuccessful) {
            throw getException(response) { getAuthExceptionOrNull() }
        }
        val result = response.body()!!
        // Comparing with true turns a null flag into false.
        val smsSent = result.isSmsSent == true
        val emailSent = result.isEmailSent == true
        // A type from the server wins; otherwise isSmsSent null with isEmailSent true gives email,
        // and neither flag true gives null.
        val type = result.type ?: when {
            smsSent -> SecondFactorType.phone
            emailSent -> SecondFactorType.email
            else -> null
        }
        // The last field takes value, falling back to sentTo when value is null.
        return SecondFactorInfo(smsSent, emailSent, result.secondsLeft, type, result.value ?: result.sentTo)
    }
}
