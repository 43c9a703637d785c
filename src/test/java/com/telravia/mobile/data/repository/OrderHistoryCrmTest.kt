package com.telravia.mobile.data.repository

import com.telravia.mobile.model.customer.Customer
import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.graphql_builder.moshi.QueryTypesJsonAdapterFactory
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.json.KotlinClassJsonAdapterFactory
import com.telravia.mobile.data.webservice.json.LocalDateAdapter
import com.telravia.mobile.data.webservice.json.LocalDateTimeAdapter
import com.telravia.mobile.data.webservice.json.`UnwrapObjectAdapter$Factory`
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.domain.webservice.AuthInterceptor
import com.telravia.mobile.model.filter.OrderHistoryFilter
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.data.webservice.AppService
import com.telravia.mobile.model.order.history.SourceType
import com.telravia.mobile.model.token.TokenInfo
import com.telravia.stubs.crm.CrmServer
import com.telravia.stubs.graphql.Json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The order history (job O8's status change, the history screen) read from the CRM stand-in through OrderRepositoryImpl. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryCrmTest {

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
        // As the app's moshi() builds it: dates, and date-times read into local time.
        val moshi = Moshi.Builder()
            .add(LocalDateTimeAdapter)
            .add(LocalDateAdapter)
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

    /**
     * The status is changed by the CRM's own mutation (the order screen's save path can't read the
     * changed order back yet: its custom field values have no JSON adapter).
     */
    private fun changeStatus(orderId: String, status: String, comment: String) {
        val body = """{"query":"mutation { updateOrderStatus(input: {id: \"$orderId\", status: \"$status\", comment: \"$comment\"}) { order { id } } }"}"""
        val request = Request.Builder()
            .url("https://${CrmServer.NAME}/${AppService.GRAPHQL}")
            .header("Authorization", "Bearer ${tokens.value!!.access_token}")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { response -> assertTrue(response.body!!.string(), response.isSuccessful) }
    }

    @Test
    fun `O8 a status change is kept in the order's history with who made it`() = runBlocking {
        tokens.value = signIn()
        val repository = repository()

        changeStatus("1", "availability-confirmed", "Customer called")

        val change = repository.orderHistoryItems(OrderHistoryFilter("1", false), null, 10).node.orEmpty().single()
        assertEquals("status", change.fieldName)
        assertEquals("New", change.oldValue)
        assertEquals("Availability confirmed", change.newValue)
        assertEquals(SourceType.MANAGER, change.sourceType)
        assertEquals("admin@shop.test", change.manager?.email)
        val statusChange = repository.orderHistory(OrderHistoryFilter("1", true), null, 10).node.orEmpty().single()
        assertEquals("availability-confirmed", statusChange.newStatus?.code)
        assertEquals("Customer called", statusChange.comment)
        assertTrue(repository.orderHistoryItems(OrderHistoryFilter("2", false), null, 10).node.orEmpty().isEmpty())
        // The change history carries the statuses too, for its status row.
        assertEquals("availability-confirmed", change.newStatus?.code)
    }

    @Test
    fun `O14 a changed customer is kept in the order's history with both customers`() = runBlocking {
        tokens.value = signIn()
        val repository = repository()

        val body = """{"query":"mutation { editOrder(input: {id: \"1\", customerId: \"2\"}) { order { id } } }"}"""
        val request = Request.Builder()
            .url("https://${CrmServer.NAME}/${AppService.GRAPHQL}")
            .header("Authorization", "Bearer ${tokens.value!!.access_token}")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { response -> assertTrue(response.body!!.string(), response.isSuccessful) }

        val change = repository.orderHistoryItems(OrderHistoryFilter("1", false), null, 10).node.orEmpty().single { it.fieldName == "customer" }
        assertEquals("Kuznetsov Ivan", change.oldValue)
        assertEquals("Sokolova Olga", change.newValue)
        assertEquals("1", (change.oldCustomer as Customer.Set8).id)
        assertEquals("Sokolova", (change.newCustomer as Customer.Set8).lastName)
    }
}
