package com.telravia.mobile.presentation.main.products

import android.widget.TextView
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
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
        assertEquals(listOf("Teapot", "Old mug", "Green tea"), productNames())
        assertEquals("Name \u2193", (driver.find("bttn_sorting") as TextView).text.toString())
    }

    private fun productNames() = driver.texts().filter { it in setOf("Green tea", "Teapot", "Old mug") }
}
