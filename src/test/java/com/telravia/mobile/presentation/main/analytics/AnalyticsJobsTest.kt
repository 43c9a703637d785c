package com.telravia.mobile.presentation.main.analytics

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.Assert.assertEquals
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.presentation.main.analytics.list.AnalyticsListFragment
import com.telravia.mobile.presentation.main.analytics.list.AnalyticsWidgetAdapter
import com.telravia.mobile.presentation.main.analytics.settings.AnalyticsSettingsFragment
import com.telravia.mobile.presentation.main.previewfields.SimpleItemTouchHelperCallback
import com.telravia.mobile.presentation.main.analytics.add.AddAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.analytics.add.AddAnalyticsWidgetVM
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

/** The analytics dashboard's jobs (More → Analytics), from the app's start against the CRM stand-in. */
@RunWith(AppTestRunner::class)
class AnalyticsJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    companion object {
        /** The flag is published before the app starts and fetches it (Robolectric makes the app first). */
        @JvmStatic
        @BeforeClass
        fun publishFlag() {
            AppDriver.remoteConfig("isAnalyticsAvailable" to "true")
        }

        @JvmStatic
        @AfterClass
        fun clearFlag() {
            AppDriver.remoteConfig()
        }
    }

    /** An order of 70 USD created a month ago, so the widgets' default period (last month) holds it. */
    private fun orderOfLastMonth() = order("9N", java.time.OffsetDateTime.now().minusMonths(1))

    private fun order(number: String, createdAt: java.time.OffsetDateTime) = driver.standIns.crm.store.create("orders", mapOf(
        "number" to number, "createdAt" to createdAt.withNano(0).toString(), "statusId" to 1,
        "siteId" to 1, "customerId" to 1, "managerId" to 1, "firstName" to "Ivan", "lastName" to "Kuznetsov",
        "totalSumm" to mapOf("amount" to 70, "currency" to "USD"),
    ))

    private fun dashboardShown() = driver.fragments().any { it is AnalyticsListFragment }

    /** Signs in and opens Analytics: the first visit opens the widget picker, where [widget] is added. */
    private fun openWithWidget(widget: String = "Sales"): AppDriver {
        orderOfLastMonth()
        driver.start().signIn().click("menu_tab_more").until(what = "the More menu") { "Analytics" in driver.texts() }
        driver.click("Analytics").until(what = "the widget picker") { widget in driver.texts() }
        return addWidget(widget)
    }

    /** Opens the picker from the dashboard and scrolls its list, longer than the screen, to [widget]'s row, as the user does. */
    private fun openPickerAt(widget: String): AppDriver {
        driver.click("mi_add_add").until(what = "the widget picker") { driver.fragments().any { it is AddAnalyticsWidgetFragment && it.adapter.itemCount > 0 } }
        val picker = driver.fragment<AddAnalyticsWidgetFragment>()
        (driver.find("rvAnalyticsType") as RecyclerView).scrollToPosition(picker.adapter.currentList
            .indexOfFirst { picker.getString((it as AddAnalyticsWidgetVM.AnalyticsTypeItem).type.title) == widget })
        return driver.until(what = "the $widget row") { widget in driver.texts() }
    }

    /** Picks [widget] in the picker and saves it as the editor offers it; saving returns to the picker, back to the dashboard. */
    private fun addWidget(widget: String): AppDriver {
        driver.click(widget).until(what = "the widget editor") { "Save" in driver.texts() }
        driver.click("Save").until(what = "the picker again") { driver.fragments().any { it is AddAnalyticsWidgetFragment } }
        return driver.back().until(what = "the dashboard") { dashboardShown() }
    }

    /** The titles of the dashboard's widgets, in order (those below the fold included). */
    private fun widgetTitles() = (driver.find("rvAnalyticWidgets") as RecyclerView).adapter
        .let { it as AnalyticsWidgetAdapter }.currentList.map { it.widget.name }

    @Test
    fun AN1_dashboard_shows_widgets_with_the_crm_figures() {
        // The sales widget counts the orders of last month: the stand-in's one order of then
        openWithWidget("Sales").until(what = "the sales widget with the order of last month") { widgetTitles() == listOf("Sales") && "1" in driver.texts() }
    }

    @Test
    fun AN2_added_widget_joins_the_dashboard() {
        openWithWidget("Sales")
        openPickerAt("Tasks")
        addWidget("Tasks").until(what = "both widgets") { widgetTitles() == listOf("Sales", "Tasks") }
    }

    @Test
    fun AN5_widget_deleted_through_its_menu() {
        openWithWidget("Sales").until(what = "the sales widget") { widgetTitles() == listOf("Sales") }
        generateSequence(driver.find("tvAnalyticsTitle").parent as? View) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        driver.settle().click("Long pick delete task title").until(what = "the confirmation") { "All delete" in driver.texts() }
        driver.click("All delete").until(what = "the empty dashboard") { driver.findOrNull("llEmptyView") != null }
    }

    @Test
    fun AN5_deleted_chat_widget_takes_its_saved_filter_along() {
        driver.start().signIn().click("menu_tab_more").until(what = "the More menu") { "Analytics" in driver.texts() }
        driver.click("Analytics").until(what = "the widget picker") { "Analytics dlg conversion" in driver.texts() }
        addWidget("Analytics dlg conversion").until(what = "the chat widget") { widgetTitles() == listOf("Analytics dlg conversion") }
        fun chatFilters() = android.database.sqlite.SQLiteDatabase.openDatabase(driver.activity.getDatabasePath("telravia.db").path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY)
            .use { db -> android.database.DatabaseUtils.queryNumEntries(db, "analytics_chat_filters") }
        assertEquals(1L, chatFilters())
        generateSequence(driver.find("tvAnalyticsTitle").parent as? View) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        driver.settle().click("Long pick delete task title").until(what = "the confirmation") { "All delete" in driver.texts() }
        driver.click("All delete").until(what = "the empty dashboard") { driver.findOrNull("llEmptyView") != null }
        driver.settle().until(what = "the widget's saved filter deleted") { chatFilters() == 0L }
    }

    @Test
    fun AN6_widget_total_opens_the_matching_orders() {
        openWithWidget("Sales").until(what = "the sales total") { "1" in driver.texts() }
        driver.click("cbvTotal").until(what = "the orders of last month") { driver.findOrNull("tvOrderListNumber") != null }
        assertEquals(listOf("9N"), driver.texts().filter { it in listOf("1A", "2A", "3A", "9N") })
        // The nested list's menu has no view settings: the main thread met no error (one it meets is logged as fatal).
        assertEquals(emptyList<String>(), ShadowLog.getLogs().filter { it.msg.startsWith("FATAL EXCEPTION") }.map { "${it.msg} ${it.throwable}" })
    }

    @Test
    fun AN6_calls_counter_opens_the_calls_of_the_period() {
        AppDriver.remoteConfig("isAnalyticsAvailable" to "true", "isTelephonyAvailable" to "true")
        try {
            // A call of last month beside the seeded ones of 2024: the widget's period (last month) holds it alone
            driver.standIns.crm.store.create("calls", mapOf("date" to java.time.OffsetDateTime.now().minusMonths(1).withNano(0).toString(),
                "phone" to "+10000001003", "type" to "IN", "result" to "NO_ANSWER", "duration" to 0, "managerId" to 1))
            driver.start().signIn().click("menu_tab_more").until(what = "the More menu") { "Analytics" in driver.texts() }
            driver.click("Analytics").scrollTo("Calls by manager")
            addWidget("Calls by manager").until(what = "the calls total") { "1" in driver.texts() }
            // The user taps the total by touch, as a finger does
            driver.tap(driver.find("cbvTotal"))
            driver.until(what = "the calls of last month") { "+10000001003" in driver.texts() }
            assertEquals(false, "+10000001001" in driver.texts())
        } finally {
            AppDriver.remoteConfig("isAnalyticsAvailable" to "true")
        }
    }

    @Test
    fun AN4_widgets_reordered_and_hidden_in_the_settings() {
        openWithWidget("Sales")
        openPickerAt("Tasks")
        addWidget("Tasks").until(what = "both widgets") { widgetTitles() == listOf("Sales", "Tasks") }
        driver.click("mi_settings").until(what = "the widget settings") { driver.fragments().any { it is AnalyticsSettingsFragment } && "Tasks" in driver.texts() }
        // The user drags the tasks row above the sales row: the step ItemTouchHelper hands to the list
        ((driver.find("rvAnalyticWidgets") as RecyclerView).adapter as SimpleItemTouchHelperCallback.ItemMoveAdapter).onItemMove(1, 0)
        driver.settle(800).back().until(what = "the dashboard in the new order") { dashboardShown() && widgetTitles() == listOf("Tasks", "Sales") }
        // The tasks row, first now, is deleted there: the dashboard keeps the sales widget only
        driver.click("mi_settings").until(what = "the widget settings") { driver.fragments().any { it is AnalyticsSettingsFragment } && "Tasks" in driver.texts() }
        driver.click("ivAnalyticsWidgetDelete").until(what = "the confirmation") { "All delete" in driver.texts() }
        driver.click("All delete").settle(800).back().until(what = "the dashboard without the tasks") { dashboardShown() && widgetTitles() == listOf("Sales") }
    }

    @Test
    fun AN3_widget_period_set_in_its_editor() {
        // Two orders of this month beside the one of last month
        order("10N", java.time.OffsetDateTime.now())
        order("11N", java.time.OffsetDateTime.now())
        openWithWidget("Sales").until(what = "last month's total") { "1" in driver.texts() }
        generateSequence(driver.find("tvAnalyticsTitle").parent as? View) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        driver.settle().click("Edit").until(what = "the widget editor") { "Save" in driver.texts() }
        driver.click("Last month").until(what = "the period groups") { "Per month" in driver.texts() }
        driver.click("Per month").until(what = "the months") { "This month" in driver.texts() }
        driver.click("This month").until(what = "the editor with this month") { "This month" in driver.texts() && "Save" in driver.texts() }
        driver.click("Save").until(what = "this month's total on the dashboard") { dashboardShown() && "2" in driver.texts() }
    }
}
