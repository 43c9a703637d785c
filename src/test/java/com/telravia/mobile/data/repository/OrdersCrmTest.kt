package com.telravia.mobile.data.repository

import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.graphql_builder.moshi.QueryTypesJsonAdapterFactory
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.json.KotlinClassJsonAdapterFactory
import com.telravia.mobile.data.webservice.json.LocalDateAdapter
import com.telravia.mobile.data.webservice.json.LocalDateTimeAdapter
import com.telravia.mobile.data.webservice.json.MaskablePhoneAdapter
import com.telravia.mobile.data.webservice.json.`UnwrapObjectAdapter$Factory`
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.domain.webservice.AuthInterceptor
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.order.Order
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The order lists (jobs O1, O16, DR1) read from the CRM stand-in through OrderRepositoryImpl. */
@RunWith(RobolectricTestRunner::class)
class OrdersCrmTest {

    private lateinit var crm: CrmServer
    private val tokens = MutableStateFlow<TokenInfo?>(null)

    @Before
    fun setUp() {
        crm = CrmServer().start()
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

    private fun repository(): OrderRepositoryImpl {
        // As the app's moshi() builds it: dates, date-times read into local time, phones as sent.
        val moshi = Moshi.Builder()
            .add(LocalDateTimeAdapter)
            .add(LocalDateAdapter)
            .add(MaskablePhoneAdapter)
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
        val drafts = object : OrderDraftRepository {
            override suspend fun add(order: Order.Set1) = Unit
            override suspend fun readOrderDraft(mgCustomerId: String): Order.Set1? = null
            override suspend fun delete(mgCustomerId: String) = Unit
        }
        return OrderRepositoryImpl(AppServiceProvider(host, retrofit), drafts, RuntimeEnvironment.getApplication().getSharedPreferences("orders-test", 0))
    }

    @Test
    fun `O1 the order list shows the CRM's orders`() = runBlocking {
        tokens.value = signIn()

        val orders = repository().getOrders(null, null, null, 20, null).blockingGet().node.orEmpty()

        assertEquals(setOf("1A", "2A", "3A"), orders.map { it.number }.toSet())
    }

    @Test
    fun `O16 a customer's orders are the ones the order sheet lists`() = runBlocking {
        tokens.value = signIn()

        val orders = repository().ordersSet5(OrderFilter(customerId = "1"), null, 10).node.orEmpty()

        assertEquals(setOf("1A", "2A"), orders.map { it.number }.toSet())
    }

    @Test
    fun `DR1 the delivery route lists the orders its filter matches`() = runBlocking {
        tokens.value = signIn()

        val orders = repository().ordersSet6(OrderFilter(customerId = "2"), null, 10).node.orEmpty()

        assertEquals(listOf("3A"), orders.map { it.number })
    }
}
