package com.telravia.mobile.presentation.main.communications

import android.view.View
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The communication jobs (shared/survey/jobs.md §1.7) from an order's card, against the CRM stand-in. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunicationsJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    /** Signs in and opens the first order's card (order 1A, whose SMS the stand-in keeps). */
    private fun openOrder(): AppDriver {
        driver.start().signIn().click("menu_tab_orders")
            .until(what = "the orders") { driver.findOrNull("tvOrderListNumber") != null }
        check((driver.find("tvOrderListNumber").parent.parent as View).performClick())
        return driver.settle(2000).until(what = "the order's communications") { driver.findOrNull("ddbvSms") != null }
    }

    @Test
    fun CM4_an_orders_sms_history() {
        openOrder().click("ddbvSms").until(what = "the order's SMS") { driver.texts().contains("Your order 1A is accepted") }
    }

    @Test
    fun CM5_one_sms_in_detail() {
        openOrder().click("ddbvSms").until(what = "the order's SMS") { driver.findOrNull("Your order 1A is accepted") != null }
            .click("Your order 1A is accepted")
            .until(what = "the SMS's details") { driver.findOrNull("pbvTo") != null && driver.texts().contains("+10000001001") }
    }
}
