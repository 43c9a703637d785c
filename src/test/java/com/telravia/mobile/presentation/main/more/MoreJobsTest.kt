package com.telravia.mobile.presentation.main.more

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.R
import android.app.NotificationManager
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import com.telravia.mobile.presentation.app.toDate2String
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The More tab's jobs from the app's start: signed in, the More tab opened, its entries tapped. */
@RunWith(AppTestRunner::class)
class MoreJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own driver, which tearDown
     * shuts down.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    /**
     * Resolves a string resource so that taps and checks use the same labels the app shows.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * The More tab counts as open once the security entry's label can be found, and the later
     * steps depend on that.
     */
    private fun openMore(): AppDriver = driver.start().signIn().click("menu_tab_more")
        .until(what = "the More tab") { driver.findOrNull(text(R.string.more_label_security)) != null }

    @Test
    fun M1_more_tab_shows_the_user_and_its_entries_and_sets_the_status() {
        openMore()
        val texts = driver.texts()
        // The signed-in user's name must be among the shown texts, and the whole list is the
        // failure message.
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
        // The last stored ticket is taken as the new one. Its status must be OPEN, and its subject
        // is then looked for on screen.
        val ticket = driver.standIns.crm.store.list("tickets").last()
        assertEquals("OPEN", ticket["status"])
        // The new ticket opens; back on the list it is listed.
        driver.until(what = "the new ticket opened") { ticket["subject"] in driver.texts() }.back()
            .until(what = "the new ticket listed") { "Cannot print an invoice" in driver.texts() && ticket["subject"] in driver.texts() }
    }

    @Test
    fun M3_a_notification_is_marked_read() {
        openMore().click("mi_notifications_bell")
            .until(what = "the notifications") { "New order 1A" in driver.texts() }
            // From the top of the screen down: each day's date above its rows, the newest at the foot.
            .until(what = "the dates above their days") {
                // takeLast(5) ignores any older rows above these. The dates are built with the
                // same formatter the app uses, so the expected headers follow its date format.
                shownNotificationRows().takeLast(5) == listOf("New order 1A", day("2024-05-05"), "New order 3A",
                    day("2024-05-06"), "Customer Ivan Kuznetsov is yours")
            }
            .click("mi_check_all")
            .until(what = "all marked read") { driver.standIns.crm.store.list("notifications").all { it["read"] == true } }
    }

    @Test
    fun M3_a_closed_push_alert_stays_closed() {
        // The device's notifications are off: the notification centre asks to turn them on until the user closes that.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // With the device's notifications off, the centre shows the push alert. The alert is
        // closed, then the unread switch is toggled and the list is left to settle, to check that
        // the redraw does not bring the alert back.
        openMore().click("mi_notifications_bell")
            .until(what = "the push alert") { "New order 3A" in driver.texts() && driver.findOrNull("clPushAlert") != null }
            .click("bttnAlertClose")
            .click("switchUnread").settle(1500)
        // The view tree is the failure message, so a returning alert shows what was on screen.
        assertNull(driver.tree(), driver.findOrNull("clPushAlert"))
    }

    /**
     * Formats a date as the list's day header, for example "2024-05-05" parsed and passed through
     * toDate2String.
     */
    private fun day(date: String) = LocalDate.parse(date).toDate2String()

    /** The notification list's date and message rows shown, from the top of the screen down. */
    private fun shownNotificationRows(): List<String> {
        val list = driver.find("rvNotifications") as ViewGroup
        // Child order need not match screen order, so hidden rows are dropped and the rest are
        // sorted by their top edge. Each row gives its date text or, failing that, its message
        // text, and rows with neither are skipped.
        return (0 until list.childCount).map(list::getChildAt).filter { it.isShown }.sortedBy { it.top }
            .mapNotNull { (it.findViewById<TextView>(R.id.tvTicketChatDate) ?: it.findViewById(R.id.tv_notification_message))?.text?.toString() }
    }

    @Test
    fun M2_privacy_policy_rating_and_version() {
        openMore()
        val app = RuntimeEnvironment.getApplication()
        // The version label must look like "Version 3.2.1 (412)": dotted digits, then a build
        // number in brackets.
        assertTrue(driver.texts().toString(), driver.texts().any { it.matches(Regex("Version [0-9.]+ \\([0-9]+\\)")) })
        driver.click(text(R.string.more_label_rate_us))
        // Rate us must hand out the market listing for the app's own package, read from the last
        // intent sent outside.
        assertEquals("market://details?id=${app.packageName}", driver.outside.last().dataString)
        driver.click(text(R.string.more_label_privacy_policy))
        // The privacy policy only has to open an https address.
        assertTrue(driver.outside.last().dataString!!, driver.outside.last().dataString!!.startsWith("https://"))
    }

    @Test
    fun M6_passcode_is_set_and_account_deletion_is_asked_by_ticket() {
        // The PIN is typed twice, to enter it and then confirm it, and the switch must end up
        // checked. Account deletion is then asked for as a second ticket carrying the app's fixed
        // deletion subject.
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

    @Test
    fun M7_tickets_are_filtered_by_status() {
        val store = driver.standIns.crm.store
        // Seeds a second ticket owned by user 1, created first and then closed by an update.
        // Filtering on the closed group must show it and hide the open ticket that was already
        // there.
        store.update("tickets", store.create("tickets", mapOf("createdAt" to "2024-03-01T10:00:00+00:00", "subject" to "Old question", "userId" to "1"))["id"], mapOf("status" to "CLOSED"))
        openMore().click(text(R.string.more_label_support))
            .until(what = "the tickets") { "Cannot print an invoice" in driver.texts() }
            .click("mi_filter_filter").click("tvTicketFilterStatus")
            .click(text(R.string.more_ticket_status_group_closed))
            .until(what = "the status picked") { driver.findOrNull("btnTicketFilterApply") != null }
            .click("btnTicketFilterApply")
            .until(what = "the open ticket filtered out") { "Old question" in driver.texts() && "Cannot print an invoice" !in driver.texts() }
    }

    @Test
    fun M4_a_notification_is_sent_to_a_group() {
        openMore().click("mi_notifications_bell")
            .until(what = "the notifications") { "New order 1A" in driver.texts() }
            .click("mi_add_add")
            .until(what = "the groups") { "Warehouse" in driver.texts() }
            .click("Warehouse").type("silMessage", "Stocktaking at 5 pm").click("sendButton")
            .until(what = "the notification sent") {
                // Sending to the group must store one notification per member, with userId 2 and
                // then 3, in that order.
                driver.standIns.crm.store.list("notifications").filter { it["message"] == "Stocktaking at 5 pm" }.map { it["userId"] } == listOf("2", "3")
            }
    }

    @Test
    fun M5_order_pushes_are_turned_off() {
        // After the orders toggle, there must be a single stored record of turned-off types, and
        // its types list must hold a name containing ORDER.
        openMore().click("mi_notifications_bell")
            .until(what = "the notifications") { "New order 1A" in driver.texts() }
            .click("mi_settings")
            .until(what = "the push groups") { text(R.string.more_notifications_group_orders) in driver.texts() }
            .click("sc_toggle")
            .until(what = "the order types turned off") {
                (driver.standIns.crm.store.list("disabledNotificationTypes").singleOrNull()?.get("types") as? List<*>).orEmpty().any { "ORDER" in it.toString() }
            }
    }

    @Test
    fun M10_a_ticket_is_answered_and_closed() {
        // A reply is sent and the ticket is closed. The reply must be stored under ticket 1, and
        // that ticket's status must become CLOSED.
        openMore().click(text(R.string.more_label_support))
            .until(what = "the tickets") { "Cannot print an invoice" in driver.texts() }
            .click("Cannot print an invoice")
            .until(what = "the conversation") { driver.texts().any { it.startsWith("Please try the new template.") } }
            .click(text(R.string.mg_notification_action_reply)).type("silCreateTicketMessage", "The new template works").click("mi_send_send")
            .until(what = "the reply listed") { driver.texts().any { it.startsWith("The new template works") } }
            .click(text(R.string.btn_close))
            .until(what = "the ticket closed") { driver.standIns.crm.store.find("tickets", 1)!!["status"] == "CLOSED" }
        assertEquals("1", driver.standIns.crm.store.list("ticketMessages").last { it["text"] == "The new template works" }["ticketId"])
    }

    @Test
    fun M11_developer_mode_turns_a_remote_flag_on() {
        openMore()
        // The version label is tapped seven times before the developer-mode entry is waited for.
        repeat(7) { driver.click("tvMoreVersion") }
        // Turning the isV11MarketingBannerEnabled flag on and going back must make the v11 banner
        // appear on the More tab.
        driver.until(what = "the dev mode entry") { driver.findOrNull(text(R.string.dev_mode_label)) != null }
            .click(text(R.string.dev_mode_label))
            .until(what = "the remote flags") { "isV11MarketingBannerEnabled" in driver.texts() }
            .click("isV11MarketingBannerEnabled").back()
            .until(what = "the v11 banner") { driver.findOrNull("v11Banner") != null }
    }
}
