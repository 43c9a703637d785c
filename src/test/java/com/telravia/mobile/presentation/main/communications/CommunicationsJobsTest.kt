/*
 * Drives the order card's communication screens through AppDriver, from sign-in to order 1A's
 * card. From there, tests view the SMS history and one SMS, send an SMS, an e-mail or a WhatsApp
 * template, or follow the SMS help link. A send is checked by the record count of the CRM store's
 * sms, letters or mgMessages collection and by the fields of its last record. Links are checked
 * through the intents gathered in driver.outside.
 */
package com.telravia.mobile.presentation.main.communications

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.presentation.main.communications.edit.sms.SmsHelpDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

/** The communication jobs (shared/survey/jobs.md §1.7) from an order's card, against the CRM stand-in. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunicationsJobsTest {

    /**
     * A new driver for each test, shut down in tearDown.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    /** Signs in and opens the first order's card (order 1A, whose SMS the stand-in keeps). */
    private fun openOrder(): AppDriver {
        // Waits until an order number view exists before scrolling the list.
        driver.start().signIn().click("menu_tab_orders")
            .until(what = "the orders") { driver.findOrNull("tvOrderListNumber") != null }
        // After scrolling 1A into view, the click goes to the view two levels above the number's
        // text, the order row.
        check((driver.scrollTo("1A").find("1A").parent.parent as View).performClick())
        // Settles for two seconds, then waits for ddbvSms, the card's SMS block.
        return driver.settle(2000).until(what = "the order's communications") { driver.findOrNull("ddbvSms") != null }
    }

    @Test
    fun CM4_an_orders_sms_history() {
        openOrder().click("ddbvSms").until(what = "the order's SMS") { driver.texts().contains("Your order 1A is accepted") }
    }

    @Test
    fun CM5_one_sms_in_detail() {
        // Waits for the SMS text to show, then taps it to open that SMS's details, which show
        // pbvTo and the recipient's number.
        openOrder().click("ddbvSms").until(what = "the order's SMS") { driver.findOrNull("Your order 1A is accepted") != null }
            .click("Your order 1A is accepted")
            .until(what = "the SMS's details") { driver.findOrNull("pbvTo") != null && driver.texts().contains("+10000001001") }
    }

    @Test
    fun CM1_send_an_sms_from_a_template() {
        // The send sheet's options are found by their shown label text.
        openOrder().click("btnSend").until(what = "the send sheet") { driver.findOrNull("Long pick send sms title") != null }.click("Long pick send sms title")
            .until(what = "the SMS editor") { driver.findOrNull("silTemplate") != null }
        driver.click("silTemplate").until(what = "the SMS templates") { driver.findOrNull("Order shipped") != null }
        // Back closes the template picker. The editor keeps the {number} placeholder as written,
        // unreplaced.
        driver.click("Order shipped").back().until(what = "the template's text") { "Your order {number} is on its way" in driver.texts() }
        // The preview shows the sender name "DemoShop".
        driver.click("btnPreview").until(what = "the preview") { driver.findOrNull("tvMessage") != null && "DemoShop" in driver.texts() }
        ShadowDialog.getLatestDialog().cancel() // the preview sheet closes as by a tap beside it
        // Two records means one new SMS beside the one already stored for order 1A.
        driver.settle().click("action_send").until(what = "the sent SMS") { driver.standIns.crm.store.list("sms").size == 2 }
        val sms = driver.standIns.crm.store.list("sms").last()
        // The body is stored with the placeholder unreplaced.
        assertEquals(listOf("+10000001001", "Your order {number} is on its way"), listOf(sms["recipient"], sms["body"]))
    }

    /** CM1: the SMS editor's help tells where templates are set up; a tap on its paragraph opens that page. */
    @Test
    fun CM1_sms_help_opens_its_details_page() {
        openOrder().click("btnSend").until(what = "the send sheet") { driver.findOrNull("Long pick send sms title") != null }.click("Long pick send sms title")
            .until(what = "the SMS editor") { driver.findOrNull("tvSmsFaq") != null }
        driver.click("tvSmsFaq").until(what = "the help") { driver.findOrNull("tvParagraph5") != null }
        // The paragraph's text must be Spanned and hold exactly one ClickableSpan; single() fails
        // otherwise.
        val paragraph = driver.find("tvParagraph5") as TextView
        (paragraph.text as Spanned).getSpans(0, paragraph.text.length, ClickableSpan::class.java).single().onClick(paragraph)
        driver.settle().until(what = "the details page opened") {
            // The opened address must equal the help fragment's URL_DETAILS exactly.
            driver.outside.any { it.action == Intent.ACTION_VIEW && it.data?.toString() == SmsHelpDialogFragment.URL_DETAILS }
        }
    }

    @Test
    fun CM2_send_an_email_from_a_template() {
        // The e-mail editor has loaded once the sender's address shows.
        openOrder().click("btnSend").until(what = "the send sheet") { driver.findOrNull("Long pick email title") != null }.click("Long pick email title")
            .until(what = "the e-mail editor with its sender") { "shop@example.com" in driver.texts() }
        driver.click("silTemplate").until(what = "the letter templates") { driver.findOrNull("Order confirmation") != null }
        driver.click("Order confirmation").until(what = "the template's text") { "Thank you for your order." in driver.texts() }
        // Two letters means one new letter beside the one already stored.
        driver.click("action_send").until(what = "the sent letter") { driver.standIns.crm.store.list("letters").size == 2 }
        val letter = driver.standIns.crm.store.list("letters").last()
        assertEquals(listOf("ivan@mail.test", "Thank you for your order."), listOf(letter["recipient"], letter["body"]))
    }

    @Test
    fun CM3_send_a_whatsapp_template() {
        openOrder().click("btnSend").until(what = "the send sheet") { driver.findOrNull("Long pick send template chat title") != null }.click("Long pick send template chat title")
            .until(what = "the template sheet") { driver.findOrNull("silTemplate") != null }
        driver.click("silTemplate").until(what = "the chat templates") { driver.findOrNull("Order is ready") != null }
        // The preview shows the template's {{1}} placeholder as written.
        driver.click("Order is ready").until(what = "the template's preview") { "Your order {{1}} is ready" in driver.texts() }
        // Tapping the phone number picks the recipient before sending.
        driver.click("+10000001001").click("action_send")
            .until(what = "the sent template") { driver.standIns.crm.store.list("mgMessages").size == 3 }
        val sent = driver.standIns.crm.store.list("mgMessages").last()
        assertEquals("+10000001001", sent["recipient"])
    }
}
