package com.telravia.mobile.presentation.main.customers

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import java.net.URLEncoder

@RunWith(AppTestRunner::class)
class CustomersJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    private fun shown(text: String) = driver.texts().any { text in it }

    private fun openCustomers(): AppDriver {
        driver.start().signIn()
        // The licence banner is closed, so the list has the screen's height for its three rows.
        driver.click("menu_tab_customers").until(what = "the licence banner") { driver.findOrNull("btnClose") != null }.click("btnClose")
        driver.until(what = "the customer list") { shown("Kuznetsov") }
        return driver
    }

    /** Opens the corporate customers' tab of the Customers screen (a tab takes its click on the tab, not its label). */
    private fun openCorporateCustomers(): AppDriver {
        openCustomers()
        (driver.find("tlCustomerPager") as TabLayout).getTabAt(1)!!.select()
        driver.until(what = "the corporate customer list") { shown("Acme Trading") }
        return driver
    }

    private fun openCard(name: String): AppDriver =
        driver.click(name).until(what = "the card of $name") { driver.findOrNull("nsvCustomer") != null && shown(name) }

    /** The list's first row lies below its app bar (the sorting button), where the user sees it, not under the bar. */
    private fun firstRowBelowBar(): Boolean {
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        val list = driver.find("rvCustomers") as ViewGroup
        val bar = generateSequence(list.parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.appBarLayout) }
        val row = list.getChildAt(0) ?: return false
        return top(row) >= top(bar) + bar.height
    }

    /** C2: the Customers tab lists the CRM's customers, the first below the sorting bar; searching a name keeps only the matching ones. */
    @Test
    fun C2_browse_and_search_customers() {
        openCustomers()
        assertTrue(shown("Sokolova"))
        assertTrue("the first customer lies under the sorting bar", firstRowBelowBar())
        driver.click("search_button").type("search_src_text", "Soko")
        driver.until(what = "the search result below the sorting bar") { shown("Sokolova") && !shown("Kuznetsov") && firstRowBelowBar() }
    }

    /** C2: a sorting picked in the list's sorting dialog applies at once: the list is loaded again in the CRM's order under it and its button names it. */
    @Test
    fun C2_sort_customers() {
        driver.standIns.crm.store.update("customers", 3, mapOf("totalSumm" to mapOf("amount" to 500, "currency" to "USD")))
        openCustomers()
        driver.click("bttnSorting").until(what = "the sorting dialog") { driver.findOrNull("bttn_sorting_ascending") != null && shown("Orders total") }
        driver.click("Orders total").click("bttn_sorting_ascending").click("btnSubmit")
        fun row(name: String) = driver.texts().indexOfFirst { name in it }
        driver.until(what = "the list sorted by orders total") {
            (driver.find("bttnSorting") as android.widget.TextView).text.toString() == "Orders total \u2191" && row("Sokolova") in 0 until row("Kuznetsov") && row("Kuznetsov") < row("Orlov")
        }
    }

    /** C1/CC1: the admin, granted corporate customers, switches to their tab and sees them with their company. */
    @Test
    fun C1_switch_to_corporate_customers() {
        openCorporateCustomers()
        assertTrue(shown("Acme Trading LLC"))
    }

    /** CC1: searching the corporate customers by name, then filtering them by manager, keeps only the matching one. */
    @Test
    fun CC1_search_and_filter_corporate_customers() {
        driver.standIns.crm.store.create("customersCorporate", mapOf("createdAt" to "2024-03-31T08:00:00+00:00", "nickName" to "Baltic Foods", "vip" to false, "bad" to false, "managerId" to 2, "siteId" to 1,
            "companies" to listOf(mapOf("id" to "2", "name" to "Baltic Foods LLC", "isMain" to true, "active" to true)), "contacts" to emptyList<Any>(), "actions" to emptyList<Any>()))
        openCorporateCustomers()
        driver.click("search_button").type("search_src_text", "Baltic")
        driver.until(what = "the search result") { shown("Baltic Foods") && !shown("Acme Trading") }
        driver.type("search_src_text", "").until(what = "the whole list") { shown("Acme Trading") }
        driver.click("mi_view_settings").until(what = "the filter") { driver.findOrNull("silCustomerCorporateFilterManagers") != null }
        driver.click("silCustomerCorporateFilterManagers").until(what = "the managers") { shown("boris") }
        driver.click("boris").back().until(what = "the filter with the manager") { driver.findOrNull("btnCustomerCorporateFilterSubmit") != null && shown("boris") }
        driver.click("btnCustomerCorporateFilterSubmit")
        driver.until(what = "the filtered list") { shown("Baltic Foods") && !shown("Acme Trading") }
    }

    /** C3: filtering by an e-mail keeps only the customer who has it. */
    @Test
    fun C3_filter_customers() {
        openCustomers()
        // The filter's fields are built at run time, without ids: the e-mail field is found by its hint.
        fun email() = driver.findOrNull("llFilterHolder")?.let { holder ->
            generateSequence(listOf(holder)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == "E-mail" }
        }
        driver.click("mi_view_settings").until(what = "the filter") { email() != null }
        email()!!.setText("olga@mail.test")
        driver.settle(500)
        driver.click("btnCustomerFilterSubmit")
        driver.until(what = "the filtered list") { shown("Sokolova") && !shown("Kuznetsov") }
    }

    /** C3: a date custom field added to the filter, given today in its range picker, keeps only the customer with that date. */
    @Test
    fun C3_filter_customers_by_a_custom_date() {
        val today = java.time.LocalDate.now().toString()
        driver.standIns.crm.store.create("customFields", mapOf("code" to "first_visit", "name" to "First visit", "entity" to "CUSTOMER", "type" to "TYPE_DATE", "active" to true, "required" to false, "ordering" to 3))
        driver.standIns.crm.store.update("customers", 1, mapOf("customFields" to listOf(mapOf("code" to "first_visit", "value" to "2020-01-01"))))
        driver.standIns.crm.store.update("customers", 2, mapOf("customFields" to listOf(mapOf("code" to "first_visit", "value" to today))))
        openCustomers()
        driver.click("mi_view_settings").until(what = "the filter") { driver.findOrNull("btnFilterSettings") != null }
        driver.click("btnFilterSettings").until(what = "the field settings") { driver.findOrNull("sv_fields") != null }.type("search_src_text", "First")
        // The chosen fields come first: the list is scrolled to the fields not chosen yet.
        (driver.find("rv_fields") as androidx.recyclerview.widget.RecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        driver.settle().until(what = "the filter's fields") { shown("First visit") }
        driver.click("First visit").click("btn_save_fields").until(what = "the filter with the date field") { driver.findOrNull("btnCustomerFilterSubmit") != null && driver.findOrNull("First visit") != null }
        driver.click("First visit").until(what = "the date range picker") { driver.findOrNull("confirm_button") != null }
        driver.click("confirm_button").until(what = "the filter with today") { driver.findOrNull("btnCustomerFilterSubmit") != null && shown("$today - $today") }
        driver.click("btnCustomerFilterSubmit")
        driver.until(what = "the filtered list") { shown("Sokolova") && !shown("Kuznetsov") && !shown("Orlov") }
    }

    /**
     * C3: a tag, a manager and a store picked through the filter's pickers narrow the list to the customer
     * who has them all; the applied filter is kept in Room (customer_filters) and shown when the filter opens again.
     */
    @Test
    fun C3_filter_customers_with_pickers() {
        openCustomers()
        driver.click("mi_view_settings").until(what = "the filter") { driver.findOrNull("Managers") != null }
        fun pick(field: String, item: String) {
            driver.click(field).until(what = "the picker of $field") { shown(item) }
            driver.click(item).back().until(what = "the filter with $item") { driver.findOrNull("btnCustomerFilterSubmit") != null && shown(item) }
        }
        pick("Customer filter label tags", "wholesale")
        pick("Managers", "anna")
        pick("Stores", "Main shop")
        driver.click("btnCustomerFilterSubmit")
        driver.until(what = "the filtered list") { shown("Kuznetsov") && !shown("Sokolova") && !shown("Orlov") }
        driver.click("mi_view_settings").until(what = "the filter shown again") { shown("wholesale") && shown("anna") && shown("Main shop") }
        SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("telravia.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            driver.until(what = "the filter saved in customer_filters") {
                db.rawQuery("SELECT tags, manager, site FROM customer_filters WHERE user_filter_id IN (SELECT filter_id FROM user_filters)", null).use { c ->
                    c.moveToFirst() && "wholesale" in c.getString(0).orEmpty() && "anna" in c.getString(1).orEmpty() && "main-shop" in c.getString(2).orEmpty()
                }
            }
        }
    }

    /** C4: the long-tap menu deletes a customer after the confirmation; the CRM no longer has it. */
    @Test
    fun C4_delete_customer_from_long_tap_menu() {
        openCustomers()
        driver.find("Orlov Pavel").let { generateSequence(it) { v -> v.parent as? android.view.View }.first { v -> v.isLongClickable }.performLongClick() }
        driver.until(what = "the long-tap menu") { shown("Long pick delete task title") }.click("Long pick delete task title")
        driver.until(what = "the confirmation") { shown("Alert dialog confirm delete customer") }
        driver.click("Alert dialog confirm delete customer")
        driver.until(what = "the customer deleted") { driver.standIns.crm.store.list("customers").none { it["lastName"] == "Orlov" } }
        driver.until(what = "the row removed") { !shown("Orlov Pavel") }
    }

    /** C5: a customer's card shows the contacts, key figures and latest orders. */
    @Test
    fun C5_open_customer_card() {
        openCustomers()
        openCard("Kuznetsov Ivan")
        driver.until(what = "the card's data") { shown("+10000001001") && shown("ivan@mail.test") && shown("Main shop") && shown("1A") }
    }

    /**
     * C6: a new customer with a phone is saved to the CRM with the editor's fields and the editor closes; edited from
     * its card's menu, the CRM still holds it once, and the list (its rows showing the phone) has it once with its phone.
     */
    @Test
    fun C6_create_customer() {
        openCustomers()
        driver.click("mi_view_settings").until(what = "the filter") { driver.findOrNull("bttnToPreviewSettings") != null }
        driver.click("bttnToPreviewSettings").until(what = "the row fields") { shown("Phone") }
        driver.click("Phone").click("btn_save_fields").back().until(what = "the list with phones") { shown("+10000001002") }
        driver.click("mi_add_add").until(what = "the editor") { driver.findOrNull("silEditCustomerLastName") != null }
        driver.type("silEditCustomerLastName", "Testov").type("silEditCustomerFirstName", "Petr")
            .type("silEditCustomerPatronymic", "Ilyich").type("silEditCustomerEmail", "petr@mail.test")
            .click("Add phone").type("ll_main_data_holder", "+10000009999").click("fb_save")
        driver.until(what = "the customer saved") {
            driver.standIns.crm.store.list("customers").any { it["lastName"] == "Testov" && it["firstName"] == "Petr" && it["patronymic"] == "Ilyich" && it["email"] == "petr@mail.test" }
        }
        driver.until(what = "the editor closed on the list") { driver.findOrNull("search_button") != null && driver.findOrNull("fb_save") == null }
        driver.click("search_button").type("search_src_text", "Testov")
        driver.until(what = "the new customer listed") { shown("Testov Petr") }
        driver.click(driver.texts().first { "Testov Petr" in it })
        driver.until(what = "the card with the fields") { driver.findOrNull("nsvCustomer") != null && shown("Ilyich") && shown("petr@mail.test") && shown("+10000009999") }
        driver.click("Action edit").until(what = "the editor of Testov") { driver.findOrNull("silEditCustomerPatronymic") != null && shown("+10000009999") }
        driver.type("silEditCustomerPatronymic", "Ivanovich").click("fb_save")
        driver.until(what = "the card with the edit") { driver.findOrNull("fb_save") == null && shown("Ivanovich") && shown("+10000009999") }
        assertEquals(1, driver.standIns.crm.store.list("customers").count { it["lastName"] == "Testov" })
        driver.back().until(what = "the customer listed once with its phone") {
            driver.findOrNull("rvCustomers") != null && driver.texts().count { "Testov Petr" in it } == 1 && shown("+10000009999")
        }
    }

    /** C6: the CRM's link to a customer's editor changes the name, e-mail and manager (picked) in the CRM; the card shows them. */
    @Test
    fun C6_edit_customer() {
        openCustomers()
        driver.linkToRunning("https://crm.localhost/customers/2/edit")
        driver.until(what = "the editor of Sokolova") { driver.findOrNull("silEditCustomerFirstName") != null && shown("Sokolova") }
        driver.type("silEditCustomerFirstName", "Olesya").type("silEditCustomerEmail", "olesya@mail.test")
        driver.click("silEditCustomerManager").until(what = "the managers") { shown("anna") }
        driver.click("anna").until(what = "back in the editor with the manager") { driver.findOrNull("fb_save") != null && shown("anna") }
        driver.click("fb_save")
        driver.until(what = "the customer saved") { driver.standIns.crm.store.find("customers", 2)!!.let { it["firstName"] == "Olesya" && it["email"] == "olesya@mail.test" && it["managerId"].toString() == "1" } }
        driver.until(what = "the list") { driver.findOrNull("search_button") != null }
        driver.click("search_button").type("search_src_text", "Sokolova")
        driver.until(what = "the renamed customer listed") { shown("Sokolova Olesya") }
        openCard("Sokolova Olesya")
        driver.until(what = "the card with the new e-mail") { shown("olesya@mail.test") }
    }

    /** C9: a note written on the card is saved to the CRM and listed on the card. */
    @Test
    fun C9_add_customer_note() {
        openCustomers()
        openCard("Kuznetsov Ivan")
        driver.click("btnCustomerAddNote").until(what = "the note editor") { driver.findOrNull("reAddCustomerNote") != null }
        // The editor is a web page: its script reports each edit through a re-callback:// URL.
        val editor = driver.find("reAddCustomerNote") as WebView
        val html = "Prefers <b>green</b> tea"
        shadowOf(editor).webViewClient.shouldOverrideUrlLoading(editor, "re-callback://" + URLEncoder.encode(html, "UTF-8").replace("+", "%20"))
        driver.click("mi_save_save")
        driver.until(what = "the note saved") { driver.standIns.crm.store.list("customerNotes").any { it["text"] == html } }
        driver.until(what = "the note listed on the card") { shown("Prefers green tea") }
    }

    /** CC2: a corporate customer's card shows its name and its company's requisites; renamed from the card, which then closes, its list row shows the new name. */
    @Test
    fun CC2_open_corporate_customer_card() {
        openCorporateCard()
        assertEquals("Acme Trading", (driver.find("tv_customer_name") as android.widget.TextView).text.toString())
        driver.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_edit))
        driver.until(what = "the editor") { (driver.findOrNull("sil_edit_customer_corporate_nickname") as? TelraviaInputLayout)?.text == "Acme Trading" }
        driver.type("sil_edit_customer_corporate_nickname", "Acme Works").click("fb_save")
        driver.until(what = "the list row with the new name") { driver.findOrNull("rvCustomers") != null && shown("Acme Works") }
    }

    private fun openCorporateCard(): AppDriver {
        openCorporateCustomers()
        driver.click("Acme Trading LLC")
        return driver.until(what = "the corporate card") { driver.findOrNull("rvCustomerCorporateCompanies") != null && shown("INN 7701000001") }
    }

    private fun corporate() = driver.standIns.crm.store.list("customersCorporate").first()

    @Suppress("UNCHECKED_CAST")
    private fun children(name: String) = (corporate()[name] as List<Map<String, Any?>>?).orEmpty()

    /** CC3: the card's edit action renames the corporate customer in the CRM, and the card shows the new name. */
    @Test
    fun CC3_edit_corporate_customer() {
        openCorporateCard()
        driver.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_edit))
        driver.until(what = "the editor with the name") { (driver.findOrNull("sil_edit_customer_corporate_nickname") as? TelraviaInputLayout)?.text == "Acme Trading" }
        driver.type("sil_edit_customer_corporate_nickname", "Acme Group").click("fb_save")
        driver.until(what = "the corporate customer saved") { corporate()["nickName"] == "Acme Group" }
        // The card closes after an edit; opened again it shows the new name.
        driver.until(what = "the list") { driver.findOrNull("rvCustomers") != null && shown("Acme Trading LLC") }.click("Acme Trading LLC")
        driver.until(what = "the card with the new name") { shown("Acme Group") }
    }

    /** CC3: Back from the editor with an unsaved new name asks first, as Up does; leaving keeps the CRM's name. */
    @Test
    fun CC3_back_with_an_unsaved_name_asks_first() {
        openCorporateCard()
        driver.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_edit))
        driver.until(what = "the editor with the name") { (driver.findOrNull("sil_edit_customer_corporate_nickname") as? TelraviaInputLayout)?.text == "Acme Trading" }
        driver.type("sil_edit_customer_corporate_nickname", "Acme Group").back()
        val message = driver.activity.getString(R.string.changes_unsaved_message)
        driver.until(what = "the unsaved-changes question over the editor") { message in driver.texts() && driver.findOrNull("sil_edit_customer_corporate_nickname") != null }
        driver.click(driver.activity.getString(R.string.changes_unsaved_leave))
        driver.until(what = "the editor left") { driver.findOrNull("sil_edit_customer_corporate_nickname") == null }
        assertEquals("Acme Trading", corporate()["nickName"])
    }

    /** CC4: a company of the card is edited (its brand) and the CRM keeps the change. */
    @Test
    fun CC4_edit_company() {
        openCorporateCard()
        driver.click("INN 7701000001").until(what = "the company editor") { (driver.findOrNull("sil_edit_company_name") as? TelraviaInputLayout)?.text == "Acme Trading LLC" && driver.findOrNull("sil_edit_company_brand") != null }
        driver.type("sil_edit_company_brand", "Acme").click("fb_save")
        driver.until(what = "the company saved") { children("companies").single()["brand"] == "Acme" }
    }

    /** CC4: a yes/no custom field of a company, switched on in its editor, is saved as on; an inactive (required) one is not offered. */
    @Test
    fun CC4_switch_on_company_custom_field() {
        driver.standIns.crm.store.create("customFields", mapOf("code" to "vat_payer", "name" to "VAT payer", "entity" to "COMPANY", "type" to "TYPE_BOOLEAN",
            "viewModeMobile" to "VIEW_MODE_EDITABLE", "displayArea" to "MAIN_DATA", "active" to true, "required" to false, "ordering" to 3))
        driver.standIns.crm.store.create("customFields", mapOf("code" to "old_code", "name" to "Old code", "entity" to "COMPANY", "type" to "TYPE_STRING",
            "viewModeMobile" to "VIEW_MODE_EDITABLE", "displayArea" to "MAIN_DATA", "active" to false, "required" to true, "ordering" to 4))
        openCorporateCard()
        driver.click("INN 7701000001").until(what = "the company editor with the field") { driver.findOrNull("sil_edit_company_name") != null && shown("VAT payer") }
        assertNull("an inactive field is offered", driver.findOrNull("Old code *"))
        driver.click("VAT payer").click("fb_save")
        @Suppress("UNCHECKED_CAST")
        fun field() = (children("companies").single()["customFields"] as List<Map<String, Any?>>?)?.firstOrNull { "vat_payer" in it.toString() }
        driver.until(what = "the company saved") { field() != null }
        assertTrue(field().toString(), Regex("(value|scalarValue)=true").containsMatchIn(field().toString()))
    }

    /** CC4: a company's address is picked from its corporate customer's addresses and saved with the company. */
    @Test
    fun CC4_pick_company_address() {
        driver.standIns.crm.store.update("customersCorporate", 1, mapOf("addresses" to listOf(mapOf("id" to "7", "name" to "Warehouse", "city" to "Springfield", "text" to "Springfield, Dock Road 5", "isMain" to true, "isFullForm" to false))))
        openCorporateCard()
        driver.click("INN 7701000001").until(what = "the company editor") { (driver.findOrNull("sil_edit_company_name") as? TelraviaInputLayout)?.text == "Acme Trading LLC" && driver.findOrNull("sil_edit_company_address") != null }
        driver.click("sil_edit_company_address").until(what = "the addresses") { shown("Warehouse") }
        driver.click("Warehouse").until(what = "back in the company editor with the address") { driver.findOrNull("fb_save") != null && shown("Warehouse") }
        driver.click("fb_save")
        driver.until(what = "the company saved with the address") { (children("companies").single()["address"] as Map<*, *>?)?.get("id")?.toString() == "7" }
    }

    /**
     * CC5: a contact person added on the card with two phones is created in the CRM; the editor closes and the card
     * lists the contact with its first phone. Opened again from the card and renamed, the card shows the new name.
     */
    @Test
    fun CC5_add_contact_person() {
        openCorporateCard()
        driver.click("btnCustomerCorporateAddContact").until(what = "the contact editor") { driver.findOrNull("silEditCustomerContactFirstName") != null }
        // Without the first name the contact is not saved: the editor names the field.
        val required = RuntimeEnvironment.getApplication().getString(R.string.required_field_not_filled_pattern, "First name")
        driver.type("silEditCustomerContactLastName", "Lebedeva").click("fb_save")
        driver.until(what = "the required-field message") { required in driver.tree() && driver.findOrNull("silEditCustomerContactFirstName") != null }
        assertTrue(children("contacts").isEmpty())
        driver.type("silEditCustomerContactFirstName", "Maria")
        // A new phone row is an empty field known by its hint; the number is taken when the field loses the focus.
        for (number in listOf("+15550001111", "+15550002222")) driver.click("btnEditCustomerContactAddPhone").click("Phone").type("Phone", number)
        driver.click("fb_save")
        @Suppress("UNCHECKED_CAST")
        fun person() = children("contacts").singleOrNull()?.get("customer") as Map<String, Any?>?
        driver.until(what = "the contact saved with both phones") {
            person()?.get("lastName") == "Lebedeva" && (person()?.get("phones") as List<*>?)?.map { (it as Map<*, *>)["number"] } == listOf("+15550001111", "+15550002222")
        }
        driver.until(what = "the contact listed on the card") {
            driver.findOrNull("silEditCustomerContactFirstName") == null && driver.findOrNull("rvCustomerCorporateContacts") != null &&
                shown("Lebedeva") && shown("+15550001111")
        }
        driver.click("tv_name").until(what = "the contact's editor") { driver.findOrNull("silEditCustomerContactLastName") != null && "Lebedeva" in driver.texts() }
        driver.type("silEditCustomerContactLastName", "Orlova").click("fb_save")
        driver.until(what = "the edit on the card") { driver.findOrNull("rvCustomerCorporateContacts") != null && shown("Orlova") && !shown("Lebedeva") }
        assertEquals("Orlova", person()?.get("lastName"))
    }

    /** CC6: an address added on the card is created in the CRM as the corporate customer's main address. */
    @Test
    fun CC6_add_corporate_address() {
        openCorporateCard()
        driver.click("btnCustomerCorporateAddAddress").until(what = "the address editor") { driver.findOrNull("sil_customer_address_city") != null }
        driver.type("sil_customer_address_name", "Office").type("sil_customer_address_city", "Springfield")
        driver.click("sil_customer_address_country").until(what = "the country picker") { shown("United States") }
        driver.click("United States").until(what = "back in the address editor") { driver.findOrNull("apply_button") != null }
        driver.click("apply_button")
        driver.until(what = "the address saved") { children("addresses").any { it["city"] == "Springfield" && it["country"] == "US" } }
        driver.until(what = "back on the card") { driver.findOrNull("rvCustomerCorporateCompanies") != null }
    }

    /** C11: the card's tag button opens the tag picker; the picked tag is linked to the customer in the CRM. */
    @Test
    fun C11_tag_customer() {
        openCustomers()
        openCard("Sokolova Olga")
        driver.click("btnCustomerAddTag").until(what = "the tag picker") { shown("urgent") }
        driver.click("urgent")
        driver.until(what = "the tag linked") {
            driver.standIns.crm.store.list("tagLinks").any { it["taggableId"].toString() == "2" && it["tagId"].toString() == "1" && it["type"] == "CUSTOMER" }
        }
        driver.until(what = "back on the card") { driver.findOrNull("nsvCustomer") != null }
    }

    /** C11: a tag created from the picker's add button is made by the CRM and linked to the customer. */
    @Test
    fun C11_create_tag_for_customer() {
        openCustomers()
        openCard("Sokolova Olga")
        driver.click("btnCustomerAddTag").until(what = "the tag picker") { shown("urgent") }
        driver.click("mi_add_add").until(what = "the create tag dialog") { driver.findOrNull("silCreateTagName") != null }
        driver.type("silCreateTagName", "returning").click("Create tag submit")
        driver.until(what = "the new tag linked") {
            val tag = driver.standIns.crm.store.findBy("tags", "name", "returning")
            tag != null && driver.standIns.crm.store.list("tagLinks").any { it["taggableId"].toString() == "2" && it["tagId"] == tag["id"] }
        }
        driver.until(what = "back on the card") { driver.findOrNull("nsvCustomer") != null }
    }

    /** CC7: a new contact person is given the corporate customer's company from the company picker. */
    @Test
    fun CC7_pick_company_for_contact() {
        openCorporateCard()
        driver.click("btnCustomerCorporateAddContact").until(what = "the contact editor") { driver.findOrNull("silEditCustomerContactFirstName") != null }
        driver.type("silEditCustomerContactFirstName", "Maria").click("btnEditCustomerContactAddCompany")
        driver.until(what = "the company picker") { shown("Acme Trading LLC") }
        driver.click("Acme Trading LLC")
        driver.until(what = "the picked company on the contact") { driver.findOrNull("silEditCustomerContactFirstName") != null && shown("Acme Trading LLC") }
        driver.click("fb_save")
        driver.until(what = "the contact saved with the company") {
            children("contacts").any { (it["customer"] as Map<*, *>?)?.get("firstName") == "Maria" && (it["companies"] as List<*>?).orEmpty().isNotEmpty() }
        }
    }

    /** C8: the card of a customer in the loyalty programme opens the account: programme, card, level. */
    @Test
    fun C8_view_loyalty_account() {
        openCustomers()
        openCard("Kuznetsov Ivan")
        driver.click("btnCustomerLoyaltyAccount")
        driver.until(what = "the loyalty account") { shown("Tea club") && shown("LC-1001") && shown("Silver") }
        assertTrue(shown("Loyalty account status activated"))
    }

    /** C10: the card's subscriptions button explains them; a subscription switched on in the editor's subscriptions is saved to the CRM. */
    @Test
    fun C10_edit_customer_subscriptions() {
        openCustomers()
        openCard("Kuznetsov Ivan")
        driver.click("btnCustomerSubscriptions").until(what = "the subscriptions info") { shown("Subscription info title") && shown("Subscription info body") }
        driver.click("btnClose").until(what = "back on the card") { !shown("Subscription info title") }
        driver.click("Action edit").until(what = "the editor of Kuznetsov") { driver.findOrNull("silEditCustomerLastName") != null && shown("Kuznetsov") }
        driver.click("btnCustomerSubscriptions").until(what = "the subscriptions") { shown("Promotions") }
        driver.click("Promotions").back()
        driver.until(what = "back in the editor") { driver.findOrNull("fb_save") != null }
        driver.click("fb_save")
        driver.until(what = "the subscription saved") {
            @Suppress("UNCHECKED_CAST")
            val choices = driver.standIns.crm.store.find("customers", 1)!!["customerSubscriptions"] as List<Map<String, Any?>>
            choices.any { it["subscriptionId"].toString() == "2" && it["subscribed"] == true }
        }
    }

    /** C7: a phone added to a new customer that a customer already has offers that customer; picked, its card opens instead. */
    @Test
    fun C7_resolve_duplicate_customer() {
        openCustomers()
        driver.click("mi_add_add").until(what = "the editor") { driver.findOrNull("silEditCustomerEmail") != null }
        driver.click("btnEditCustomerAddPhone").type("ll_main_data_holder", "+10000001001")
        driver.until(what = "the duplicates offered") { driver.findOrNull("btnEmailDuplicates") != null }
        driver.click("btnEmailDuplicates").until(what = "the duplicates") { shown("Kuznetsov Ivan") }
        driver.click("Kuznetsov Ivan").until(what = "the confirmation") { shown("Dialog duplicate pick button") }
        driver.click("Dialog duplicate pick button")
        driver.until(what = "the card of the duplicate") { driver.findOrNull("nsvCustomer") != null && shown("Kuznetsov") }
        assertEquals(1, driver.standIns.crm.store.list("customers").count { c -> (c["phones"] as List<*>?).orEmpty().any { (it as Map<*, *>)["number"] == "+10000001001" } })
    }

    /** C7 rule: a customer found by both the entered e-mail and phone is offered once; the oldest duplicate comes first. */
    @Test
    fun C7_duplicate_by_email_and_phone_offered_once() {
        driver.standIns.crm.store.create("customers", mapOf("createdAt" to "2020-03-01T09:00:00+00:00", "firstName" to "Anna", "lastName" to "Abramova",
            "phones" to listOf(mapOf("id" to "190", "number" to "+10000001001", "deleted" to false))))
        openCustomers()
        driver.click("mi_add_add").until(what = "the editor") { driver.findOrNull("silEditCustomerEmail") != null }
        driver.type("silEditCustomerEmail", "ivan@mail.test").click("btnEditCustomerAddPhone").type("ll_main_data_holder", "+10000001001")
        // The button offers what both lookups found when it was last updated: it is tapped once both have answered.
        driver.until(what = "the duplicates by e-mail and phone offered") { driver.fragment<com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerFragment>().presenter
            .let { it.emailDuplicates.isNotEmpty() && it.phoneDuplicates.size == 2 } && driver.findOrNull("btnEmailDuplicates") != null }
        driver.click("btnEmailDuplicates").until(what = "the duplicates") { shown("Kuznetsov Ivan") }
        assertEquals(listOf("Abramova Anna", "Kuznetsov Ivan"), driver.texts().filter { it == "Kuznetsov Ivan" || it == "Abramova Anna" })
    }

    /** C7 rule: in a customer's editor another customer's e-mail offers that customer, its own e-mail offers none. */
    @Test
    fun C7_own_email_is_no_duplicate() {
        openCustomers()
        driver.linkToRunning("https://crm.localhost/customers/1/edit")
        driver.until(what = "the editor of Kuznetsov") { driver.findOrNull("silEditCustomerEmail") != null && shown("Kuznetsov") }
        driver.type("silEditCustomerEmail", "olga@mail.test").until(what = "Sokolova offered") { driver.findOrNull("btnEmailDuplicates") != null }
        driver.type("silEditCustomerEmail", "ivan@mail.test").settle(1500)
        assertTrue(driver.findOrNull("btnEmailDuplicates") == null)
    }

    /** C6 rule: a customer without a first name is not sent to the CRM; the editor stays open. */
    @Test
    fun C6_customer_without_first_name_is_not_saved() {
        openCustomers()
        driver.click("mi_add_add").until(what = "the editor") { driver.findOrNull("silEditCustomerLastName") != null }
        driver.type("silEditCustomerLastName", "Nameless").click("fb_save").settle(1000)
        assertTrue(driver.standIns.crm.store.list("customers").none { it["lastName"] == "Nameless" })
        assertTrue(driver.findOrNull("silEditCustomerLastName") != null)
    }
}
