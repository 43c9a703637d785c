package com.telravia.mobile.presentation.main.more

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.R
import android.widget.Checkable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The More tab's jobs from the app's start: signed in, the More tab opened, its entries tapped. */
@RunWith(AppTestRunner::class)
class MoreJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun openMore(): AppDriver = driver.start().signIn().click("menu_tab_more")
        .until(what = "the More tab") { driver.findOrNull(text(R.string.more_label_security)) != null }

    @Test
    fun M1_more_tab_shows_the_user_and_its_entries_and_sets_the_status() {
        openMore()
        val texts = driver.texts()
        assertTrue(texts.toString(), "anna" in texts)
        for (entry in listOf(R.string.more_label_support, R.string.more_label_security, R.string.more_label_caller_id)) {
            assertTrue("${text(entry)} in $texts", text(entry) in texts)
        }
        driver.click("btnMoreUserStatusBusy")
        driver.until(what = "the status sent") { driver.standIns.crm.store.find("users", 1)!!["status"] == "BUSY" }
    }

    @Test
    fun M8_a_ticket_created_with_category_and_reason_reaches_the_crm() {
        openMore().click(text(R.string.more_label_support))
            .until(what = "the tickets") { "Cannot print an invoice" in driver.texts() }
            .click("mi_add_add")
            .click("silCreateTicketCategory").click("Orders")
            .click("silCreateTicketReason").click("Invoices and documents")
            .type("silCreateTicketAdditionalSubject", "Invoice is blank")
            .type("silCreateTicketMessage", "The printed invoice of order 1A is blank")
            .click("mi_send_send")
            .until(what = "the ticket sent") { driver.standIns.crm.store.list("tickets").size == 2 }
        val ticket = driver.standIns.crm.store.list("tickets").last()
        assertEquals("OPEN", ticket["status"])
    }

    @Test
    fun M3_a_notification_is_marked_read() {
        openMore().click("mi_notifications_bell")
            .until(what = "the notifications") { "New order 1A" in driver.texts() }
            .click("mi_check_all")
            .until(what = "all marked read") { driver.standIns.crm.store.list("notifications").all { it["read"] == true } }
    }

    @Test
    fun M2_privacy_policy_rating_and_version() {
        openMore()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(driver.texts().toString(), driver.texts().any { it.matches(Regex("Version [0-9.]+ \\([0-9]+\\)")) })
        driver.click(text(R.string.more_label_rate_us))
        assertEquals("market://details?id=${app.packageName}", driver.outside.last().dataString)
        driver.click(text(R.string.more_label_privacy_policy))
        assertTrue(driver.outside.last().dataString!!, driver.outside.last().dataString!!.startsWith("https://"))
    }

    @Test
    fun M6_passcode_is_set_and_account_deletion_is_asked_by_ticket() {
        openMore().click(text(R.string.more_label_security))
            .until(what = "the security screen") { driver.findOrNull("sSecurityPasscode") != null }
            .click("sSecurityPasscode")
            .until(what = "the passcode setup") { driver.findOrNull("pv_pin_view") != null }
            .type("pv_pin_view", "1234").type("pv_pin_view", "1234")
            .until(what = "the passcode on") { (driver.find("sSecurityPasscode") as Checkable).isChecked }
            .click("btnDeleteAccount")
            .until(what = "the deletion ticket") { driver.standIns.crm.store.list("tickets").size == 2 }
        assertEquals(text(R.string.security_delete_account_ticket_subject), driver.standIns.crm.store.list("tickets").last()["subject"])
    }
}
