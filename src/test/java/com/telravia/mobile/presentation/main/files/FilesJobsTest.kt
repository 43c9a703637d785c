package com.telravia.mobile.presentation.main.files

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import com.telravia.mobile.R
import java.io.File

/** An order's files from the app's start: signed in, the order opened from the Orders tab. */
@RunWith(AppTestRunner::class)
class FilesJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    private fun openOrderFiles(): AppDriver = driver.start().signIn().click("menu_tab_orders")
        .scrollTo("1A").click("1A")
        .until(what = "the order's attachments row") { driver.findOrNull("order_attachments_text") != null }
        .click("order_attachments_text")

    @Test
    fun F1_an_orders_files_are_listed() {
        openOrderFiles().until(what = "the order's file") { "invoice-1A.pdf" in driver.texts() }
        // No empty view (with its Add button) lies over the listed file
        assertNull(driver.findOrNull("vFilesEmpty"))
        // The order's header counts that file.
        driver.back().until(what = "the order's file count") { (driver.findOrNull("order_attachments_text") as? android.widget.TextView)?.text?.toString() == "1" }
    }

    @Test
    fun F2_an_uploaded_file_is_listed_on_its_order() {
        val context = RuntimeEnvironment.getApplication()
        // A picker hands a content address; the manifest's file provider gives one with a name and size.
        val file = File(context.cacheDir, "receipt.txt").apply { writeText("paid in full") }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        openOrderFiles().until(what = "the order's file") { "invoice-1A.pdf" in driver.texts() }
            .click("mi_add_add")
            .answer(Activity.RESULT_OK, Intent().setData(uri))
            .until(what = "the uploaded file") { file.name in driver.texts() }
        assertEquals(2, driver.standIns.crm.store.list("attachments").count { it["orderId"].toString() == "1" })
    }

    @Test
    fun F3_an_opened_file_is_downloaded_and_shown_by_a_viewer() {
        // A tap on the file downloads it from its url and hands the copy to the app that views its type; the user stays
        // signed in on the files screen.
        openOrderFiles().until(what = "the order's file") { "invoice-1A.pdf" in driver.texts() }.click("invoice-1A.pdf")
            .until(what = "the file handed to a viewer") { driver.outside.any { it.action == Intent.ACTION_VIEW && it.type == "application/pdf" } }
        val opened = driver.outside.last { it.action == Intent.ACTION_VIEW }.data!!
        assertEquals("Invoice for order 1A", RuntimeEnvironment.getApplication().contentResolver.openInputStream(opened)!!.reader().readText())
        driver.until(what = "the files screen still shown") { "invoice-1A.pdf" in driver.texts() }
    }

    @Test
    fun F3_a_deleted_file_leaves_its_order() {
        openOrderFiles().until(what = "the order's file") { "invoice-1A.pdf" in driver.texts() }.click("fileOptionsIcon")
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_remove))
        driver.until(what = "the file gone and the empty view shown") { "invoice-1A.pdf" !in driver.texts() && driver.findOrNull("vFilesEmpty") != null }
        assertEquals(0, driver.standIns.crm.store.list("attachments").count { it["orderId"].toString() == "1" })
        // The order no longer counts it
        driver.back().until(what = "the order's file count") { (driver.findOrNull("order_attachments_text") as? android.widget.TextView)?.text?.toString() == "0" }
    }
}
