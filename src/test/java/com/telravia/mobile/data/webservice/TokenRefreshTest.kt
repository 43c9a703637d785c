/*
 * Checks the app's token refresh against a local CrmServer. A real password sign-in first gets a
 * refresh token, then the test puts a bad access token in place. It makes one GraphQL call through
 * an OkHttp client built from AuthInterceptor and TokenAuthenticator. On a 401 the tests expect
 * the authenticator to refresh through the Retrofit AuthService, store the new token and retry.
 * When the refresh is refused, clearSession should run once and the 401 should reach the caller.
 * tokens and sessionsCleared are the state the tests read afterwards.
 */
package com.telravia.mobile.data.webservice

import com.squareup.moshi.Moshi
import com.telravia.mobile.data.webservice.json.KotlinClassJsonAdapterFactory
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.SecretsRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.domain.webservice.AuthInterceptor
import com.telravia.mobile.domain.webservice.AuthService
import com.telravia.mobile.domain.webservice.TokenAuthenticator
import com.telravia.mobile.logger.HttpErrorLogger
import com.telravia.mobile.model.token.TokenInfo
import com.telravia.stubs.crm.CrmServer
import com.telravia.stubs.graphql.Json
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A 401 from the CRM: the token is refreshed and the call retried; a refused refresh ends the session. */
@RunWith(AppTestRunner::class)
class TokenRefreshTest {

    private lateinit var crm: CrmServer
    /**
     * The only store of the CRM token: setCrmTokenInfo and clearTokenInfo write here, and the
     * tests read it to see whether the access token changed.
     */
    private val tokens = MutableStateFlow<TokenInfo?>(null)
    /**
     * Counts clearSession calls, including those made through logout.
     */
    private var sessionsCleared = 0

    private val tokenInfoRepository = object : TokenInfoRepository {
        override val crmTokenInfo = tokens
        override val ssoTokenInfo = MutableStateFlow<TokenInfo?>(null)
        override val tokenRevoked = MutableStateFlow(false)
        override suspend fun setCrmTokenInfo(tokenInfo: TokenInfo) { tokens.value = tokenInfo }
        override suspend fun setTokenRevoked(tokenRevoked: Boolean) { this.tokenRevoked.value = tokenRevoked }
        override fun clearTokenInfo() { tokens.value = null }
    }

    @Before
    fun setUp() {
        crm = CrmServer().start()
    }

    @After
    fun tearDown() {
        crm.shutdown()
    }

    /**
     * Posts an OAuth password grant straight to the token endpoint, outside the app's client, and
     * copies the four fields into TokenInfo; a missing or mistyped field fails its cast.
     */
    private fun signIn(): TokenInfo {
        val form = FormBody.Builder()
            .add("grant_type", "password").add("client_id", "app").add("client_secret", "secret")
            .add("username", "admin@shop.test").add("password", "admin-pass")
            .build()
        OkHttpClient().newCall(Request.Builder().url("https://${CrmServer.NAME}/oauth/v2/token").post(form).build()).execute().use {
            @Suppress("UNCHECKED_CAST")
            val token = Json.parse(it.body!!.string()) as Map<String, Any?>
            return TokenInfo(token["access_token"] as String, (token["expires_in"] as Number).toDouble(), token["token_type"] as String, token["refresh_token"] as String)
        }
    }

    /** Asks the CRM for its system information with the app's auth interceptor and authenticator. */
    private fun askCrm(): Int {
        // The authenticator receives this service for its calls to the CRM; its Moshi uses
        // KotlinClassJsonAdapterFactory to read the JSON.
        val authService = Retrofit.Builder()
            .baseUrl("https://${CrmServer.NAME}/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinClassJsonAdapterFactory).build()))
            .build()
            .create(AuthService::class.java)
        val session = object : SessionRepository {
            override val tokenInfoRepository = this@TokenRefreshTest.tokenInfoRepository
            override suspend fun clearSession() { sessionsCleared++ }
            override suspend fun setAnalyticsInfo() = Unit
            override suspend fun logout() = clearSession()
        }
        // The host repository always names the CRM server's host, and the secrets repeat the
        // client id and secret signIn used, so a refresh goes to the same server as the same
        // client.
        val authenticator = TokenAuthenticator(
            object : HostRepository {
                override fun getTechnicalHost(): String = CrmServer.NAME
                override fun loadTechnicalHost(host: String): String? = null
            },
            { session }, tokenInfoRepository, HttpErrorLogger(LogExceptionUseCase(emptyList())),
            object : SecretsRepository {
                override val clientId = "app"
                override val clientSecret = "secret"
            },
            authService,
        )
        // AuthInterceptor adds the stored token to each request; OkHttp calls the authenticator
        // when a response is 401, and a request it returns is sent as the retry.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(tokenInfoRepository, "Telravia"))
            .authenticator(authenticator)
            .build()
        val body = """{"query":"{ systemInfo { creationDate } }","variables":{}}""".toRequestBody("application/json".toMediaType())
        // Only the final status code is returned, after any retry the authenticator made.
        return client.newCall(Request.Builder().url("https://${CrmServer.NAME}/app/api/graphql").post(body).build()).execute().use { it.code }
    }

    @Test
    fun `an unknown access token is refreshed with the refresh token and the call goes through`() {
        val signedIn = signIn()
        // Keeps the real refresh token but uses an access token the server doesn't know, so the
        // first call gets 401 and the refresh can succeed.
        tokens.value = TokenInfo("no-such-token", signedIn.expires_in, signedIn.token_type, signedIn.refresh_token)

        assertEquals(200, askCrm())
        assertNotEquals("no-such-token", tokens.value!!.access_token)
        // A successful refresh must leave the session alone.
        assertEquals(0, sessionsCleared)
    }

    @Test
    fun `a refused refresh ends the session and the 401 reaches the caller`() {
        val signedIn = signIn()
        // Both tokens are unknown, so the 401 leads to a refresh the server refuses.
        tokens.value = TokenInfo("no-such-token", signedIn.expires_in, signedIn.token_type, "no-such-refresh-token")

        assertEquals(401, askCrm())
        // Exactly one clearSession across the call and its refresh attempt.
        assertEquals(1, sessionsCleared)
    }
}
