package com.telravia.mobile.presentation.main.pick

import android.view.View
import android.widget.TextView
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The shared pickers, reached from the product catalog (More > Products and services) as a user does. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w480dp-h1600dp")
class PickersJobsTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own driver.
     */
    private val driver = AppDriver()
    /**
     * Lets list checks keep only these product names from driver.texts(), so other on-screen text
     * does not affect ordered comparisons.
     */
    private val products = setOf("Green tea", "Teapot", "Old mug")

    @After
    fun tearDown() {
        AppDriver.remoteConfig()
        driver.shutdown()
    }

    private fun openProducts() {
        // Waits for the row's text because the More tab's content appears only after the click has
        // been handled.
        driver.start().signIn().click("menu_tab_more").until(what = "the products row") { driver.findOrNull("Products and services") != null }
        clickRow("Products and services")
        driver.until(what = "the products") { "Green tea" in driver.texts() }
    }

    /** Clicks the list row that shows [text] (the nearest clickable view holding it). */
    private fun clickRow(text: String) {
        var view: View = driver.find(text)
        // Climbs from the text view to its nearest clickable ancestor, or stays on the view if it
        // is clickable itself; some view up the chain must be clickable, or the cast fails at the
        // root.
        while (!view.isClickable) view = view.parent as View
        // check throws if performClick returns false, which happens when the view has no click
        // listener.
        check(view.performClick())
        // Settles after the click so the next find sees the screen the click led to.
        driver.settle()
    }

    /** The product catalog's filter, where the legacy and range pickers are used. */
    private fun openProductFilter() {
        openProducts()
        // The presence of silPriceType is taken as the sign that the filter screen is open.
        driver.click("mi_filter_filter").until(what = "the filter") { driver.findOrNull("silPriceType") != null }
    }

    @Test
    fun G1_pick_a_reference_value() {
        openProductFilter()
        driver.click("silPriceType").until(what = "the price types") { "Wholesale" in driver.texts() }
        clickRow("Wholesale")
        // Requires both the field and the chosen value, so the check passes only once the picker
        // has closed back onto the filter.
        driver.until(what = "the filter with the price type") { driver.findOrNull("silPriceType") != null && "Wholesale" in driver.texts() }
    }

    @Test
    fun G4_pick_a_money_range() {
        openProductFilter()
        driver.click("silCost").until(what = "the range dialog") { driver.findOrNull("btnPickRangeSubmit") != null }
        // With From 5 and To 20, only Green tea among the three products is expected to remain
        // after the filter is submitted.
        driver.type("silNumberFrom", "5").type("silNumberTo", "20").click("btnPickRangeSubmit")
        driver.until(what = "the range dialog closed") { driver.findOrNull("btnPickRangeSubmit") == null }
        driver.click("btnProductFilterSubmit")
        // filter keeps screen order, so comparing to a list checks both which products remain and
        // that nothing else from the set is shown.
        driver.until(what = "the products priced in the range") { driver.texts().filter { it in products } == listOf("Green tea") }
    }

    @Test
    fun G8_save_a_filter_template() {
        openProductFilter()
        // Ticking the stock checkbox is what makes the save-template button appear.
        driver.click("cbFilterStock").until(what = "the save-template button") { driver.findOrNull("btnFilterSave") != null }
        driver.click("btnFilterSave").until(what = "the template dialog") { driver.findOrNull("silTemplateName") != null }
        driver.type("silTemplateName", "In stock").click("btnSubmit")
        driver.until(what = "the template chip") { driver.findOrNull("silTemplateName") == null && "In stock" in driver.texts() }
    }

    @Test
    fun G5_sort_a_list() {
        openProducts()
        driver.click("bttn_sorting").until(what = "the sorting dialog") { driver.findOrNull("bttn_sorting_ascending") != null }
        driver.click("bttn_sorting_ascending").click("btnSubmit")
        // Ascending by name gives Green tea, Old mug, Teapot, since G, O and T sort in that order.
        driver.until(what = "the list sorted ascending") { driver.texts().filter { it in products } == listOf("Green tea", "Old mug", "Teapot") }
        // The sorting button's label shows the field name followed by an up arrow for ascending
        // order.
        assertEquals("Name \u2191", (driver.find("bttn_sorting") as TextView).text.toString())
    }

    /** The orders filter, opened from the Orders tab's view settings. */
    private fun openOrderFilter() {
        driver.start().signIn().click("menu_tab_orders").until(what = "the orders") { driver.findOrNull("tvOrderListNumber") != null }
        // The email must be absent from the start, so G6's later check proves that the new row
        // field made it appear.
        assertFalse("ivan@mail.test" in driver.texts())
        driver.click("mi_view_settings").until(what = "the orders filter") { driver.findOrNull("bttnToPreviewSettings") != null }
    }

    @Test
    fun G7_choose_the_filter_fields_shown() {
        openOrderFilter()
        // Absent before, so the later find proves that the field was added to the filter.
        assertFalse("Order types" in driver.texts())
        driver.click("btnFilterSettings").until(what = "the filter fields") { "Order types" in driver.texts() }
        clickRow("Order types")
        driver.click("btn_save_fields").until(what = "the filter with the new field") { driver.findOrNull("btnOrderFilterSubmit") != null && driver.findOrNull("Order types") != null }
    }

    @Test
    fun G6_choose_the_fields_list_rows_show() {
        openOrderFilter()
        driver.click("bttnToPreviewSettings").until(what = "the row fields") { "Email" in driver.texts() }
        clickRow("Email")
        driver.click("btn_save_fields").until(what = "back on the filter") { driver.findOrNull("btnOrderFilterSubmit") != null }
        driver.click("btnOrderFilterSubmit").until(what = "the rows with the customer's email") { "ivan@mail.test" in driver.texts() }
    }

    /**
     * Reads the task list adapter's snapshot instead of screen texts, keeping only TaskItem
     * entries and mapping each to its content text.
     */
    private fun listedTasks() = driver.fragment<com.telravia.mobile.presentation.main.tasks.TasksListFragment>().listAdapter.snapshot().items
        .filterIsInstance<com.telravia.mobile.presentation.main.chats.items.TaskItem>().map { it.content.text }

    @Test
    fun G3_pick_users_on_the_performers_tabs() {
        // Three tasks are expected before filtering; the performer filter narrows them to two.
        driver.start().signIn().click("menu_tab_tasks").until(what = "the tasks") { listedTasks().size == 3 }
        driver.click("mi_view_settings").until(what = "the task filter") { driver.findOrNull("silTaskFilterPerformers") != null }
        driver.click("silTaskFilterPerformers").until(what = "the users tab") { "boris" in driver.texts() }
        clickRow("boris")
        // Switching to the groups tab must keep the user already picked on the users tab.
        clickRow("User pager title groups")
        driver.until(what = "the groups tab") { "Warehouse" in driver.texts() }
        // Going back closes the picker; the filter must then show boris as the performer.
        driver.back().until(what = "the filter with the performer") { driver.findOrNull("btnTaskFilterSubmit") != null && "boris" in driver.texts() }
        // Exact list, so both the tasks kept and their order are checked.
        driver.click("btnTaskFilterSubmit").until(what = "boris's tasks") { listedTasks() == listOf("Send the invoice", "Offer the loyalty card") }
    }

    @Test
    fun G9_act_on_a_list_item_from_its_long_press_sheet() {
        driver.start().signIn().click("menu_tab_more").click("mi_notifications_bell")
            .until(what = "the notifications") { "New order 1A" in driver.texts() }
        // The notification's text takes the long press (its links make it take touches of its own).
        driver.longClick("New order 1A").until(what = "the action sheet") { driver.findOrNull("llLongPickActions") != null }
        // The sheet must offer both of the notification's actions before one is used.
        assertTrue(driver.texts().containsAll(listOf("Notifications mark read", "Notifications go to order")))
        driver.click("Notifications mark read")
        // The safe call keeps the wait going while notification 1 is missing, and only a stored
        // read flag of true ends it.
        driver.until(what = "the notification read in the CRM") { driver.standIns.crm.store.find("notifications", 1)?.get("read") == true }
    }

    @Test
    fun G9_the_long_press_sheet_is_headed_by_its_item() {
        driver.start().signIn().click("menu_tab_customers").until(what = "the customers") { driver.findOrNull("tlCustomerPager") != null }
        (driver.find("tlCustomerPager") as com.google.android.material.tabs.TabLayout).getTabAt(1)!!.select()
        // Tab index 1 holds the corporate customers, where Acme Trading is listed.
        driver.until(what = "the corporate customers") { "Acme Trading" in driver.texts() }
        driver.longClick("Acme Trading").until(what = "the action sheet") { driver.findOrNull("llLongPickActions") != null }
        assertEquals("Acme Trading", (driver.find("tvLongPickTitle") as TextView).text.toString())
    }

    /** The order's payment type comes from a paged picker of the CRM's payment types. */
    @Test
    fun G2_pick_from_a_paged_picker() {
        driver.start().signIn().click("menu_tab_orders").until(what = "the orders") { driver.findOrNull("tvOrderListNumber") != null }
        // The order number's grandparent is taken as the clickable row; check fails if
        // performClick returns false.
        check((driver.scrollTo("1A").find("1A").parent.parent as View).performClick())
        driver.until(what = "the order") { driver.findOrNull("btn_order_payment_add") != null }.settle(1000)
        driver.click("btn_order_payment_add").until(what = "the payment types") { driver.texts().containsAll(listOf("Cash", "Bank card")) }
        clickRow("Cash")
        driver.until(what = "the order with the new payment") { driver.findOrNull("Order 1A") != null }
        // The message is the screen's texts, so a failure shows what was listed; the new Cash
        // payment must appear beside the existing Bank card one.
        assertTrue(driver.texts().toString(), "Cash" in driver.texts() && "Bank card · \$45" in driver.texts())
    }

    /** G2: the street of an order's delivery address is looked up in the geo helper's paged streets. */
    @Test
    fun G2_look_up_a_street() {
        driver.start().signIn().click("menu_tab_orders").until(what = "the orders") { driver.findOrNull("tvOrderListNumber") != null }
        check((driver.scrollTo("1A").find("1A").parent.parent as View).performClick())
        driver.until(what = "the order") { driver.findOrNull("sil_address_street") != null }.settle(1000)
        driver.click("sil_address_street").until(what = "the streets") { driver.findOrNull("Oak Avenue") != null }
        clickRow("Oak Avenue")
        driver.until(what = "the order's save") { driver.findOrNull("Order 1A") != null && driver.findOrNull("mi_save_save") != null }.click("mi_save_save")
        // as? turns a deliveryAddress that is not a map into null, which keeps the wait going; !!
        // fails the test if order 1 is gone.
        driver.until(what = "the street in the CRM") { (driver.standIns.crm.store.find("orders", 1)!!["deliveryAddress"] as? Map<*, *>)?.get("street") == "Oak Avenue" }
    }

    /** G10: a task is tagged through its tags block (the tagging delegate), on an account whose tariff has task tagging. */
    @Test
    fun G10_tag_a_task() {
        // Both flags are set before start, so the tags block is on when the app comes up.
        AppDriver.remoteConfig("isTaskTaggingAvailable" to "true", "isTaskTaggingTariffCompatible" to "true")
        // Gives task 1 the TASK_EDIT action, so its tags block offers adding a tag.
        driver.standIns.crm.store.update("tasks", 1, mapOf("actions" to listOf("TASK_EDIT")))
        driver.start().signIn().click("menu_tab_tasks").until(what = "the tasks") { "Confirm delivery time" in driver.texts() }
        driver.click("Confirm delivery time").until(what = "the task's tags") { driver.findOrNull("Customer add tag") != null }
        driver.click("Customer add tag").until(what = "the tag picker") { "urgent" in driver.texts() }
        driver.click("urgent")
        driver.until(what = "the tag linked to the task") {
            // Ids are compared as strings, so the link matches whether the store keeps them as
            // numbers or as text.
            driver.standIns.crm.store.list("tagLinks").any { it["taggableId"].toString() == "1" && it["tagId"].toString() == "1" && it["type"] == "TASK" }
        }
    }

    /** G10: a tag created in the picker with "attach" on goes to the CRM once, by the attach request, and shows on the customer's row. */
    @Test
    fun G10_a_created_tag_to_attach_is_sent_once() {
        val crm = driver.standIns.crm
        driver.start().signIn().click("menu_tab_customers").until(what = "the licence banner") { driver.findOrNull("btnClose") != null }.click("btnClose")
        driver.click("Sokolova Olga").until(what = "the card") { driver.findOrNull("btnCustomerAddTag") != null }
        driver.click("btnCustomerAddTag").until(what = "the tag picker") { "urgent" in driver.texts() }
        // The requests' bodies, kept as the CRM stand-in takes them.
        val server = crm.javaClass.getDeclaredField("server").apply { isAccessible = true }.get(crm) as okhttp3.mockwebserver.MockWebServer
        // A copy-on-write list, because dispatch runs on the server's threads while the test
        // thread reads the list.
        val sent = java.util.concurrent.CopyOnWriteArrayList<String>()
        // Keeps the current dispatcher so every request is still answered as before.
        val dispatcher = server.dispatcher
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            // Reads a clone of the body, so the wrapped dispatcher still gets the full, unread
            // buffer.
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = dispatcher.dispatch(request.also { sent += it.body.clone().readUtf8() })
        }
        driver.click("switchAttachTag").click("mi_add_add").until(what = "the create tag dialog") { driver.findOrNull("silCreateTagName") != null }
        driver.type("silCreateTagName", "returning").click("Create tag submit")
        driver.until(what = "back on the card") { driver.findOrNull("nsvCustomer") != null }
        // Exactly one request may carry the new tag's name, and it must be the attach request; a
        // separate create request plus an attach would give [false, true].
        assertEquals(listOf(true), sent.filter { "returning" in it }.map { "attachTag" in it })
        driver.back().until(what = "the tag on the customer's row") { "returning" in driver.texts() }
    }

    /** The site picker offers only the user's own sites; the others are shown but can't be picked. */
    @Test
    fun site_picker_greys_out_sites_not_granted() {
        // Limits user 1 to site 1, so any other site must show as not pickable.
        driver.standIns.crm.store.update("users", 1, mapOf("siteIds" to listOf("1")))
        openProductFilter()
        driver.click("silProductSite").until(what = "the sites") { "Outlet" in driver.texts() }
        assertTrue(driver.find("Main shop").isEnabled)
        // Outlet is listed but disabled, since it is not among the user's sites.
        assertFalse(driver.find("Outlet").isEnabled)
    }
}
