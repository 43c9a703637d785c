/*
 * Reads order lists, a filtered count and one order's details from a local CrmServer through
 * OrderRepositoryImpl, checking them against the order numbers the server holds. Each test signs
 * in through CrmSession before it calls the repository. Some repository methods return reactive
 * results awaited with blockingGet; others are suspend functions returning a page whose node list
 * may be null. setUp starts a new CrmServer and tearDown shuts it down.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.order.Order
import com.telravia.stubs.crm.CrmServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The order lists (jobs O1, O16, DR1) read from the CRM stand-in through OrderRepositoryImpl. */
@RunWith(AppTestRunner::class)
class OrdersCrmTest {

    private lateinit var crm: CrmServer
    private val session = CrmSession()

    @Before
    fun setUp() {
        crm = CrmServer().start()
    }

    @After
    fun tearDown() {
        crm.shutdown()
    }

    private fun repository(): OrderRepositoryImpl {
        // Draft storage is a no-op, so every result comes from the server.
        val drafts = object : OrderDraftRepository {
            override suspend fun add(order: Order.Set1) = Unit
            override suspend fun readOrderDraft(mgCustomerId: String): Order.Set1? = null
            override suspend fun delete(mgCustomerId: String) = Unit
        }
        return OrderRepositoryImpl(session.appServiceProvider(), drafts, RuntimeEnvironment.getApplication().getSharedPreferences("orders-test", 0))
    }

    @Test
    fun `O1 the order list shows the CRM's orders`() = runBlocking {
        session.signIn()

        // Every argument is null except a page size of 20, enough for the three orders on one
        // page; the numbers are compared as a set because their order isn't asserted.
        val orders = repository().getOrders(null, null, null, 20, null).blockingGet().node.orEmpty()

        assertEquals(setOf("1A", "2A", "3A"), orders.map { it.number }.toSet())
    }

    @Test
    fun `O2 the filtered orders' total count`() = runBlocking {
        session.signIn()

        // Customer 1 owns two of the three orders, 1A and 2A, as the O16 test also shows, so the
        // count is 2.
        assertEquals(2, repository().ordersTotalCount(OrderFilter(customerId = "1")).blockingGet())
    }

    @Test
    fun `O5 an order's details load for its screen`() = runBlocking {
        session.signIn()

        val order = repository().getOrderSetById("1").blockingGet()

        assertEquals("1A", order.number)
        assertEquals("1", order.customer?.id)
        assertEquals("new", order.status?.code)
    }

    @Test
    fun `O16 a customer's orders are the ones the order sheet lists`() = runBlocking {
        session.signIn()

        // ordersSet5 and ordersSet6 each take a filter, a null cursor for the first page and a
        // page size of 10.
        val orders = repository().ordersSet5(OrderFilter(customerId = "1"), null, 10).node.orEmpty()

        assertEquals(setOf("1A", "2A"), orders.map { it.number }.toSet())
    }

    @Test
    fun `DR1 the delivery route lists the orders its filter matches`() = runBlocking {
        session.signIn()

        val orders = repository().ordersSet6(OrderFilter(customerId = "2"), null, 10).node.orEmpty()

        // Customer 2's only order is 3A, so a one-element list is compared.
        assertEquals(listOf("3A"), orders.map { it.number })
    }
}
