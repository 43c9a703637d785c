package com.telravia.mobile.presentation.main.customers

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CustomersJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    private fun shown(text: String) = driver.texts().any { text in it }

    private fun openCustomers(): AppDriver {
        driver.start().signIn()
        driver.click("menu_tab_customers")
        return driver
    }

    /** C1/C2: the Customers tab lists the CRM's customers; searching a name keeps only the matching ones. */
    @Test
    fun C2_browse_and_search_customers() {
        openCustomers()
        driver.until(what = "the customer list") { shown("Kuznetsov") }
        assertTrue(shown("Sokolova"))
        driver.click("search_button").type("search_src_text", "Soko")
        driver.until(what = "the search result") { shown("Sokolova") && !shown("Kuznetsov") }
    }
}
