/*
 * Wires the app's own network classes by hand against a running CrmServer. A password-grant token
 * is fetched with plain OkHttp and placed in an in-memory TokenInfoRepository that AuthInterceptor
 * reads. A Retrofit client with the app's Moshi adapter factories is then handed to
 * AppServiceProvider. The test calls smsTemplates and compares the names with the server's store,
 * then sends editMyStatus and reads the status back through me.
 */
package com.telravia.stubs

import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.graphql_builder.moshi.QueryTypesJsonAdapterFactory
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.EditMyStatusMutation
import com.telravia.mobile.data.webservice.graphql.query.MeQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.sms.SmsTemplateFilterDTO
import com.telravia.mobile.data.webservice.graphql.query.sms.SmsTemplatesQuery
import com.telravia.mobile.data.webservice.json.KotlinClassJsonAdapterFactory
import com.telravia.mobile.data.webservice.json.`UnwrapObjectAdapter$Factory`
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.domain.webservice.AuthInterceptor
import com.telravia.mobile.model.token.TokenInfo
import com.telravia.mobile.model.user.UserStatusType
import com.telravia.stubs.crm.CrmServer
import com.telravia.stubs.graphql.Json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's CRM client (AppServiceProvider, AppService, AuthInterceptor with the signed-in token)
 * against the CRM stand-in: a first-commit query (SMS templates) goes out, and a mutation's change
 * is read back.
 */
@RunWith(AppTestRunner::class)
class AppNetworkStackTest {
    /**
     * Started in the field initializer, so each test instance gets its own running server, which
     * tearDown stops.
     */
    private val crm = CrmServer().start()
    /**
     * Moshi consults added factories in the order they were added, ahead of its built-in adapters,
     * so UnwrapObjectAdapter's factory is tried first.
     */
    private val moshi = Moshi.Builder()
        .add(`UnwrapObjectAdapter$Factory`.INSTANCE)
        .add(QueryReflectJsonAdapterFactory)
        .add(QueryTypesJsonAdapterFactory)
        .add(KotlinClassJsonAdapterFactory)
        .build()

    @After
    fun tearDown() = crm.shutdown()

    private fun appServiceProvider(): AppServiceProvider {
        // Password grant with the client and admin credentials the server accepts.
        val form = FormBody.Builder().add("grant_type", "password").add("client_id", "app").add("client_secret", "secret")
            .add("username", "admin@shop.test").add("password", "admin-pass").build()
        // The token response is parsed into a map; body!! throws if the response has no body.
        @Suppress("UNCHECKED_CAST")
        val grant = OkHttpClient().newCall(Request.Builder().url("https://${CrmServer.NAME}/oauth/v2/token").post(form).build())
            .execute().use { Json.parse(it.body!!.string()) as Map<String, Any?> }
        // Only crmTokenInfo holds a value, and the write methods do nothing, so the first token
        // stays for every request.
        val tokens = object : TokenInfoRepository {
            // expires_in is read as Number and converted, so it works whether the parser yields an
            // integer or a decimal.
            override val crmTokenInfo = MutableStateFlow<TokenInfo?>(TokenInfo(
                grant["access_token"] as String, (grant["expires_in"] as Number).toDouble(), grant["token_type"] as String, grant["refresh_token"] as String,
            ))
            override val ssoTokenInfo = MutableStateFlow<TokenInfo?>(null)
            override val tokenRevoked = MutableStateFlow(false)
            override suspend fun setCrmTokenInfo(tokenInfo: TokenInfo) = Unit
            override suspend fun setTokenRevoked(tokenRevoked: Boolean) = Unit
            override fun clearTokenInfo() = Unit
        }
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokens, "CRM")).build()
        // Retrofit requires the base URL to end in /.
        val retrofit = Retrofit.Builder().baseUrl("https://${CrmServer.NAME}/")
            .addConverterFactory(MoshiConverterFactory.create(moshi)).client(client).build()
        // The account's host as the user typed it (HostInfo, which HostRepositoryImpl reads, has no
        // JSON adapter in the build yet).
        val hosts = object : HostRepository {
            override fun getTechnicalHost() = CrmServer.NAME
            override fun loadTechnicalHost(host: String) = host
        }
        return AppServiceProvider(hosts, retrofit)
    }

    @Test
    fun firstCommitQueryAndMutationGoThroughTheAppsClientAndTheirChangesReadBack() = runBlocking {
        // get() gives the service that both calls below go through, each with the token attached.
        val service = appServiceProvider().get()

        // Sends first = 10 and active = true, while the assertion expects the store's whole
        // smsTemplates list in order. The store must therefore hold at most ten templates, all
        // passing the active filter.
        val templates = service.smsTemplates(SmsTemplatesQuery(first = 10, filter = SmsTemplateFilterDTO(active = true))).smsTemplates!!
        assertEquals(crm.store.list("smsTemplates").map { it["name"] }, templates.node!!.map { it.name })

        // The mutation's answer is ignored; a separate me query reads the status back, so the
        // check proves the server kept the change.
        service.editMyStatus(EditMyStatusMutation(UserStatusType.DINNER))
        assertEquals(UserStatusType.DINNER, service.me(MeQuery()).me.user!!.status)
    }
}
