package com.telravia.mobile.presentation.main.pick

import android.view.View
import android.widget.TextView
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The shared pickers, reached from the product catalog (More > Products and services) as a user does. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w480dp-h1600dp")
class PickersJobsTest {

    private val driver = AppDriver()
    private val products = setOf("Green tea", "Teapot", "Old mug")

    @After
    fun tearDown() = driver.shutdown()

    private fun openProducts() {
        driver.start().signIn().click("menu_tab_more").until(what = "the products row") { driver.findOrNull("Products and services") != null }
        clickRow("Products and services")
        driver.until(what = "the products") { "Green tea" in driver.texts() }
    }

    /** Clicks the list row that shows [text] (the nearest clickable view holding it). */
    private fun clickRow(text: String) {
        var view: View = driver.find(text)
        while (!view.isClickable) view = view.parent as View
        check(view.performClick())
        driver.settle()
    }

    @Test
    fun G5_sort_a_list() {
        openProducts()
        driver.click("bttn_sorting").until(what = "the sorting dialog") { driver.findOrNull("bttn_sorting_ascending") != null }
        driver.click("bttn_sorting_ascending").click("btnSubmit")
        driver.until(what = "the list sorted ascending") { driver.texts().filter { it in products } == listOf("Green tea", "Old mug", "Teapot") }
        assertEquals("Name \u2191", (driver.find("bttn_sorting") as TextView).text.toString())
    }
}
