/*
 * Checks that order changes made directly through the CRM's GraphQL endpoint come back through
 * OrderRepositoryImpl's history queries. Each test starts a new CrmServer in setUp and shuts it
 * down in tearDown. It then signs in through a CrmSession and builds a repository over that
 * session's service provider. Next it posts a raw mutation with the session's access token and
 * reads the history back. The draft repository handed in keeps nothing, so only the server's data
 * is read. Signing in must come first, because the mutation takes its token from the session.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.model.filter.OrderHistoryFilter
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.data.webservice.AppService
import com.telravia.mobile.model.order.history.SourceType
import com.telravia.stubs.crm.CrmServer
import kotlinx.coroutines.runBlocking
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
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The order history (job O8's status change, the history screen) read from the CRM stand-in through OrderRepositoryImpl. */
@RunWith(AppTestRunner::class)
class OrderHistoryCrmTest {

    /**
     * Assigned in setUp before every test and shut down in tearDown, so each test talks to a new
     * server instance.
     */
    private lateinit var crm: CrmServer
    /**
     * Holds the signed-in tokens; changeStatus and the O14 request read the access token from it,
     * so signIn must run before them or the !! throws.
     */
    private val session = CrmSession()

    @Before
    fun setUp() {
        crm = CrmServer().start()
    }

    @After
    fun tearDown() {
        crm.shutdown()
    }

    /**
     * Builds a new repository on every call; the anonymous OrderDraftRepository keeps no drafts,
     * since add and delete do nothing and readOrderDraft always returns null.
     */
    private fun repository(): OrderRepositoryImpl {
        val drafts = object : OrderDraftRepository {
            override suspend fun add(order: Order.Set1) = Unit
            override suspend fun readOrderDraft(mgCustomerId: String): Order.Set1? = null
            override suspend fun delete(mgCustomerId: String) = Unit
        }
        return OrderRepositoryImpl(session.appServiceProvider(), drafts, RuntimeEnvironment.getApplication().getSharedPreferences("orders-test", 0))
    }

    /**
     * The status is changed by the CRM's own mutation (the order screen's save path can't read the
     * changed order back yet: its custom field values have no JSON adapter).
     */
    private fun changeStatus(orderId: String, status: String, comment: String) {
        // The mutation is assembled with string templates, so orderId, status and comment must not
        // contain quotes or backslashes or the JSON body breaks.
        val body = """{"query":"mutation { updateOrderStatus(input: {id: \"$orderId\", status: \"$status\", comment: \"$comment\"}) { order { id } } }"}"""
        val request = Request.Builder()
            .url("https://${CrmServer.NAME}/${AppService.GRAPHQL}")
            .header("Authorization", "Bearer ${session.tokens.value!!.access_token}")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // A non-2xx answer fails the test with the response body as its message; use closes the
        // response either way.
        OkHttpClient().newCall(request).execute().use { response -> assertTrue(response.body!!.string(), response.isSuccessful) }
    }

    @Test
    fun `O8 a status change is kept in the order's history with who made it`() = runBlocking {
        session.signIn()
        val repository = repository()

        // Moves order 1 to the status code availability-confirmed; the reads below use single(),
        // so order 1 must have no earlier history on the new server.
        changeStatus("1", "availability-confirmed", "Customer called")

        // First page of up to 10 items with a null cursor; the item carries the status labels New
        // and Availability confirmed as old and new values, while the status code is on newStatus.
        val change = repository.orderHistoryItems(OrderHistoryFilter("1", false), null, 10).node.orEmpty().single()
        assertEquals("status", change.fieldName)
        assertEquals("New", change.oldValue)
        assertEquals("Availability confirmed", change.newValue)
        assertEquals(SourceType.MANAGER, change.sourceType)
        assertEquals("admin@shop.test", change.manager?.email)
        // Same order with the filter's second argument set to true; orderHistory returns the
        // status-change entry with the comment posted above.
        val statusChange = repository.orderHistory(OrderHistoryFilter("1", true), null, 10).node.orEmpty().single()
        assertEquals("availability-confirmed", statusChange.newStatus?.code)
        assertEquals("Customer called", statusChange.comment)
        // Order 2 was not touched, so its history must be empty, which shows the query is limited
        // to the filtered order id.
        assertTrue(repository.orderHistoryItems(OrderHistoryFilter("2", false), null, 10).node.orEmpty().isEmpty())
        // The change history carries the statuses too, for its status row.
        assertEquals("availability-confirmed", change.newStatus?.code)
    }

    @Test
    fun `O14 a changed customer is kept in the order's history with both customers`() = runBlocking {
        session.signIn()
        val repository = repository()

        // Reassigns order 1 to customer 2 with the editOrder mutation, posted the same way as
        // changeStatus.
        val body = """{"query":"mutation { editOrder(input: {id: \"1\", customerId: \"2\"}) { order { id } } }"}"""
        val request = Request.Builder()
            .url("https://${CrmServer.NAME}/${AppService.GRAPHQL}")
            .header("Authorization", "Bearer ${session.tokens.value!!.access_token}")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { response -> assertTrue(response.body!!.string(), response.isSuccessful) }

        // single with a predicate allows other entries but fails unless exactly one entry has the
        // fieldName customer.
        val change = repository.orderHistoryItems(OrderHistoryFilter("1", false), null, 10).node.orEmpty().single { it.fieldName == "customer" }
        assertEquals("Kuznetsov Ivan", change.oldValue)
        assertEquals("Sokolova Olga", change.newValue)
        // Both customers are cast to Customer.Set8, so a different customer shape from the
        // repository fails the test with a ClassCastException.
        assertEquals("1", (change.oldCustomer as Customer.Set8).id)
        assertEquals("Sokolova", (change.newCustomer as Customer.Set8).lastName)
    }
}
