/*
 * Drives two of the app's OkHttp interceptors against canned responses, with no network. client
 * puts the interceptor under test first, followed by a second interceptor that answers every call
 * with the given code and body. GraphQLErrorInterceptor gets a remote config with every flag off
 * and a DevModeRepositoryImpl over Robolectric preferences; it turns error payloads into
 * GraphQLUserException or GraphQLNonUserException. AppHttpErrorInterceptor turns failing statuses
 * into HttpException and signs out on 404. Every message sent to the logger lands in logged for
 * assertions.
 */
package com.telravia.mobile.data.webservice

import com.squareup.moshi.Moshi
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.logger.ExceptionLogger
import com.telravia.mobile.domain.repository.AuthSessionRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteStringConfig
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.exception.GraphQLNonUserException
import com.telravia.mobile.exception.GraphQLUserException
import com.telravia.mobile.exception.HttpException
import com.telravia.mobile.data.repository.DevModeRepositoryImpl
import com.telravia.mobile.logger.HttpErrorLogger
import com.telravia.mobile.model.token.TokenInfo
import org.robolectric.RuntimeEnvironment
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner

/** The error paths of the CRM client's interceptors: GraphQL errors and HTTP failures. */
@RunWith(AppTestRunner::class)
class InterceptorErrorPathsTest {

    /**
     * Filled by both log overloads; JUnit creates a new test instance for each test method, so it
     * starts empty in every test.
     */
    private val logged = mutableListOf<String>()
    private val logExceptionUseCase = LogExceptionUseCase(listOf(object : ExceptionLogger {
        override fun log(message: String, tags: Map<*, *>, extras: Map<*, *>) { logged += message }
        override fun log(th: Throwable) { logged += th.toString() }
        override fun setUser(user: com.telravia.mobile.model.logger.LoggerUser) = Unit
        override fun clearUser() = Unit
        override fun init() = Unit
    }))

    /** A client whose every call is answered by [code] and [body] behind [interceptor]. */
    private fun client(interceptor: Interceptor, code: Int, body: String) = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        .build()

    /**
     * Sends a GET with no body to one GraphQL URL; the answering interceptor in client never calls
     * proceed, so the URL is never contacted.
     */
    private fun call(client: OkHttpClient) =
        client.newCall(Request.Builder().url("https://crm.localhost/app/api/graphql").build()).execute()

    /**
     * Builds a fresh interceptor per call; its remote config reports false for every flag and
     * observeConfig only ever emits false.
     */
    private fun graphQLErrorInterceptor(): GraphQLErrorInterceptor {
        val context: Context = RuntimeEnvironment.getApplication()
        val remoteConfig = object : FirebaseRemoteConfigRepository {
            override fun isConfigEnabled(config: RemoteConfig) = false
            override fun observeConfig(config: RemoteConfig): Flow<Boolean> = flowOf(false)
            override fun getStringConfig(config: RemoteStringConfig) = ""
        }
        val devMode = DevModeRepositoryImpl(
            context.getSharedPreferences("settings", 0), context.getSharedPreferences("default", 0),
            context.getSharedPreferences("dev", 0), remoteConfig,
        )
        return GraphQLErrorInterceptor(logExceptionUseCase, IsFirebaseConfigEnabledUseCase(remoteConfig, devMode), Moshi.Builder().build())
    }

    @Test
    fun `a user error without data is thrown as the user's error and logged only when enabled`() {
        // Two errors, one with category internal and one with category user naming the field
        // phone; data is null, so the call throws, and the user error is the one surfaced with its
        // message and field.
        val body = """{"errors":[{"message":"Internal","extensions":{"category":"internal"}},""" +
            """{"message":"Phone is invalid","extensions":{"category":"user","field":"phone"}}],"data":null}"""
        try {
            call(client(graphQLErrorInterceptor(), 200, body))
            fail("expected GraphQLUserException")
        } catch (e: GraphQLUserException) {
            assertEquals("Phone is invalid", e.message)
            assertEquals("phone", e.field)
        }
        // Exactly one message, GraphQL Error, is expected across the whole failing call.
        assertEquals(listOf("GraphQL Error"), logged)
    }

    @Test
    fun `errors beside data pass through, and a non-user error alone is thrown as such`() {
        // An error next to non-null data lets the response reach the caller with its 200.
        val partial = """{"errors":[{"message":"Too slow","extensions":{"category":"user"}}],"data":{"me":null}}"""
        assertEquals(200, call(client(graphQLErrorInterceptor(), 200, partial)).code)
        assertTrue("user errors are not logged while the config is off", logged.isEmpty())

        // An error without extensions has no user category, so with null data it is thrown as
        // GraphQLNonUserException carrying its message.
        val failed = """{"errors":[{"message":"Boom"}],"data":null}"""
        try {
            call(client(graphQLErrorInterceptor(), 200, failed))
            fail("expected GraphQLNonUserException")
        } catch (e: GraphQLNonUserException) {
            assertEquals("Boom", e.message)
        }
    }

    @Test
    fun `not found signs the account out, forbidden does not, and both end in HttpException`() {
        // Counts logout calls made through the session the interceptor's provider lambda returns.
        var loggedOut = 0
        val session = object : AuthSessionRepository {
            override suspend fun logout() { loggedOut++ }
        }
        // Holds no token, and its setters change nothing.
        val tokens = object : TokenInfoRepository {
            override val crmTokenInfo = MutableStateFlow<TokenInfo?>(null)
            override val ssoTokenInfo = MutableStateFlow<TokenInfo?>(null)
            override val tokenRevoked = MutableStateFlow(false)
            override suspend fun setCrmTokenInfo(tokenInfo: TokenInfo) = Unit
            override suspend fun setTokenRevoked(tokenRevoked: Boolean) = Unit
            override fun clearTokenInfo() = Unit
        }
        val interceptor = AppHttpErrorInterceptor(HttpErrorLogger(logExceptionUseCase), { session }, tokens)

        // The logout count carries across iterations: 403 runs first and leaves it at 0, then 404
        // raises it to 1, so swapping the pairs would change the expected counts.
        for ((code, logouts) in listOf(403 to 0, 404 to 1)) {
            try {
                call(client(interceptor, code, "{}"))
                fail("expected HttpException $code")
            } catch (e: HttpException) {
                // The exception carries the HTTP status of the canned response.
                assertEquals(code, e.code)
            }
            assertEquals(logouts, loggedOut)
        }
    }
}
