/*
 * Drives the whole app through AppDriver against the CRM store behind driver.standIns to check
 * order-list, order-editing, payment, print, SMS and delivery-route flows end to end. Each test
 * may seed the store, then starts the app, signs in and moves by view ids or visible texts.
 * driver.until waits for a condition labelled with what it waits for, and the store is read
 * afterwards to check what the app saved. openOrders and openFirstOrder bring up the list and
 * order 1A, pickStatus and commentStatus walk the status dialogs, and addProducts and
 * editMarkingCode walk the product screens.
 */
package com.telravia.mobile.presentation.main.orders

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.R
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import androidx.test.platform.app.InstrumentationRegistry
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.telravia.mobile.presentation.app.view.block.DropDownBlockView
import com.google.android.material.textfield.TextInputLayout
import com.telravia.mobile.presentation.main.orders.detail.payment.QrCodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The orders jobs (O1-O17) and the delivery route (DR1-DR2) from the app's start: sign in, open the orders tab, act as a user does. */
@RunWith(AppTestRunner::class)
class OrdersJobsTest {

    /**
     * JUnit builds a new test-class instance per test method, so each test gets its own driver.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() {
        // Called with no pairs after every test, since several tests set remote-config flags
        // through this same static call.
        AppDriver.remoteConfig()
        driver.shutdown()
    }

    /**
     * Waiting for an order number view keeps later finds from running against a list that is still
     * loading. The driver is returned so callers can chain.
     */
    private fun openOrders() = driver.start().signIn().click("menu_tab_orders")
        .until(what = "the stand-in's orders") { driver.findOrNull("tvOrderListNumber") != null }

    /**
     * The !! throws a NullPointerException when the order is gone; the delete test reads the store
     * directly for that reason.
     */
    private fun crmOrder(id: Int) = driver.standIns.crm.store.find("orders", id)!!

    @Test
    fun O1_the_list_shows_the_stand_ins_orders() {
        openOrders()
        val texts = driver.texts()
        // Every text on screen is the failure message, so a miss shows what the list held instead.
        assertTrue(texts.toString(), texts.containsAll(listOf("3A", "Availability confirmed", "Sokolova Olga", "\$38")))
        // A customer's name finds his orders.
        driver.click("mi_search_search").type("search_src_text", "Kuznetsov")
        // The search must narrow the list, so the wait holds only once 1A is present and 3A is
        // gone.
        driver.until(what = "the customer's orders") { driver.findOrNull("1A") != null && driver.findOrNull("3A") == null }
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp") // the list shows every order
    fun O1_sort_the_orders_by_their_total() {
        // Before a sorting is picked the list is as the sheet shows it in force: by date created, the newest first.
        openOrders().until(what = "the newest orders first") { driver.texts().filter { it.matches(Regex("\\dA")) } == listOf("3A", "2A", "1A") }
        // The sorting sheet is ready once its "Total" field text shows.
        driver.click("bttnSorting").until(what = "the sorting fields") { driver.findOrNull("Total") != null }
        // Picks Total and submits; the direction is whatever the sheet preselects, which the wait
        // below expects to be largest first.
        driver.click("Total").click("btnSubmit")
        // The \dA regex keeps only the order-number texts. The expected 2A, 1A, 3A differs from
        // the default 3A, 2A, 1A, and the "Total ↓" label shows the picked field and direction.
        driver.until(what = "the orders by their total, the largest first") {
            driver.texts().filter { it.matches(Regex("\\dA")) } == listOf("2A", "1A", "3A") && driver.findOrNull("Total \u2193") != null
        }
    }

    @Test
    fun O2_see_the_totals_of_the_orders() {
        openOrders().click("mi_info_info").until(what = "the totals") { driver.findOrNull("tvOrdersSummaryTotalCount") != null }
        // The summary count matches the three orders 1A to 3A that the list shows.
        assertEquals("3", (driver.find("tvOrdersSummaryTotalCount") as TextView).text.toString())
    }

    @Test
    fun O3_filter_orders_by_status() {
        // A status no order has: the list shows its not-found row, not a blank page.
        openOrders().click("mi_view_settings").until(what = "the filter") { driver.findOrNull("Statuses") != null }.click("Statuses")
        // The status row takes the touch, not its check box, hence byTouch.
        pickStatus("Cancelled", "tvTwoLineCheckboxPrimary", byTouch = true) // the row takes the tap, not its check box
        // After a pick, the filter's submit button shows the match count, or "Not found" when no
        // order has the status.
        driver.back().until(what = "the filter's count") { (driver.findOrNull("btnOrderFilterSubmit") as? TextView)?.text?.toString() == "Not found" }
        driver.click("btnOrderFilterSubmit").until(what = "the not-found row") {
            (driver.findOrNull("tv_empty_header") as? TextView)?.text?.toString() == "Order not found description" && driver.findOrNull("tvOrderListNumber") == null
        }
        // The filter is cleared first so Cancelled does not combine with the Complete picked next.
        driver.click("mi_view_settings").until(what = "the filter") { driver.findOrNull("btnClearFilter") != null }.click("btnClearFilter").click("Statuses")
        pickStatus("Complete", "tvTwoLineCheckboxPrimary", byTouch = true)
        // Waits until the submit button's count text contains 1.
        driver.back().until(what = "the filter's count") { (driver.findOrNull("btnOrderFilterSubmit") as? TextView)?.text?.contains("1") == true }
        // A picked manager shows in the filter by name.
        driver.click("Managers").until(what = "the managers") { driver.findOrNull("boris") != null }.click("boris").back()
        // The picked manager's name must show on the filter screen alongside the submit button.
        driver.until(what = "the manager's name") { driver.findOrNull("boris") != null && driver.findOrNull("btnOrderFilterSubmit") != null }
        // Complete together with the picked manager leaves 2A and drops 1A.
        driver.click("btnOrderFilterSubmit").until(what = "the filtered list") { driver.findOrNull("2A") != null && driver.findOrNull("1A") == null }
        // settle() runs pending work first, so an empty header that would appear late above the
        // order is caught.
        assertTrue(driver.texts().toString(), driver.settle().findOrNull("tv_empty_header") == null) // no empty row above the order
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp") // the product list shows every product
    fun O6_create_an_order_on_the_picked_site() {
        // The site row's text is the site name with its currency sign; picking it opens the
        // new-order form.
        openOrders().click("mi_add_add").until(what = "the sites") { driver.findOrNull("Outlet, \$") != null }.click("Outlet, \$")
        newOrderForm().type("sil_order_customer_last_name", "Petrov").type("sil_order_customer_first_name", "Oleg")
            .type("sil_order_customer_phone", "+10000001009").click("sil_order_type")
        // "Legal entity" shows that the type list has loaded; "Individual" is the type picked.
        driver.until(what = "the order types") { driver.findOrNull("Legal entity") != null }.click("Individual")
        newOrderForm().click("btn_order_content_add")
        addProducts("Teapot", "Old mug")
        newOrderForm().click("mi_save_save")
        // Waits until the store holds an order with the typed last name; first below relies on
        // that.
        driver.until(what = "the order in the CRM") { driver.standIns.crm.store.list("orders").any { it["lastName"] == "Petrov" } }
        val created = driver.standIns.crm.store.list("orders").first { it["lastName"] == "Petrov" }
        // toString on each value keeps the check from depending on whether the store holds numbers
        // or strings.
        assertEquals(listOf("2", "1", "US"), listOf(created["siteId"], created["orderTypeId"], created["country"]).map { it?.toString() })
        // Offer ids must come in the order the products were added, Teapot then Old mug.
        assertEquals(listOf("3", "4"), (created["orderProducts"] as List<*>).map { (it as Map<*, *>)["offerId"].toString() })
        // The screen title uses the order's number when the store set one, else its id.
        driver.until(what = "the created order's number") { driver.findOrNull("Order ${created["number"] ?: created["id"]}") != null }
        driver.until(what = "the created order's print forms") { driver.findOrNull("mi_order_plates") != null }
        // settle(1000) lets the list redraw before checking that the site picker has closed.
        driver.back().until(what = "the orders") { driver.findOrNull("tvOrderListNumber") != null }.settle(1000)
        assertTrue(driver.texts().toString(), driver.findOrNull("Select site") == null)
        // The new order's row shows the day it was made.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        // The row's date uses the dd.MM.yyyy pattern. startsWith allows more text after the date
        // in the same view.
        driver.until(what = "the new order's date in the list") { driver.texts().any { it.startsWith(today) } }
    }

    @Test
    fun O6_a_new_order_without_the_crm_tells_its_error() {
        openOrders()
        // The CRM drops out of reach: asking for the sites fails, which the screen tells, and the list stays.
        driver.standIns.crm.shutdown()
        // The toast is looked for by its view id in the dumped view tree, since no text is fixed.
        driver.click("mi_add_add").until(what = "the error told") { "#tv_toast_message" in driver.tree() }
        // The list must still be there after the failed request, with the tree as the failure
        // message.
        assertTrue(driver.tree(), driver.findOrNull("tvOrderListNumber") != null)
    }

    /**
     * The last-name field marks the new order's form. The driver is returned so calls can chain.
     */
    private fun newOrderForm() = driver.until(what = "the new order's form") { driver.findOrNull("sil_order_customer_last_name") != null }

    /** Adds each of [products] from the product list (its row's Add), then goes back to the order through its product lines. */
    private fun addProducts(vararg products: String) {
        // Each product is added in turn, so rows found for earlier names stay valid while later
        // ones load.
        products.forEach { name ->
            driver.until(what = "the products to add") { driver.findOrNull(name) != null }
            var row = driver.find(name)
            // Climbs from the name's text view to the first ancestor whose subtree holds btnAdd,
            // which is the product's row. Reaching the root first throws a ClassCastException on
            // the cast.
            while (row.findViewById<View>(R.id.btnAdd) == null) row = row.parent as View
            // check fails when performClick returns false, which means the button had no click
            // listener.
            check(row.findViewById<View>(R.id.btnAdd)!!.performClick())
            // The count view showing on the same row marks the product as added.
            driver.until(what = "$name in the order") { row.findViewById<View>(R.id.productCountView)?.isShown == true }
        }
        // The first back leaves the picker for the order's product lines and waits for every name;
        // the second back returns to the order form.
        driver.back().until(what = "the order's products") { products.all { driver.findOrNull(it) != null } }
        driver.back()
    }

    @Test
    fun O4_change_a_status_from_the_long_tap_menu() {
        openOrders()
        // The card holding the long click is two levels above the number's text view.
        check((driver.scrollTo("1A").find("1A").parent.parent as View).performLongClick())
        driver.until(what = "the long-tap menu") { driver.findOrNull("Long pick change status title") != null }.click("Long pick change status title")
        pickStatus("Complete", "tv_two_line_radio_primary")
        commentStatus("Paid in cash")
        // Status id 3 is the one the Complete row maps to in the store; toString hides whether it
        // is held as a number or a string.
        driver.until(what = "the new status in the CRM") { crmOrder(1)["statusId"]?.toString() == "3" }
        assertEquals("Paid in cash", crmOrder(1)["statusComment"])
    }

    @Test
    fun O4_the_long_tap_menu_shows_one_chat_banner() {
        // Chats off, the user may send no template: 1A (a phone, no chat) gets the chat banner once.
        AppDriver.remoteConfig("isChatsMarketingBannerEnabled" to "true")
        // With mgSettings null the store reports no chat settings, the chats-off side of this
        // case.
        driver.standIns.crm.mgSettings = null
        val admin = driver.standIns.crm.store.find("users", 1)!!
        // Removes "MG" from the first user's granted actions so the user may send no template.
        driver.standIns.crm.store.update("users", 1, mapOf("grantedActions" to (admin["grantedActions"] as List<*>).minus("MG")))
        openOrders()
        check((driver.scrollTo("1A").find("1A").parent.parent as View).performLongClick())
        driver.until(what = "the long-tap menu") { driver.findOrNull("Long pick change status title") != null }
        // Counts exact title texts, so a second banner in the menu fails the test.
        assertEquals(1, driver.texts().count { it == "Long pick open chat title" })
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp") // the list shows every order: 2A stands below 1A's place once 1A is gone
    fun O4_delete_an_order_as_administrator() {
        openOrders()
        check((driver.scrollTo("1A").find("1A").parent.parent as View).performLongClick())
        driver.until(what = "the long-tap menu") { driver.findOrNull("Long pick delete task title") != null }.click("Long pick delete task title")
        driver.until(what = "the confirmation") { driver.findOrNull("Alert dialog confirm delete order") != null }.click("Alert dialog confirm delete order")
        // Waits until 1A is gone while 2A is still listed, so an emptied or unloaded list does not
        // pass.
        driver.until(what = "the list without the order") { driver.findOrNull("1A") == null && driver.findOrNull("2A") != null }
        // The store no longer finds order 1.
        assertTrue(driver.standIns.crm.store.find("orders", 1) == null)
    }

    @Test
    fun O5_open_an_order() {
        openOrders()
        openFirstOrder()
        val texts = driver.texts()
        // The texts are order 1A's customer, email, product, comment, manager, shop, status and
        // delivery.
        assertTrue(texts.toString(), texts.containsAll(listOf("Kuznetsov", "Ivan", "ivan@mail.test", "Green tea 100 g", "Call before delivery", "anna", "Main shop", "New", "Courier")))
    }

    @Test
    fun O7_edit_an_order_and_save_it() {
        openOrders()
        openFirstOrder()
        // Typing into the manager comment marks the order changed, and the save action appears.
        driver.type("sil_order_manager_comment", "Leave at the door")
        driver.until(what = "the save action") { driver.findOrNull("mi_save_save") != null }.click("mi_save_save")
        driver.until(what = "the comment in the CRM") { crmOrder(1)["managerComment"] == "Leave at the door" }
        // The number in the order's header opens its history (the app bar's title above says "Order 1A" too and takes no tap).
        driver.click("order_number").until(what = "the change in the order's history") { driver.findOrNull("Manager comment") != null && driver.findOrNull("Leave at the door") != null }
    }

    @Test
    fun O7_pick_a_dictionary_custom_field_of_an_order() {
        // A dictionary custom field on orders, editable on mobile and shown in the main data, with
        // two elements whose codes are am and pm.
        val crm = driver.standIns.crm.store
        crm.create("customFields", mapOf("code" to "slot", "name" to "Slot", "entity" to "ORDER", "type" to "TYPE_DICTIONARY",
            "viewModeMobile" to "VIEW_MODE_EDITABLE", "displayArea" to "MAIN_DATA", "active" to true, "required" to false, "ordering" to 3,
            "dictionaryElements" to listOf(mapOf("code" to "am", "name" to "Morning"), mapOf("code" to "pm", "name" to "Evening"))))
        // Sets order 1's field to am so its element name, Morning, shows on the order.
        crm.update("orders", 1, mapOf("customFields" to listOf(mapOf("code" to "slot", "value" to "am"))))
        openOrders()
        openFirstOrder()
        // Tapping the shown value opens the dictionary; Evening is the pm element.
        driver.click("Morning").until(what = "the dictionary") { driver.findOrNull("Evening") != null }.click("Evening")
        driver.until(what = "the order's save") { driver.findOrNull("Order 1A") != null && driver.findOrNull("mi_save_save") != null }.click("mi_save_save")
        // The stored field is a list of maps, so the check searches its string form for the pm
        // code.
        driver.until(what = "the value in the CRM") { crmOrder(1)["customFields"].toString().contains("pm") }
    }

    @Test
    fun O7_clear_a_dictionary_custom_field_and_pick_it_again() {
        val crm = driver.standIns.crm.store
        crm.create("customFields", mapOf("code" to "slot", "name" to "Slot", "entity" to "ORDER", "type" to "TYPE_DICTIONARY",
            "viewModeMobile" to "VIEW_MODE_EDITABLE", "displayArea" to "MAIN_DATA", "active" to true, "required" to false, "ordering" to 3,
            "dictionaryElements" to listOf(mapOf("code" to "am", "name" to "Morning"), mapOf("code" to "pm", "name" to "Evening"))))
        crm.update("orders", 1, mapOf("customFields" to listOf(mapOf("code" to "slot", "value" to "am"))))
        openOrders()
        openFirstOrder()
        var field = driver.find("Morning")
        // Climbs to the TextInputLayout that owns the value, whose end icon is the clear action.
        while (field !is TextInputLayout) field = field.parent as View
        // text_input_end_icon is the Material text field's end-icon id.
        check(field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick())
        // settle() first so the cleared text has been applied before waiting for Morning to
        // disappear.
        driver.settle().until(what = "the field cleared") { driver.findOrNull("Morning") == null }
        // Tapping the now empty layout opens the dictionary again.
        check(field.performClick())
        driver.until(what = "the dictionary") { driver.findOrNull("Evening") != null }.click("Evening")
        driver.until(what = "the order's save") { driver.findOrNull("Order 1A") != null && driver.findOrNull("mi_save_save") != null }.click("mi_save_save")
        driver.until(what = "the value in the CRM") { crmOrder(1)["customFields"].toString().contains("pm") }
    }

    @Test
    fun O8_change_the_status_in_the_order_with_a_comment() {
        openOrders()
        openFirstOrder()
        // Tapping the status label opens the status groups that pickStatus walks.
        driver.click("tv_order_label_order_status")
        pickStatus("Complete", "tv_two_line_radio_primary")
        commentStatus("Paid in cash")
        // The header's status row shows the status and comment picked on the order, before it is saved.
        driver.until(what = "the new status in the header") { driver.findOrNull("Complete") != null && driver.findOrNull("«Paid in cash»") != null }
        driver.until(what = "the save action") { driver.findOrNull("mi_save_save") != null }.click("mi_save_save")
        // The new status reaches the store only after save; the header check above ran before it.
        driver.until(what = "the new status in the CRM") { crmOrder(1)["statusId"]?.toString() == "3" }
        assertEquals("Paid in cash", crmOrder(1)["statusComment"])
        // The order's history holds the change, from New.
        driver.click("order_number").until(what = "the status change in the history") { driver.findOrNull("Order history") != null && driver.findOrNull("New") != null }
    }

    @Test
    fun O9_change_a_products_quantity() {
        openOrders()
        openFirstOrder()
        // Tapping the product line opens the product's editor.
        driver.click("Green tea 100 g").until(what = "the product") { driver.findOrNull("silProductQuantity") != null }
        // This save closes the product editor; the order's own save below sends the change.
        driver.type("silProductQuantity", "3").click("mi_save_save")
        driver.until(what = "the order's save") { driver.findOrNull("Order 1A") != null && driver.findOrNull("mi_save_save") != null }.click("mi_save_save")
        // The quantity is compared as a Double since the store may hold any Number type.
        driver.until(what = "the quantity in the CRM") { (crmOrder(1)["orderProducts"] as List<*>).map { it as Map<*, *> }.any { it["offerId"].toString() == "1" && (it["quantity"] as Number).toDouble() == 3.0 } }
    }

    @Test
    fun O9_change_a_products_quantity_with_its_rows_plus() {
        openOrders()
        openFirstOrder()
        // The order's products list lies under the product picker that Add opens.
        driver.click("btn_order_content_add").settle(2000).back().until(what = "the order's products") { driver.findOrNull("rv_order_products") != null }
        // Climbs from the Teapot text to the row that holds the plus button.
        var row = driver.find("Teapot")
        while (row.findViewById<View>(R.id.btn_count_increase) == null) row = row.parent as View
        check(row.findViewById<View>(R.id.btn_count_increase)!!.performClick())
        // One tap on plus takes the row to "2 pcs".
        driver.until(what = "the row's new quantity") { driver.findOrNull("2 pcs") != null }
        // The order shows the new quantity and total ($10 + 2 x $35 + $5), and Save sends it.
        driver.back().until(what = "the order with the new quantity") { driver.findOrNull("Order 1A") != null && driver.texts().any { it.endsWith("2 pcs") } && (driver.findOrNull("order_summ") as TextView?)?.text?.toString() == "\$85" }
        // The order's save sends the new quantity.
        driver.until(what = "the order's save") { driver.findOrNull("mi_save_save") != null }.click("mi_save_save")
        // Teapot's line is offer 3 and must now hold quantity 2.
        driver.until(what = "the quantity in the CRM") { (crmOrder(1)["orderProducts"] as List<*>).map { it as Map<*, *> }.any { it["offerId"].toString() == "3" && (it["quantity"] as Number).toDouble() == 2.0 } }
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp") // the product list shows every product
    fun O9_add_a_product_to_an_order() {
        openOrders()
        openFirstOrder()
        driver.click("btn_order_content_add")
        // The products list is open after Add, so only the product's row Add is needed.
        addProducts("Old mug")
        // Before Save the order's total and its header hold the new line ($10 + $35 + $4 + $5).
        driver.until(what = "the order with the new line in its total") { driver.findOrNull("Old mug") != null && listOf("tv_order_content_total", "order_summ").all { (driver.findOrNull(it) as TextView?)?.text?.toString() == "\$54" } }.click("mi_save_save")
        // The new line is the one with offer id 4.
        driver.until(what = "the new line in the CRM") { (crmOrder(1)["orderProducts"] as List<*>).any { (it as Map<*, *>)["offerId"].toString() == "4" } }
        // The list shows the new total, delivery included ($10 + $35 + $4 + $5), and the order opened again holds the line.
        driver.back().until(what = "the orders") { driver.findOrNull("tvOrderListNumber") != null && driver.findOrNull("\$54") != null }
        // Opening the order again loads it afresh and shows the saved line.
        openFirstOrder()
        driver.until(what = "the saved line") { driver.findOrNull("Old mug") != null }
    }

    @Test
    fun O9_give_a_product_a_discount() {
        openOrders()
        openFirstOrder()
        // The product editor is ready once its sale price field shows.
        driver.click("Green tea 100 g").until(what = "the product") { driver.findOrNull("silSalePrice") != null }
        driver.click("silSalePrice").until(what = "the sale price") { driver.findOrNull("silDiscountAbsolut") != null }
        // settle(1000) lets the typed discount apply before saving the price dialog.
        driver.type("silDiscountAbsolut", "2").settle(1000).click("mi_save_save")
        // "$8 $10" is the discounted price next to the old one: $10 less the $2 discount. The
        // second save closes the product editor.
        driver.until(what = "the discounted price") { driver.findOrNull("\$8 \$10") != null }.click("mi_save_save")
        driver.until(what = "the order's save") { driver.findOrNull("Order 1A") != null && driver.findOrNull("mi_save_save") != null }.click("mi_save_save")
        // The discount reaches the store as discountManualAmount.amount, compared as a Double
        // after toString.
        driver.until(what = "the discount in the CRM") { (crmOrder(1)["orderProducts"] as List<*>).map { it as Map<*, *> }.any { it["offerId"].toString() == "1" && (it["discountManualAmount"] as? Map<*, *>)?.get("amount")?.toString()?.toDouble() == 2.0 } }
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chat's rows precompute their text
    fun O16_open_an_order_from_the_chats_order_list() {
        // The chats tab opens to a list where the customer's chat row is found by its title text.
        driver.start().signIn().click("menu_tab_chats").until(what = "the chats") { driver.findOrNull("Ivan Kuznetsov") != null }
        var row: View = driver.find("Ivan Kuznetsov")
        // Climbs from the title to the first clickable ancestor, the chat row.
        while (!row.isClickable) row = row.parent as View
        check(row.performClick())
        // Waits until the order menu item is enabled, not just present, before tapping it.
        driver.until(what = "the chat's order entry") { driver.findOrNull("mi_dialog_order")?.isEnabled == true }.click("mi_dialog_order")
        // The chat's order list shows that customer's orders, 1A and 2A.
        driver.until(what = "the customer's orders") { driver.findOrNull("1A") != null && driver.findOrNull("2A") != null }
        // 3A belongs to another customer and must not show.
        assertTrue(driver.texts().toString(), driver.findOrNull("3A") == null)
        driver.click("1A").until(what = "the picked order") { driver.findOrNull("Order 1A") != null }
    }

    @Test
    fun O11_mark_a_payment_paid() {
        openOrders()
        openFirstOrder()
        // The payment's row text is its type and amount; tapping it opens the payment editor.
        driver.click("Bank card · \$45").until(what = "the payment") { driver.findOrNull("silPaymentStatus") != null }
        driver.click("silPaymentStatus").until(what = "the payment statuses") { driver.findOrNull("Paid") != null }.click("Paid")
        // Back leaves the payment editor once Paid shows as picked.
        driver.until(what = "the picked status") { driver.findOrNull("Paid") != null && driver.findOrNull("silPaymentStatus") != null }.back()
        driver.until(what = "the order's save") { driver.findOrNull("Order 1A") != null && driver.findOrNull("mi_save_save") != null }.click("mi_save_save")
        // Status id 2 is the one the Paid pick must store.
        driver.until(what = "the payment's status in the CRM") { (crmOrder(1)["payments"] as List<*>).any { (it as Map<*, *>)["statusId"]?.toString() == "2" } }
    }

    @Test
    fun O11_issue_a_payment_link_and_show_its_qr_code() {
        // Both flags turn on the QR feature for this test; tearDown resets them.
        AppDriver.remoteConfig("isPaymentInvoiceQrAvailable" to "true", "isPaymentInvoiceQrTariffCompatible" to "true")
        val configuration = mapOf("__typename" to "IntegrationPaymentConfiguration", "actions" to listOf(mapOf("code" to "CREATE")))
        // Gives payment type 2 an integration module with a CREATE action, so the payment editor
        // offers to issue a link.
        driver.standIns.crm.store.update("paymentTypes", 2, mapOf("integrationModule" to mapOf("code" to "pay", "name" to "Pay", "integrationConfigurations" to listOf(configuration))))
        openOrders()
        openFirstOrder()
        driver.click("Bank card · \$45").until(what = "the link button") { driver.findOrNull("btnGenPaymentLink") != null }.click("btnGenPaymentLink")
        // The link text comes back from the CRM; the QR button on the same screen opens the sheet.
        driver.until(what = "the payment link") { driver.findOrNull("https://pay.crm.localhost/invoice/1-1-1") != null }.click("btnShowQrCode")
        // The QR fragment's view showing is the pass condition.
        driver.until(what = "the QR code") { driver.fragment<QrCodeFragment>()?.view?.isShown == true }
    }

    @Test
    fun O11_an_invoice_without_a_link_shows_an_empty_qr_sheet() {
        AppDriver.remoteConfig("isPaymentInvoiceQrAvailable" to "true", "isPaymentInvoiceQrTariffCompatible" to "true")
        val invoice = mapOf("id" to "1-1-1", "status" to "PENDING", "amount" to mapOf("amount" to 45, "currency" to "USD"),
            "createdAt" to "2026-01-01T10:00:00", "link" to "", "cancellable" to true, "refundable" to false)
        val configuration = mapOf("__typename" to "IntegrationPaymentConfiguration", "actions" to listOf(mapOf("code" to "CREATE")))
        driver.standIns.crm.store.update("paymentTypes", 2, mapOf("integrationModule" to mapOf("code" to "pay", "name" to "Pay", "integrationConfigurations" to listOf(configuration))))
        // Replaces order 1's payments with one payment of type 2 that already carries the invoice
        // above, so the QR button shows without issuing a link.
        driver.standIns.crm.store.update("orders", 1, mapOf("payments" to listOf(mapOf("id" to 1, "amount" to mapOf("amount" to 45, "currency" to "USD"),
            "typeId" to 2, "statusId" to 1, "invoices" to listOf(invoice)))))
        openOrders()
        openFirstOrder()
        // Waits for the button to be shown, not just present in the tree.
        driver.click("Bank card · \$45").until(what = "the QR button") { driver.findOrNull("btnShowQrCode")?.isShown == true }.click("btnShowQrCode")
        driver.until(what = "the QR sheet") { driver.fragment<QrCodeFragment>()?.view?.isShown == true }
    }

    @Test
    fun O12_change_the_delivery_type() {
        openOrders()
        openFirstOrder()
        driver.click("sil_order_delivery_type").until(what = "the delivery types") { driver.findOrNull("Pickup") != null }.click("Pickup")
        driver.until(what = "the order's save") { driver.findOrNull("Order 1A") != null && driver.findOrNull("mi_save_save") != null }.click("mi_save_save")
        // The Pickup row is stored with the delivery-type code self-delivery.
        driver.until(what = "the delivery type in the CRM") { (crmOrder(1)["deliveryType"] as? Map<*, *>)?.get("code") == "self-delivery" }
    }

    @Test
    fun O12_declare_a_products_value_at_its_price() {
        // A delivery service's order with no declared values yet: the editor offers the product's price, saved as it is.
        driver.standIns.crm.store.update("orders", 1, mapOf("integrationDeliveryData" to mapOf("editable" to true, "itemsDeclaredValue" to emptyList<Any>())))
        // integrationDeliveryData above makes the order's delivery editable with an empty list of
        // declared values.
        openOrders()
        openFirstOrder()
        // Tapping the delivery cost opens the declared values; the product row opens its editor.
        driver.click("\$45").until(what = "the declared values") { driver.findOrNull("tvDeclaredValue") != null }.click("Green tea 100 g")
        driver.until(what = "the declared value editor") { driver.findOrNull("btnSave") != null }.click("btnSave")
        // The product text's parent row holds tvDeclaredValue, which must show the product's $10
        // price after saving unchanged.
        driver.until(what = "the price in the product's row") { (driver.find("Green tea 100 g").parent as View).findViewById<TextView>(R.id.tvDeclaredValue)?.text.toString() == "\$10" }
    }

    @Test
    fun O13_add_edit_and_delete_a_products_marking_code() {
        // The lambda rereads the store on every call, so each wait sees the current codes as
        // product-line id to code pairs.
        val codes = { driver.standIns.crm.store.list("markingCodes").map { it["orderProductId"] to it["code"] } }
        openOrders()
        openFirstOrder()
        driver.click("Green tea 100 g").until(what = "the product") { driver.findOrNull("bttnMarkingCodes") != null }
        // "Not specified" is the row shown while the product has no code.
        editMarkingCode("Not specified").type("et_marking_code", "0104600").click("btn_save_marking_code")
        driver.until(what = "the added code") { driver.findOrNull("0104600") != null && codes() == listOf("1" to "0104600") }
        // The product screen keeps what the list saved: the list opens again with it.
        driver.back().until(what = "the product") { driver.findOrNull("bttnMarkingCodes") != null }
        // Editing replaces the code in place; the store still holds one entry.
        editMarkingCode("0104600").type("et_marking_code", "0104601").click("btn_save_marking_code")
        driver.until(what = "the edited code") { driver.findOrNull("0104601") != null && codes() == listOf("1" to "0104601") }
        // fromList is true because the codes list is still open after the edit, so
        // bttnMarkingCodes is not tapped again.
        editMarkingCode("0104601", fromList = true).click("btn_delete_marking_code")
        // Deleting brings back the Not specified row and empties the store's codes.
        driver.until(what = "the deleted code") { driver.findOrNull("Not specified") != null && codes().isEmpty() }
    }

    /** Opens the product's marking codes (unless [fromList]) and the row showing [row]. */
    private fun editMarkingCode(row: String, fromList: Boolean = false): AppDriver {
        // From the product screen the codes list must be opened first.
        if (!fromList) driver.click("bttnMarkingCodes")
        driver.until(what = "the marking codes") { driver.findOrNull(row) != null }.click(row)
        // Returns the driver once the code editor's field shows, so the caller types and saves.
        return driver.until(what = "the marking code") { driver.findOrNull("et_marking_code") != null }
    }

    @Test
    fun O14_read_an_orders_history() {
        val crm = driver.standIns.crm.store
        // A manager change to order 1's manager comment, whose new value the history screen must
        // list.
        crm.create("orderHistory", mapOf("orderId" to 1, "createdAt" to "2024-05-01T11:00:00+00:00", "sourceType" to "MANAGER",
            "manager" to crm.find("users", 1), "fieldName" to "manager_comment", "oldValue" to null, "newValue" to "Packed at noon"))
        openOrders()
        openFirstOrder()
        driver.click("order_number").until(what = "the order's history") { driver.findOrNull("Packed at noon") != null }
    }

    @Test
    fun O10_apply_a_personal_discount_privilege_to_an_order() {
        openOrders()
        openFirstOrder()
        // The privilege menu lists the order's privileges, Personal discount among them.
        driver.click("mi_order_privilege_type").until(what = "the order's privileges") { driver.findOrNull("Personal discount") != null }
        // Picking it changes the order's total before save; $47.75 is the total expected
        // afterwards.
        driver.click("Personal discount").until(what = "the discounted total") { driver.findOrNull("\$47.75") != null }
        // Save stores the privilege as PERSONAL_DISCOUNT.
        driver.click("mi_save_save").until(what = "the privilege in the CRM") { crmOrder(1)["privilegeType"] == "PERSONAL_DISCOUNT" }
    }

    @Test
    fun O15_open_an_orders_print_form() {
        openOrders()
        openFirstOrder()
        // "Order total" marks the loaded list of forms; "Order number" is the form opened.
        driver.click("mi_order_plates").until(what = "the print forms") { driver.findOrNull("Order total") != null }.click("Order number")
        // driver.outside holds the intents sent out of the app; an ACTION_VIEW one carries the
        // form.
        driver.until(what = "the form handed to a viewer") { driver.outside.any { it.action == Intent.ACTION_VIEW } }
        val uri = driver.outside.last { it.action == Intent.ACTION_VIEW }.data!!
        // Reads the form back through the content resolver from the handed-over URI.
        val text = RuntimeEnvironment.getApplication().contentResolver.openInputStream(uri)!!.use { it.reader().readText() }
        // The form text must carry the order number and the order title, each line ended by a
        // newline.
        assertEquals("Order number: 1A\nOrder 1A\n", text)
    }

    @Test
    fun O17_open_the_sms_of_an_order_from_its_counter() {
        openOrders()
        openFirstOrder()
        // The SMS block's counter shows 1 for the order's one message.
        driver.until(what = "the SMS counter") { (driver.findOrNull("ddbvSms") as? DropDownBlockView)?.counter == "1" }
        driver.click("ddbvSms").until(what = "the order's SMS") { driver.findOrNull("Your order 1A is accepted") != null }
    }

    @Test
    fun DR1_build_a_route_through_todays_deliveries() {
        AppDriver.remoteConfig("isDeliveryNavigatorAvailable" to "true", "isDeliveryNavigatorTariffCompatible" to "true")
        // Only order 1 gets today as its delivery date, so only it belongs to today's route.
        driver.standIns.crm.store.update("orders", 1, mapOf("deliveryDate" to LocalDate.now().toString()))
        driver.start().signIn().click("menu_tab_more").until(what = "the route row") { driver.findOrNull("Delivery route icon title") != null }.click("Delivery route icon title")
        // A news screen comes first and must be dismissed before the deliveries show.
        driver.until(what = "the route's news") { driver.findOrNull("btnNewsExit") != null }.click("btnNewsExit").until(what = "today's deliveries") { driver.findOrNull("1A") != null }
        // 2A has no delivery today and stays off the route.
        assertTrue(driver.texts().toString(), driver.findOrNull("2A") == null)
        driver.click("btnBuildRoute")
        // Building the route sends an intent out of the app; its data is the route URL.
        val route = driver.outside.last().data.toString()
        // Checks the URL prefix and that the route carries the expected place name.
        assertTrue(route, route.startsWith("https://yandex.ru/maps/") && "Springfield" in route)
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun DR2_choose_the_couriers_and_managers_of_the_route() {
        AppDriver.remoteConfig("isDeliveryNavigatorAvailable" to "true", "isDeliveryNavigatorTariffCompatible" to "true")
        val crm = driver.standIns.crm.store
        // Orders 1 and 2 both deliver today, each with the courier of the same id.
        listOf(1, 2).forEach { crm.update("orders", it, mapOf("deliveryDate" to LocalDate.now().toString(), "courier" to crm.find("couriers", it))) }
        driver.start().signIn().click("menu_tab_more").until(what = "the route row") { driver.findOrNull("Delivery route icon title") != null }.click("Delivery route icon title")
        driver.until(what = "the route's news") { driver.findOrNull("btnNewsExit") != null }.click("btnNewsExit").until(what = "today's deliveries") { driver.findOrNull("1A") != null && driver.findOrNull("2A") != null }
        // Picking a courier and going back filters the route to that courier's orders.
        driver.click("silCourierOrManager").until(what = "the couriers") { driver.findOrNull("Quick Ada") != null }.click("Quick Ada").back()
        // Only 2A remains for the picked courier.
        driver.until(what = "the courier's orders") { driver.findOrNull("2A") != null && driver.findOrNull("1A") == null }
        driver.click("silCourierOrManager")
        // The Manager tab is the parent of its label text; the label alone takes no click.
        check((driver.find("Manager").parent as View).performClick()) // the tab
        driver.until(what = "the managers") { driver.findOrNull("anna") != null }
        // The picked manager's route keeps 1A and drops 2A.
        driver.click("anna").back().until(what = "the manager's orders") { driver.findOrNull("1A") != null && driver.findOrNull("2A") == null }
    }

    @Test
    fun DR2_the_couriers_screen_keeps_its_state_when_the_app_goes_to_the_background() {
        AppDriver.remoteConfig("isDeliveryNavigatorAvailable" to "true", "isDeliveryNavigatorTariffCompatible" to "true")
        driver.standIns.crm.store.update("orders", 1, mapOf("deliveryDate" to LocalDate.now().toString()))
        driver.start().signIn().click("menu_tab_more").until(what = "the route row") { driver.findOrNull("Delivery route icon title") != null }.click("Delivery route icon title")
        driver.until(what = "the route's news") { driver.findOrNull("btnNewsExit") != null }.click("btnNewsExit").until(what = "today's deliveries") { driver.findOrNull("1A") != null }
        driver.click("silCourierOrManager").until(what = "the couriers") { driver.findOrNull("Quick Ada") != null }.click("Quick Ada").back()
        driver.click("silCourierOrManager").until(what = "the couriers") { driver.findOrNull("Quick Ada") != null }
        // The system writes the saved state into a parcel when the app goes to the background
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(driver.activity, it) }
        // Writing the bundle to a parcel throws if any saved value cannot be parcelled; that throw
        // is the only way this test fails.
        Parcel.obtain().apply { writeBundle(state) }.recycle()
    }

    /** Taps the row of the first order, 1A (its card holds the click; the list shows the newest first), and waits for the order's screen. */
    private fun openFirstOrder() {
        // The card two levels above the number's text holds the click.
        check((driver.scrollTo("1A").find("1A").parent.parent as View).performClick())
        // The product name must also show, so the order's content has loaded; settle(1000) lets
        // the screen finish before typing or tapping.
        driver.until(what = "the order's details") { driver.findOrNull("Order 1A") != null && "Green tea 100 g" in driver.texts() }.settle(1000)
    }

    /** Opens the status group [group] as a user taps it, then taps its status (row text [rowId]; [byTouch]: a touch there). */
    private fun pickStatus(group: String, rowId: String, byTouch: Boolean = false) {
        // Waits for both the expandable list and the group's row before using them.
        driver.until(what = "the statuses") { driver.findOrNull("extra_list") != null && driver.findOrNull(group) != null }
        val list = driver.find("extra_list") as ExpandableListView
        val row = driver.find(group).parent as View
        // performItemClick on the group row's own position expands the group the way a tap does.
        list.performItemClick(row, list.getPositionForView(row), 0)
        driver.until(what = "the group's statuses") { driver.findOrNull(rowId) != null }
        // tap returns whether the view took the touch; check fails with the row id when it did
        // not. settle after the tap lets the pick apply.
        if (byTouch) check(driver.settle().tap(driver.find(rowId)).also { driver.settle() }) { "$rowId took no touch" }
        else driver.settle().click(rowId)
    }

    private fun commentStatus(comment: String) {
        // The comment dialog opens after the status pick; its submit button marks it ready.
        driver.until(what = "the comment dialog") { driver.findOrNull("btnStatusCommentSubmit") != null }
        // Submitting the dialog completes the status change begun by pickStatus.
        driver.type("silStatusComment", comment).click("btnStatusCommentSubmit")
    }
}
