package com.telravia.mobile.presentation.main.orders

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import android.view.View
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The orders jobs (O1-O17) from the app's start: sign in, open the orders tab, act as a user does. */
@RunWith(AppTestRunner::class)
class OrdersJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    private fun openOrders() = driver.start().signIn().click("menu_tab_orders")
        .until(what = "the stand-in's orders") { driver.findOrNull("tvOrderListNumber") != null }

    @Test
    fun O1_the_list_shows_the_stand_ins_orders() {
        openOrders()
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("1A", "New", "Kuznetsov Ivan", "\$45")))
    }

    @Test
    fun O5_open_an_order() {
        openOrders()
        openFirstOrder()
        driver.until(what = "the order's details") { driver.findOrNull("Order 1A") != null }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Kuznetsov", "Ivan", "ivan@mail.test", "Green tea 100 g", "Call before delivery")))
    }

    /** Taps the first row (its card holds the click). */
    private fun openFirstOrder() {
        check((driver.find("tvOrderListNumber").parent.parent as View).performClick())
        driver.settle(2000)
    }
}
