package com.telravia.mobile.data.repository

import android.net.Uri
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.stubs.crm.CrmServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** An order's print forms (job O15) downloaded from the CRM stand-in through FileRepositoryImpl, as the order screen's plates delegate asks for them. */
@RunWith(AppTestRunner::class)
class OrderPlatesCrmTest {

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

    private fun repository(): FileRepositoryImpl {
        return FileRepositoryImpl(RuntimeEnvironment.getApplication(), session.appServiceProvider(), LogExceptionUseCase(emptyList()))
    }

    @Test
    fun `O15 an order's print form is filled in by the CRM and saved for a viewer app`() = runBlocking {
        session.signIn()

        // The address OrderPlatesDelegate.plateUrl gives order 1's form "number".
        val uri = repository().downloadFileToDownloads("app/api/orders/1/plates/number", "number.pdf")

        assertNotNull(uri)
        val text = RuntimeEnvironment.getApplication().contentResolver.openInputStream(Uri.parse(uri))!!.use { it.reader().readText() }
        assertEquals("Order number: ${crm.store.find("orders", "1")!!["number"]}\nOrder ${crm.store.find("orders", "1")!!["number"]}\n", text)
        // A form the CRM doesn't have leaves nothing to open.
        assertNull(repository().downloadFileToDownloads("app/api/orders/1/plates/unknown", "unknown.pdf"))
    }
}
