package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.paging.customers.CompaniesPagingSource
import com.telravia.mobile.data.webservice.paging.customers.CustomerNotesPagingSource
import com.telravia.mobile.data.webservice.paging.customers.CustomerSubscriptionsPagingSource
import com.telravia.mobile.data.webservice.paging.customers.UsersPagingSource
import com.telravia.mobile.model.user.UserStatusType
import com.telravia.stubs.crm.CrmServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The signed-in user (job L1's refreshMe, the More screen's status) asked of the CRM stand-in through CustomerRepositoryImpl. */
@RunWith(AppTestRunner::class)
class MeRepositoryCrmTest {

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

    private fun repository(): MeRepositoryImpl {
        val provider = session.appServiceProvider()
        val customers = CustomerRepositoryImpl(
            provider,
            object : CompaniesPagingSource.Factory { override fun create(filter: com.telravia.mobile.model.filter.CompanyFilter?) = throw UnsupportedOperationException() },
            object : CustomerNotesPagingSource.Factory { override fun create(customerId: String, isCustomerCorporate: Boolean) = throw UnsupportedOperationException() },
            object : UsersPagingSource.Factory { override fun create(filter: com.telravia.mobile.model.filter.UserFilter?) = throw UnsupportedOperationException() },
            object : CustomerSubscriptionsPagingSource.Factory { override fun create(customerId: String) = throw UnsupportedOperationException() },
        )
        return MeRepositoryImpl(customers, RuntimeEnvironment.getApplication().getSharedPreferences("auth-test", 0), session.moshi)
    }

    @Test
    fun `L1 refreshMe reads the signed-in user and keeps it until cleared`() = runBlocking {
        session.signIn()
        val repository = repository()

        val me = repository.refreshMe()

        assertEquals("admin@shop.test", me.user?.email)
        assertEquals(listOf("1", "2"), me.availableSiteIds)
        // A second repository over the same preferences returns the same user without a refresh.
        assertEquals(me, repository().me)
        assertEquals("USD", repository.getCurrentCurrency()?.code)
        repository.clearMe()
        // After clearMe, a fresh repository also finds no user.
        assertNull(repository().me)
    }

    @Test
    fun `editMyStatus changes the status in the CRM and on the stored user`() = runBlocking {
        session.signIn()
        val repository = repository()
        repository.refreshMe()

        repository.editMyStatus(UserStatusType.BREAK)

        // The stored user changes without a refresh.
        assertEquals(UserStatusType.BREAK, repository.me?.user?.status)
        assertEquals(UserStatusType.BREAK, repository().refreshMe().user?.status)
    }
}
