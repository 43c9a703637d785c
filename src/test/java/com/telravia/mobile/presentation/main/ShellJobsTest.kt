package com.telravia.mobile.presentation.main

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.presentation.main.more.MoreFragment
import com.telravia.mobile.presentation.main.tasks.TasksListFragment
import com.telravia.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.web.InAppBrowserActivity
import com.telravia.mobile.presentation.web.InAppBrowserVM
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import com.yandex.metrica.YandexMetrica
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ShellJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    @Test
    fun S1_the_main_tabs_switch_the_screen() {
        driver.start().signIn()
        driver.click("menu_tab_more")
        driver.fragment<MoreFragment>()
        driver.click("menu_tab_tasks")
        driver.fragment<TasksListFragment>()
    }

    @Test
    fun S10_signing_out_from_the_user_menu_ends_the_session() {
        driver.start().signIn().click("menu_tab_more").click("vAvatar")
        driver.click(driver.activity.getString(R.string.logout_profile))
        driver.click(driver.activity.getString(R.string.yes))
        driver.start()
        assertEquals("LoginActivity", driver.activity.javaClass.simpleName)
    }

    @Test
    fun X1_each_screen_shown_is_logged_as_a_screen_view_with_its_name() {
        val reported = YandexMetrica.events.size
        driver.start().signIn().click("menu_tab_more")
        val screens = YandexMetrica.events.drop(reported).filter { it.name == "screen_view" }.map { it.attributes["screen_name"] }
        assertTrue(screens.toString(), screens.containsAll(listOf("auth-login-host", "auth-login-form")))
        assertTrue(screens.toString(), screens.size >= 4)
    }

    @Test
    fun S3_a_link_to_an_order_opens_the_order() {
        driver.start().signIn().link("https://crm.localhost/orders/1/edit")
        driver.fragment<OrderFragment>()
        driver.until(what = "the order's details") { driver.findOrNull("Order 1A") != null }
    }

    @Test
    fun S8_a_long_tap_on_an_order_offers_a_call_that_opens_the_dialer() {
        driver.start().signIn().click("menu_tab_orders")
            .until(what = "the stand-in's orders") { driver.findOrNull("tvOrderListNumber") != null }
        check((driver.find("tvOrderListNumber").parent.parent as View).performLongClick())
        driver.settle(1000)
        driver.click(driver.activity.getString(R.string.long_pick_call_title))
        val dial = driver.outside.last()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("+10000001001", dial.data!!.schemeSpecificPart)
    }

    @Test
    fun WEB1_a_web_page_opens_inside_the_app() {
        driver.start().signIn()
        driver.start(InAppBrowserActivity.newIntent(driver.activity, InAppBrowserVM.Args("https://crm.localhost/help", "Help")))
        val webView = driver.find("webView") as WebView
        assertEquals("https://crm.localhost/help", shadowOf(webView).lastLoadedUrl)
        assertEquals("en", shadowOf(webView).lastAdditionalHttpHeaders["Accept-Language"])
        assertEquals("Help", driver.activity.title)
    }

    @Test
    fun S5_an_expiring_licence_warns_the_admin_and_leads_to_a_support_ticket() {
        driver.start().signIn().until(what = "the licence warning") { driver.findOrNull("tvLicenseExpirationTitle") != null }
        assertTrue(driver.texts().toString(), (driver.find("tvLicenseExpirationTitle") as TextView).text.startsWith("5 "))
        val description = driver.find("tvLicenseExpirationDescription") as TextView
        (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).single().onClick(description)
        driver.settle(1000).fragment<com.telravia.mobile.presentation.main.more.tickets.create.CreateUneditableTicketFragment>()
    }

    @Test
    fun S6_a_paid_plan_feature_asks_to_upgrade() {
        com.telravia.stubs.remoteconfig.RemoteConfigBackend.publish("isDeliveryNavigatorAvailable", "true")
        try {
            val route = RuntimeEnvironment.getApplication().getString(R.string.delivery_route_icon_title)
            driver.start().signIn().click("menu_tab_more").until(what = "the delivery route entry") { driver.findOrNull(route) != null }
            driver.click(route).fragment<com.telravia.mobile.presentation.main.onboarding.LockedFeatureDialogFragment>()
        } finally {
            com.telravia.stubs.remoteconfig.RemoteConfigBackend.clear()
        }
    }

    @Test
    fun S2_an_expired_access_token_is_refreshed_and_the_user_stays_signed_in() {
        driver.start().signIn()
        driver.standIns.crm.expireAccessTokens()
        driver.click("menu_tab_orders").until(what = "the orders after the refresh") { driver.findOrNull("tvOrderListNumber") != null }
        assertEquals("MainActivity", driver.activity.javaClass.simpleName)
    }
}
