/*
 * Pages through the account's subscription categories with CustomerRepositoryImpl against a local
 * CrmServer. setUp starts the server and signs in, so every test runs with a token. Only the
 * subscriptions method is exercised. The four paging-source factories given to the repository
 * throw UnsupportedOperationException from create, so any path that asked one for a source would
 * fail the test.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.paging.customers.CompaniesPagingSource
import com.telravia.mobile.data.webservice.paging.customers.CustomerNotesPagingSource
import com.telravia.mobile.data.webservice.paging.customers.CustomerSubscriptionsPagingSource
import com.telravia.mobile.data.webservice.paging.customers.UsersPagingSource
import com.telravia.mobile.model.customer.subscription.MessageChannelEnum
import com.telravia.stubs.crm.CrmServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner

/** G2: the subscriptions picker's pages of the account's subscription categories, asked of the CRM stand-in. */
@RunWith(AppTestRunner::class)
class SubscriptionsPickerCrmTest {

    private lateinit var crm: CrmServer
    private val session = CrmSession()

    @Before
    fun setUp() {
        crm = CrmServer().start()
        // Signing in here, right after the server starts, gives every test an authorised session
        // without repeating the call.
        session.signIn()
    }

    @After
    fun tearDown() {
        crm.shutdown()
    }

    /**
     * Each factory's create throws instead of building a paging source; the subscriptions path
     * must not reach them.
     */
    private fun customers(): CustomerRepositoryImpl {
        return CustomerRepositoryImpl(
            session.appServiceProvider(),
            object : CompaniesPagingSource.Factory { override fun create(filter: com.telravia.mobile.model.filter.CompanyFilter?) = throw UnsupportedOperationException() },
            object : CustomerNotesPagingSource.Factory { override fun create(customerId: String, isCustomerCorporate: Boolean) = throw UnsupportedOperationException() },
            object : UsersPagingSource.Factory { override fun create(filter: com.telravia.mobile.model.filter.UserFilter?) = throw UnsupportedOperationException() },
            object : CustomerSubscriptionsPagingSource.Factory { override fun create(customerId: String) = throw UnsupportedOperationException() },
        )
    }

    @Test
    fun `G2 subscriptions come page by page, the cursor of one page opening the next`() = runBlocking {
        val repository = customers()

        // A null cursor asks for the first page; with a page size of 2 and three categories on the
        // server, it holds two of them and hasNextPage is true.
        val first = repository.subscriptions(null, 2)
        assertEquals(listOf("News", "Promotions"), first.node.orEmpty().map { it.name })
        assertTrue(first.pageInfo!!.hasNextPage)

        // The first page's endCursor opens the second page, which holds the one remaining category
        // and reports no further page.
        val second = repository.subscriptions(first.pageInfo!!.endCursor, 2)
        val last = second.node.orEmpty().single()
        assertEquals("Order updates", last.name)
        // The last category's channel is read into MessageChannelEnum.WABA and its system flag
        // into true.
        assertEquals(MessageChannelEnum.WABA, last.channel)
        assertEquals(true, last.system)
        assertFalse(second.pageInfo!!.hasNextPage)
    }
}
