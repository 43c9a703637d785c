/*
 * Runs the product catalog journeys end to end through AppDriver: listing and sorting, barcode
 * search, product and offer cards, stock per store, filters, groups past the first page, and
 * adding an offer to an order. openProducts signs in and reaches the catalog by whichever route
 * the bottom bar offers, then waits for the list, and clickRow clicks the nearest clickable
 * ancestor of a label. Tests check screen texts, views found by id, fragment models, or records in
 * the CRM store, and productNames keeps only the three catalog names in screen order.
 */
package com.telravia.mobile.presentation.main.products

import android.graphics.Bitmap
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.presentation.main.products.filter.productgroups.ProductGroupsFragment
import com.telravia.mobile.presentation.main.products.filter.productgroups.SelectableProductGroup
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeDialogFragment
import com.telravia.stubs.barcode.StandInBarcodeScanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w480dp-h1600dp")
class ProductsJobsTest {

    private companion object {
        const val PRODUCTS_ROW = "Products and services"
    }

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    /** The Products tab, or the More tab's "Items" row when the chats take its place. */
    private fun openProducts(): AppDriver {
        driver.start().signIn()
        // Goes to the Products tab when the bottom bar has it; otherwise it goes through the More
        // tab's row.
        if (driver.findOrNull("menu_tab_products") != null) driver.click("menu_tab_products")
        else driver.click("menu_tab_more").until(what = "the products row") { driver.findOrNull(PRODUCTS_ROW) != null }.let { clickRow(PRODUCTS_ROW) }
        return driver.until(what = "the products") { "Green tea" in driver.texts() }
    }

    /** Clicks the list row that shows [text] (the nearest clickable view holding it). */
    private fun clickRow(text: String) {
        var view: android.view.View = driver.find(text)
        while (!view.isClickable) view = view.parent as android.view.View
        check(view.performClick())
        driver.settle()
    }

    @Test
    fun PR1_catalog_lists_the_products() {
        openProducts()
        // The default order is by name, descending (Teapot, Old mug, Green tea), matching the down
        // arrow on the sort button.
        assertEquals(listOf("Teapot", "Old mug", "Green tea"), productNames())
        assertEquals("Name \u2193", (driver.find("bttn_sorting") as TextView).text.toString())
    }

    @Test
    fun PR2_a_scanned_barcode_finds_its_product() {
        openProducts()
        driver.click("mi_scan_scan").until(what = "the scanner") { driver.fragments().any { it is ScanBarcodeDialogFragment } }
        // The camera is a device: the stand-in scanner reads the code shown to it, as a frame would be read.
        val frame = StandInBarcodeScanner().apply { show("4600000000035") }.process(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 0)
        // The result goes straight to the scan dialog's model, the same call a camera frame would
        // end in.
        driver.fragment<ScanBarcodeDialogFragment>().model.attemptRecognizeBarcode(frame.result)
        // The wait needs the list narrowed to one product and the scan dialog closed.
        driver.until(what = "the scanned product alone") { productNames() == listOf("Teapot") && driver.fragments().none { it is ScanBarcodeDialogFragment } }
        // The scanned code is left in the search field as the query.
        assertEquals("4600000000035", (driver.find("search_src_text") as TextView).text.toString())
    }

    @Test
    fun PR3_product_card_shows_its_offers() {
        openProducts()
        clickRow("Green tea")
        driver.until(what = "the product card") { driver.findOrNull("tvProductName") != null && "Green tea 100 g" in driver.texts() }
        assertEquals("Green tea", (driver.find("tvProductName") as TextView).text.toString())
        // The card's offers list must hold two rows.
        assertEquals(2, (driver.find("rvProductOffers") as RecyclerView).adapter!!.itemCount)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Article: TEA-G", "Green tea 100 g", "$10")))
    }

    @Test
    fun PR4_offer_stock_by_store() {
        openProducts()
        clickRow("Green tea")
        driver.until(what = "the product card") { "Green tea 100 g" in driver.texts() }
        clickRow("Green tea 100 g")
        driver.until(what = "the offer card") { driver.findOrNull("btnProductInventories") != null }
        driver.click("btnProductInventories")
            .until(what = "the stores") { "Warehouse" in driver.texts() }
        assertEquals("25 pcs", (driver.find("tvInventoryQuantity") as TextView).text.toString())
    }

    @Test
    fun PR6_filter_products_in_stock() {
        openProducts()
        driver.click("mi_filter_filter").until(what = "the filter") { driver.findOrNull("cbFilterStock") != null }
        driver.click("cbFilterStock").click("btnProductFilterSubmit")
        // In-stock filtering removes Old mug and keeps the default descending order.
        driver.until(what = "the products in stock") { productNames() == listOf("Teapot", "Green tea") }
    }

    @Test
    fun PR5_add_an_offer_to_an_order() {
        driver.start().signIn().click("menu_tab_orders").until(what = "the orders") { driver.findOrNull("tvOrderListNumber") != null }
        // The display preference is set to 1 before the add-products screen opens, and the
        // assertion after it shows that opening it leaves the value at 1.
        val prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("retatil.crm-prefs", 0)
        prefs.edit().putInt("com.telravia.mobile.display", 1).commit()
        check((driver.scrollTo("1A").find("1A").parent.parent as android.view.View).performClick())
        driver.until(what = "the order") { driver.findOrNull("btn_order_content_add") != null }.settle(1000)
        driver.click("btn_order_content_add").until(what = "the products to add") { "Green tea" in driver.texts() }
        assertEquals("the catalog's grid stays chosen", 1, prefs.getInt("com.telravia.mobile.display", 0))
        clickRow("Green tea")
        driver.until(what = "the product's offers") { "Green tea 250 g" in driver.texts() && driver.findOrNull("Add") != null }
        // The Add button disappearing is how the test sees it replaced by the quantity stepper.
        driver.click("Add").until(what = "the added offer's stepper") { driver.findOrNull("Add") == null }
        // Two backs return from the offers and product screens to the order's products, and one
        // more reaches the order itself.
        driver.back().back().until(what = "the order's products") { "Green tea 250 g" in driver.texts() }
        driver.back().until(what = "the order with the new line") { driver.findOrNull("Order 1A") != null && "Green tea 250 g" in driver.texts() && driver.findOrNull("mi_save_save") != null }
        // Settling before save lets the order screen finish updating with the new line.
        driver.settle(1000).click("mi_save_save")
        driver.until(what = "the new line in the CRM") {
            (driver.standIns.crm.store.find("orders", 1)!!["orderProducts"] as List<*>).any { (it as Map<*, *>)["offerId"].toString() == "2" }
        }
    }

    /** PR7: the groups of a filter with a site list that site's groups, and so does a group opened below them. */
    @Test
    fun PR7_an_opened_group_keeps_the_site() {
        openProducts()
        driver.click("mi_filter_filter").until(what = "the filter") { driver.findOrNull("silProductSite") != null }
        driver.click("silProductSite").until(what = "the sites") { "Main shop" in driver.texts() }
        clickRow("Main shop")
        driver.click("silProductGroup").until(what = "the groups") { "Tea" in driver.texts() }
        val groups = driver.fragment<ProductGroupsFragment>()
        // What a group row with children does on a tap (the stand-in's groups carry no children count).
        groups.model.expandGroup.value = Event((groups.listAdapter.snapshot().items.first() as SelectableProductGroup).productGroup to emptyList())
        driver.until(what = "the groups below Tea") { "Green tea" in driver.texts() }
        // The opened level's filter must still carry site "1", the site picked in the filter.
        assertEquals(listOf("1"), driver.fragment<ProductGroupsFragment>().model.currentFilter.value?.site)
    }

    /** PR8: a group past the picker's first page is listed, shows checked once picked, and the filter shows it on return. */
    @Test
    fun PR8_pick_a_group_past_the_first_page() {
        (1..24).forEach { driver.standIns.crm.store.create("productGroups", mapOf("name" to "Group %02d".format(it), "active" to true)) }
        openProducts()
        driver.click("mi_filter_filter").until(what = "the filter") { driver.findOrNull("silProductGroup") != null }
        driver.click("silProductGroup").until(what = "the groups") { "Tea" in driver.texts() }
        driver.scrollTo("Group 24")
        clickRow("Group 24")
        driver.until(what = "Group 24 checked") {
            var row: android.view.View? = driver.findOrNull("Group 24")
            // Climbs from the label to the view holding the row's radio button; `as?` turns a
            // non-View parent into null, which ends the loop.
            while (row != null && row.findViewById<android.widget.RadioButton>(com.telravia.mobile.R.id.rb_two_line_radio) == null) row = row.parent as? android.view.View
            // `== true` treats a missing row or radio button as not checked, so the wait goes on.
            row?.findViewById<android.widget.RadioButton>(com.telravia.mobile.R.id.rb_two_line_radio)?.isChecked == true
        }
        driver.back().until(what = "the filter with the group") { driver.findOrNull("btnProductFilterSubmit") != null && "Group 24" in driver.texts() }
    }

    private fun productNames() = driver.texts().filter { it in setOf("Green tea", "Teapot", "Old mug") }
}
