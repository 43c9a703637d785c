package com.telravia.mobile.data.repository

import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.graphql_builder.moshi.QueryTypesJsonAdapterFactory
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.json.KotlinClassJsonAdapterFactory
import com.telravia.mobile.data.webservice.json.`UnwrapObjectAdapter$Factory`
import com.telravia.mobile.data.webservice.paging.customers.CompaniesPagingSource
import com.telravia.mobile.data.webservice.paging.customers.CustomerNotesPagingSource
import com.telravia.mobile.data.webservice.paging.customers.CustomerSubscriptionsPagingSource
import com.telravia.mobile.data.webservice.paging.customers.UsersPagingSource
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.domain.webservice.AuthInterceptor
import com.telravia.mobile.model.customer.subscription.MessageChannelEnum
import com.telravia.mobile.model.token.TokenInfo
import com.telravia.stubs.crm.CrmServer
import com.telravia.stubs.graphql.Json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** G2: the subscriptions picker's pages of the account's subscription categories, asked of the CRM stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsPickerCrmTest {

    private lateinit var crm: CrmServer
    private val tokens = MutableStateFlow<TokenInfo?>(null)

    @Before
    fun setUp() {
        crm = CrmServer().start()
        tokens.value = signIn()
    }

    @After
    fun tearDown() {
        crm.shutdown()
    }

    private fun signIn(): TokenInfo {
        val form = FormBody.Builder()
            .add("grant_type", "password").add("client_id", "app").add("client_secret", "secret")
            .add("username", "admin@shop.test").add("password", "admin-pass")
            .build()
        val request = Request.Builder().url("https://${CrmServer.NAME}/oauth/v2/token").post(form).build()
        OkHttpClient().newCall(request).execute().use { response ->
            @Suppress("UNCHECKED_CAST")
            val token = Json.parse(response.body!!.string()) as Map<String, Any?>
            return TokenInfo(token["access_token"] as String, (token["expires_in"] as Number).toDouble(), token["token_type"] as String, token["refresh_token"] as String)
        }
    }

    private fun customers(): CustomerRepositoryImpl {
        val moshi = Moshi.Builder()
            .add(`UnwrapObjectAdapter$Factory`.INSTANCE)
            .add(QueryReflectJsonAdapterFactory)
            .add(QueryTypesJsonAdapterFactory)
            .add(KotlinClassJsonAdapterFactory)
            .build()
        val tokenInfoRepository = object : TokenInfoRepository {
            override val crmTokenInfo = tokens
            override val ssoTokenInfo = MutableStateFlow<TokenInfo?>(null)
            override val tokenRevoked = MutableStateFlow(false)
            override suspend fun setCrmTokenInfo(tokenInfo: TokenInfo) { tokens.value = tokenInfo }
            override suspend fun setTokenRevoked(tokenRevoked: Boolean) = Unit
            override fun clearTokenInfo() { tokens.value = null }
        }
        val retrofit = Retrofit.Builder()
            .baseUrl("https://${CrmServer.NAME}/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokenInfoRepository, "Telravia")).build())
            .build()
        val host = object : HostRepository {
            override fun getTechnicalHost(): String = CrmServer.NAME
            override fun loadTechnicalHost(host: String): String? = null
        }
        return CustomerRepositoryImpl(
            AppServiceProvider(host, retrofit),
            object : CompaniesPagingSource.Factory { override fun create(filter: com.telravia.mobile.model.filter.CompanyFilter?) = throw UnsupportedOperationException() },
            object : CustomerNotesPagingSource.Factory { override fun create(customerId: String, isCustomerCorporate: Boolean) = throw UnsupportedOperationException() },
            object : UsersPagingSource.Factory { override fun create(filter: com.telravia.mobile.model.filter.UserFilter?) = throw UnsupportedOperationException() },
            object : CustomerSubscriptionsPagingSource.Factory { override fun create(customerId: String) = throw UnsupportedOperationException() },
        )
    }

    @Test
    fun `G2 subscriptions come page by page, the cursor of one page opening the next`() = runBlocking {
        val repository = customers()

        val first = repository.subscriptions(null, 2)
        assertEquals(listOf("News", "Promotions"), first.node.orEmpty().map { it.name })
        assertTrue(first.pageInfo!!.hasNextPage)

        val second = repository.subscriptions(first.pageInfo!!.endCursor, 2)
        val last = second.node.orEmpty().single()
        assertEquals("Order updates", last.name)
        assertEquals(MessageChannelEnum.WABA, last.channel)
        assertEquals(true, last.system)
        assertFalse(second.pageInfo!!.hasNextPage)
    }
}
