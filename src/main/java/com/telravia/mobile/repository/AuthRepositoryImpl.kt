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
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.sso.SsoClientData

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
    private suspend fun getCrmTechnicalHost(crmUrl: String): String {
        // Strip scheme and slashes so that only the host part is left
        val url = try {
            HttpUrl.Builder()
                .scheme("https")
                .host(
                    crmUrl.trim()
                        .replace("https://", "")
                        .replace("http://", "")
                        .replace("/", "")
                )
                .build()
        } catch (e: Exception) {
            // A host that HttpUrl rejects is reported like an unknown account rather than as a
            // parse error.
            null
        } ?: throw AccountNotFoundException()
        return hostRepository.loadTechnicalHost(url.host) ?: throw AccountNotFoundException()
    }

    private suspend fun ssoGetCode(account: String): String {
        // Checked before building the call so a missing token gives SSOTokenNotFoundException, not
        // the null-pointer failure from ssoDomain.
        val tokenInfo = tokenInfoRepository.ssoTokenInfo.value ?: throw SSOTokenNotFoundException()
        val response = authService.ssoGetCode(tokenInfo.authHeader, ssoDomain, account)
        if (!response.raw().isSuccessful) {
            throw getException(response) { getAuthExceptionOrNull() }
        }
        // A successful response is assumed to carry a body.
        return response.body()!!.data.code
    }

    private fun getException(
        response: Response<*>,
        transform: JSONObject.() -> AuthException?,
    ): Exception {
        val errorBody = response.errorBody()?.toStringOrNull()
        val unknownJson = errorBody?.toJsonObjectOrNull()
        // A non-empty error body that parses as JSON and maps to an AuthException is returned as
        // is; anything else is logged and becomes HttpException.
        return (unknownJson?.let(transform) ?: run {
            val rawResponse = response.raw()

            httpErrorLogger.log("login", rawResponse, errorBody)

            HttpException(rawResponse.code)
        })
    }

    /**
     * Read once on first use and cached; a later change to ssoTokenInfo's domain is not picked up.
     * If token info or its domain is null, this throws and is retried on the next access.
     */
    private val ssoDomain by lazy {
        requireNotNull(tokenInfoRepository.ssoTokenInfo.value!!.ssoDomain)
    }

    override suspend fun ssoGetAccounts(): SsoClientData = withContext(Dispatchers.IO) {
        val response = authService.ssoGetClientAccounts(
            authHeader = tokenInfoRepository.ssoTokenInfo.value!!.authHeader,
            origin = ssoDomain,
            limit = 30
        )
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            return@withContext response.body()!!
        } else {
            throw getException(response) { getAuthExceptionOrNull() }
        }
    }

    suspend fun ssoGetMe() = withContext(Dispatchers.IO) {
        val meResponse = authService.ssoGetMe(
            authHeader = tokenInfoRepository.ssoTokenInfo.value!!.authHeader,
            origin = ssoDomain
        )
        val rawResponse = meResponse.raw()
        if (rawResponse.isSuccessful) {
            meResponse.body()!!.data.user
        } else {
            throw getException(meResponse) { getAuthExceptionOrNull() }
        }
    }
}
