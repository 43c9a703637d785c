/*
 * Drives the app through chat dialog tasks from start and sign-in, acting on views and then
 * waiting with until for the screen's texts or for the records held by the mg and crm stores.
 * openDialog and openFromList climb from a matching text to a clickable ancestor, because the text
 * view itself need not take the click. headerMenu clicks rows of the header popup directly through
 * the fragment's binding, since the driver's view search does not reach them. listed reads the
 * pages loaded by the messages paging source, so message ids can be compared with the gateway's.
 */
package com.telravia.mobile.presentation.main.chats

import android.view.View
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.presentation.main.chats.paging.DialogMessage
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Chat jobs beyond the list (shared/survey/jobs.md: CH14 CH15 from a dialog's header menu, CH17 demo mode, W2 a file
 * downloaded in the background), each from the app's start against the stand-ins. A tall screen, so that lists show all rows.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatDialogJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private val driver = AppDriver()

    /**
     * Runs after every test, failed ones too, so no app run carries over into the next test.
     */
    @After
    fun tearDown() = driver.shutdown()

    /** Opens the chats tab and the chat of [name]. */
    private fun openDialog(name: String): AppDriver {
        // Waits for the chat's name to show before looking it up.
        driver.start().signIn().click("menu_tab_chats").until(what = "the chat list") { driver.findOrNull(name) != null }
        var row: View = driver.find(name)
        // Walks up from the text view to its nearest clickable ancestor, the one that takes the
        // row's click.
        while (!row.isClickable) row = row.parent as View
        // performClick returns false when no click listener ran, which check turns into a failure.
        check(row.performClick())
        // The message input etMessage is the sign that the dialog is open.
        return driver.settle().until(what = "the dialog") { driver.findOrNull("etMessage") != null }
    }

    /** Opens the dialog's header menu (a popup window, outside the driver's view roots) and picks its row. */
    private fun headerMenu(row: (ChatDialogFragment) -> View): AppDriver {
        driver.click("vAvatar")
        val dialog = driver.fragment<ChatDialogFragment>()
        // Fails here with a clear message instead of timing out later on a missing row.
        check(dialog.headerPopupMenu.isShowing) { "the header menu did not open" }
        // The caller picks the row from the fragment's headerMenuBinding.
        check(row(dialog).performClick())
        return driver.settle()
    }

    /** Opens the chat of [name] from the chat list shown. */
    private fun openFromList(name: String): AppDriver {
        // Works like openDialog but without starting the app, so a dialog can be opened again
        // after going back.
        var row: View = driver.until(what = "the chat list") { driver.findOrNull(name) != null }.find(name)
        while (!row.isClickable) row = row.parent as View
        check(row.performClick())
        return driver.settle().until(what = "the dialog") { driver.findOrNull("etMessage") != null }
    }

    /** The messages the open dialog lists. */
    private fun listed(): List<Message> = MutableTransformablePagingSource.pages[ChatDialogVM.MessagesPagingSource::class.java.name].orEmpty()
        .flatMap { (it as? MutableTransformablePagingSource.PageLoad.Success<*>)?.data.orEmpty() }.map { (it as DialogMessage).content }

    /**
     * CH6: the customer's message is quoted in a reply; the reply takes the id the gateway gave it, so its author edits
     * it and deletes it at the gateway, and the chat opened again shows it deleted.
     */
    @Test
    fun CH6_reply_then_edit_and_delete_the_reply() {
        driver.online()
        // Waits for the dialog's EventMessageNew subscription at the gateway, so the dialog is
        // subscribed before anything is sent.
        openDialog("Ivan Kuznetsov").until(what = "the dialog's subscription") { driver.standIns.mg.subscriptions().any { "EventMessageNew" in it } }
        val messages = driver.standIns.mg.store
        // A long click opens the message's actions, and cl_reply quotes the message in the input.
        driver.until(what = "the customer's message shown") { "Thank you!" in driver.texts() }.longClick("Thank you!").click("cl_reply")
        driver.type("etMessage", "You are welcome").click("ivSend")
        // The reply must reach the gateway with the quoted message's id in quoteId.
        driver.until(what = "the reply at the gateway") { messages.list("messages").any { it["content"] == "You are welcome" && it["quoteId"] == "3" } }
        // The reply is the last stored message, and its id is followed through the edit and the
        // delete.
        val id = messages.list("messages").last()["id"]
        driver.until(what = "the reply listed under the gateway's id and shown") {
            // Comparing with listOf(id) fails if the reply is listed under another id or listed
            // twice.
            listed().filter { it.getTextContent() == "You are welcome" }.map { it.id } == listOf(id) && "You are welcome" in driver.texts()
        }
        driver.longClick("You are welcome").click("cl_edit")
        // Sending from the edit state changes the stored record with the same id rather than
        // creating a new one.
        driver.type("etMessage", "You are most welcome").click("ivSend")
        driver.until(what = "the edit at the gateway and in the dialog") {
            messages.find("messages", id)!!["content"] == "You are most welcome" && "You are most welcome" in driver.texts()
        }
        driver.longClick("You are most welcome").click("cl_delete")
        // A deleted record stays in the store with deletedAt set, so the check looks up the same
        // id.
        driver.until(what = "the reply deleted at the gateway") { messages.find("messages", id)!!["deletedAt"] != null }
        driver.back()
        // Opening the chat again reloads its history.
        openFromList("Ivan Kuznetsov").until(what = "the history again") { "Thank you!" in driver.texts() }
        assertTrue("You are most welcome" !in driver.texts())
        // single fails if the reply is missing from the pages or appears twice.
        assertTrue(listed().single { it.id == id }.getMessageDeletedAt() != null)
    }

    @Test
    fun CH15_close_the_chats_dialog_from_its_header_menu() {
        openDialog("Ivan Kuznetsov")
        // Closing the dialog is seen as isActive false on dialog 1.
        headerMenu { it.headerMenuBinding.clCloseDialog }
            .until(what = "the dialog closed") { driver.standIns.mg.store.find("dialogs", 1)!!["isActive"] == false }
    }

    @Test
    fun CH15_hand_the_dialog_over_to_a_colleague() {
        openDialog("Ivan Kuznetsov")
        headerMenu { it.headerMenuBinding.clTransferDialog }
            .until(what = "the colleagues") { driver.findOrNull("Dmitry Orlov") != null }
        // Submit is clicked only once it is enabled after a colleague is picked. toString lets the
        // check pass whether the store keeps the id as a number or as text.
        driver.click("Dmitry Orlov").until(what = "the submit button") { driver.find("btnSubmit").isEnabled }.click("btnSubmit")
            .until(what = "the dialog handed over") { driver.standIns.mg.store.find("dialogs", 1)!!["responsibleId"].toString() == "3" }
    }

    /** C11: the chat customer's tag picker opens the create-tag dialog from its add button. */
    @Test
    fun C11_create_a_tag_from_the_chat_customers_tag_picker() {
        openDialog("Ivan Kuznetsov")
        headerMenu { it.headerMenuBinding.tvAddTag }.until(what = "the tag picker") { "urgent" in driver.texts() }
        // mi_add_add is the add button of the tag picker's menu.
        driver.click("mi_add_add").until(what = "the create tag dialog") { driver.findOrNull("silCreateTagName") != null }
    }

    @Test
    fun CH14_block_the_chat_customer() {
        openDialog("Ivan Kuznetsov")
        // Blocking is seen as isBlocked true on customer 1.
        headerMenu { it.headerMenuBinding.clBlockCustomer }
            .until(what = "the customer blocked") { driver.standIns.mg.store.find("customers", 1)!!["isBlocked"] == true }
    }

    @Test
    fun CH17_try_chats_in_demo_mode() {
        // Written before start so the settings the app loads already hold DEMO_DATA.
        driver.standIns.crm.store.obj("settings")["demoMode"] = "DEMO_DATA"
        driver.start().signIn().click("menu_tab_demo_chats")
            .until(what = "the demo chats") { "Fake chat chat 1 title" in driver.texts() }
    }

    /** The device is on a validated network, as the transfers' WorkManager constraint asks. */
    private fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // VALIDATED together with INTERNET marks the Wi-Fi network as working, not only connected.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are set on the current active network, the one the app's queries see.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun W2_a_chat_file_downloads_in_the_background() {
        // The network is set before the app starts, so the background transfer can run as soon as
        // it is queued.
        online()
        val mg = driver.standIns.mg.store
        // create returns the stored record with its id, which the message's item and url both use.
        val file = mg.create("files", mapOf("caption" to "invoice-1A.pdf", "type" to "application/pdf", "content" to "Invoice for order 1A"))
        mg.create("messages", mapOf(
            "__typename" to "FileMessage", "type" to "FILE", "chatId" to "1", "dialogId" to "1", "authorType" to "Customer", "authorId" to "1",
            "status" to "RECEIVED", "time" to "2024-05-01T10:10:00+00:00", "isRead" to true, "isPrivate" to false, "reactions" to emptyList<Any>(),
            "items" to listOf(mapOf("id" to "f1", "fileId" to file["id"], "caption" to "invoice-1A.pdf", "size" to 20,
                "url" to "https://mg.localhost/files/${file["id"]}")),
        ))
        openDialog("Ivan Kuznetsov").until(what = "the file message") { "invoice-1A.pdf" in driver.texts() }
        // Clicking the file's caption starts its download.
        driver.click("invoice-1A.pdf")
        val downloaded = File(RuntimeEnvironment.getApplication().cacheDir, "mg_downloads/invoice-1A.pdf")
        // Passes an explicit wait of 10000, and compares the contents so that only a fully written
        // file passes.
        driver.until(10000, "the downloaded file") { downloaded.isFile && downloaded.readText() == "Invoice for order 1A" }
    }

    @Test
    fun CH12_send_a_whatsapp_template_from_a_chat() {
        // The customer's reply window is over: the chat takes templates only.
        driver.standIns.mg.store.update("chats", "1", mapOf("replyMode" to "TEMPLATE_AFTER_REPLY_TIMEOUT"))
        // btnSendTemplate is expected in place of free text once the chat's replyMode is set to
        // the template-only mode.
        openDialog("Ivan Kuznetsov").until(what = "the send-template button") { driver.findOrNull("btnSendTemplate") != null }
            .click("btnSendTemplate").until(what = "the template sheet") { driver.findOrNull("silTemplate") != null }
        driver.click("silTemplate").until(what = "the customer templates") { driver.findOrNull("Hello") != null }
        // The preview shows the template with its placeholder unfilled.
        driver.click("Hello").until(what = "the template's preview") { "Hello, {{1}}!" in driver.texts() }
        // Counted before sending, so exactly one new message must appear.
        val before = driver.standIns.crm.store.list("mgMessages").size
        driver.click("action_send").until(what = "the sent template") { driver.standIns.crm.store.list("mgMessages").size == before + 1 }
        // The template goes to the customer's phone.
        assertEquals("+10000001001", driver.standIns.crm.store.list("mgMessages").last()["recipient"])
    }

    @Test
    fun CH16_put_a_payment_link_into_the_chat() {
        // Order 1A's card payment has an invoice with a payment link.
        @Suppress("UNCHECKED_CAST")
        val payment = (driver.standIns.crm.store.find("orders", 1)!!["payments"] as List<MutableMap<String, Any?>>).first()
        // The invoice is written into the stored order before the app starts, so the order loads
        // with its link.
        payment["invoices"] = listOf(mapOf("id" to "1", "status" to "PENDING", "cancellable" to true, "refundable" to false, "amount" to mapOf("amount" to 45, "currency" to "USD"),
            "createdAt" to "2024-05-01T10:20:00+00:00", "link" to "https://pay.shop.test/1A"))
        openDialog("Ivan Kuznetsov").click("ivAction").until(what = "the attach menu") { driver.findOrNull("Messages attach payment link") != null }
            .click("Messages attach payment link").until(what = "the payment links") { driver.findOrNull("tvOrderName") != null }
        var row: View = driver.find("tvOrderName")
        while (!row.isClickable) row = row.parent as View
        // Clicks the order row's clickable ancestor, as openDialog does for chat rows.
        check(row.performClick())
        // Picking a link puts it into the input without sending it.
        driver.until(what = "the link in the input") { (driver.find("etMessage") as android.widget.TextView).text.toString() == "https://pay.shop.test/1A" }
    }

    @Test
    fun CH13_send_an_order_card_into_the_chat() {
        // Ivan's last order (2A) is still open, so the attach menu offers to send an order.
        driver.standIns.crm.store.update("orders", 2, mapOf("statusId" to 1))
        openDialog("Ivan Kuznetsov").click("ivAction").until(what = "the attach menu") { driver.findOrNull("Messages order send") != null }
            .click("Messages order send").until(what = "the customer's orders") { driver.findOrNull("1A") != null }
        driver.click("1A").until(what = "the order card sent") {
            // The card reaches the gateway as an OrderMessage with the order's number.
            driver.standIns.mg.store.list("messages").any { it["__typename"] == "OrderMessage" && it["number"] == "1A" }
        }
        // The gateway's card, seen in the chat opened again, gives each line's quantity in its unit and the delivery.
        driver.back()
        openFromList("Ivan Kuznetsov").until(what = "the card's lines and delivery") {
            // Compares the card's rendered lines, in which the quantity, the unit and the price
            // share one text.
            driver.texts().any { "Green tea 100 g\n1 pcs x \$10" in it } && "Courier\n\$5" in driver.texts()
        }
    }

    @Test
    fun CH13_attach_a_product_while_the_crm_is_out_of_reach() {
        // No site is known yet and the CRM can't be asked for the default one: an error shows, the dialog stays.
        openDialog("Ivan Kuznetsov").click("ivAction").until(what = "the attach menu") { driver.findOrNull("Messages attach product label") != null }
        // The crm is shut down only after the attach menu is shown, so only the product picker's
        // request fails.
        driver.standIns.crm.shutdown()
        driver.click("Messages attach product label")
            .until(what = "the error shown") { "tv_toast_message" in driver.tree() }
        // The dialog must still be open after the error.
        check(driver.findOrNull("etMessage") != null) { "the dialog is gone" }
    }

    @Test
    fun CH13_send_a_product_card_and_add_it_to_the_customers_order_draft() {
        openDialog("Ivan Kuznetsov").click("ivAction").until(what = "the attach menu") { driver.findOrNull("Messages attach product label") != null }
            .click("Messages attach product label")
            .until(what = "the products") { driver.findOrNull("Teapot") != null }.click("Teapot")
            .until(what = "the teapot's offers") { driver.findOrNull("btnAdd") != null }.click("btnAdd")
            .until(what = "the product card sent") {
                // Waits both for the product card at the gateway and for the dialog to offer
                // adding it to the order draft.
                driver.standIns.mg.store.list("messages").any { it["__typename"] == "ProductMessage" && it["productId"] == "3" } &&
                    driver.findOrNull("Messages product add") != null
            }
            .click("Messages product add").until(what = "the teapot in the draft") { driver.findOrNull("Messages product added") != null }
            .click("mi_dialog_order").until(what = "the draft among the orders") { driver.findOrNull("New order") != null }
            .click("New order").until(what = "the draft with the teapot and its weight") {
                (driver.findOrNull("tv_order_product_name") as? android.widget.TextView)?.text == "Teapot" && "900" in driver.texts()
            }
    }
}
