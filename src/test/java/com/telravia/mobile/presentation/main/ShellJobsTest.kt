/*
 * End-to-end tests of the signed-in shell: tabs, deep links, sign-out, screen-view logging, in-app
 * browser, licence and paid-plan prompts, token refresh, passcode lock and update announcement.
 * Each test starts the app through a per-test AppDriver, usually signs in, and then acts through
 * view ids, texts, links or intents. Tests that change process-wide settings restore them in
 * finally blocks so later tests don't inherit them: remote-config flags through
 * AppDriver.remoteConfig, and the update manager through a static field. restartWithPasscode is
 * shared by the passcode tests; it sets a passcode, leaves the app from its root screen and
 * restarts into the passcode screen.
 */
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
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.more.notifications.NotificationsFragment

@RunWith(AppTestRunner::class)
class ShellJobsTest {

    /**
     * JUnit 4 builds a new instance for each test, so each test has its own driver; shutdown runs
     * after each test.
     */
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
        // The logout entry and the confirm button are found by their localized texts, resolved
        // from resources.
        driver.click(driver.activity.getString(R.string.logout_profile))
        driver.click(driver.activity.getString(R.string.yes))
        // A second start() relaunches the app, and landing on LoginActivity shows the session was
        // not kept.
        driver.start()
        assertEquals("LoginActivity", driver.activity.javaClass.simpleName)
    }

    @Test
    fun X1_each_screen_shown_is_logged_as_a_screen_view_with_its_name() {
        // Events already logged before this test are skipped through drop(reported).
        val reported = YandexMetrica.events.size
        driver.start().signIn().click("menu_tab_more")
        val screens = YandexMetrica.events.drop(reported).filter { it.name == "screen_view" }.map { it.attributes["screen_name"] }
        // The list of screen names is the failure message. Both login screens must appear, and at
        // least four screen views must be logged in all.
        assertTrue(screens.toString(), screens.containsAll(listOf("auth-login-host", "auth-login-form")))
        assertTrue(screens.toString(), screens.size >= 4)
    }

    @Test
    fun S3_a_link_to_an_order_opens_the_order() {
        // link() delivers the deep link to the app after sign-in.
        driver.start().signIn().link("https://crm.localhost/orders/1/edit")
        driver.fragment<OrderFragment>()
        // The order is recognised by the view showing its number as text.
        driver.until(what = "the order's details") { driver.findOrNull("Order 1A") != null }
    }

    @Test
    fun S3_a_notifications_link_opens_the_notifications() {
        driver.start().signIn().link("https://crm.localhost/notifications")
        driver.fragment<NotificationsFragment>()
        driver.until(what = "the notifications") { "New order 1A" in driver.texts() }
    }

    /** A chats link that arrives over a pushed screen (an order opened from the tasks tab) empties the back stack and shows the chats tab's list. */
    @Test
    fun S3_a_chats_link_over_an_open_order_shows_the_chat_list() {
        // The order is opened over the tasks tab, so a pushed screen sits on that tab's back stack
        // when the chats link arrives.
        driver.start().signIn().click("menu_tab_tasks").fragment<TasksListFragment>()
        // linkToRunning hands the link to the activity already running, unlike link() in the other
        // tests.
        driver.linkToRunning("https://crm.localhost/orders/1/edit").fragment<OrderFragment>()
        // The chat list is recognised by a contact's name shown as text.
        driver.linkToRunning("https://crm.localhost/chats")
            .until(what = "the chat list") { driver.findOrNull("Olga Sokolova") != null }
    }

    /** Signed out, MainActivity hands the link to LoginActivity (only sign-in links are read there); signing in lands on the main screen. */
    @Test
    fun S3_a_link_opened_while_signed_out_asks_to_sign_in_first() {
        // While signed out, the link must leave the app on LoginActivity.
        driver.start().link("https://crm.localhost/orders/1/edit")
        assertEquals("LoginActivity", driver.activity.javaClass.simpleName)
        // Signing in afterwards must complete the normal flow.
        driver.signIn()
    }

    @Test
    fun S8_a_long_tap_on_an_order_offers_a_call_that_opens_the_dialer() {
        driver.start().signIn().click("menu_tab_orders")
            .until(what = "the stand-in's orders") { driver.findOrNull("tvOrderListNumber") != null }
        // The long click goes to the text's grandparent, the list row. check() fails if the row
        // doesn't handle it.
        check((driver.scrollTo("1A").find("1A").parent.parent as View).performLongClick())
        driver.settle(1000)
        driver.click(driver.activity.getString(R.string.long_pick_call_title))
        // outside records intents that leave the app; the last one is the dialer intent.
        val dial = driver.outside.last()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // schemeSpecificPart is the number without the tel scheme.
        assertEquals("+10000001001", dial.data!!.schemeSpecificPart)
    }

    @Test
    fun WEB1_a_web_page_opens_inside_the_app() {
        driver.start().signIn()
        // A second start() opens the browser activity over the signed-in app, with the page URL
        // and title passed in Args.
        driver.start(InAppBrowserActivity.newIntent(driver.activity, InAppBrowserVM.Args("https://crm.localhost/help", "Help")))
        val webView = driver.find("webView") as WebView
        assertEquals("https://crm.localhost/help", shadowOf(webView).lastLoadedUrl)
        // The page is requested with the app's language as Accept-Language, here the default test
        // locale.
        assertEquals("en", shadowOf(webView).lastAdditionalHttpHeaders["Accept-Language"])
        assertEquals("Help", driver.activity.title)
    }

    @Test
    fun S5_an_expiring_licence_warns_the_admin_and_leads_to_a_support_ticket() {
        driver.start().signIn().until(what = "the licence warning") { driver.findOrNull("tvLicenseExpirationTitle") != null }
        // Only the leading figure of the title is checked; the screen's texts are the failure
        // message.
        assertTrue(driver.texts().toString(), (driver.find("tvLicenseExpirationTitle") as TextView).text.startsWith("5 "))
        val description = driver.find("tvLicenseExpirationDescription") as TextView
        (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).single().onClick(description)
        driver.settle(1000).fragment<com.telravia.mobile.presentation.main.more.tickets.create.CreateUneditableTicketFragment>()
    }

    @Test
    fun S6_a_paid_plan_feature_asks_to_upgrade() {
        // The flag is published before start() so the app reads it. The call with no arguments in
        // finally clears it.
        AppDriver.remoteConfig("isDeliveryNavigatorAvailable" to "true")
        try {
            // The label is resolved before start so it can be searched as text in the More tab.
            val route = RuntimeEnvironment.getApplication().getString(R.string.delivery_route_icon_title)
            driver.start().signIn().click("menu_tab_more").until(what = "the delivery route entry") { driver.findOrNull(route) != null }
            driver.click(route).fragment<com.telravia.mobile.presentation.main.onboarding.LockedFeatureDialogFragment>()
        } finally {
            AppDriver.remoteConfig()
        }
    }

    @Test
    fun S2_an_expired_access_token_is_refreshed_and_the_user_stays_signed_in() {
        driver.start().signIn()
        // Only the access tokens are expired, so the next request must refresh them and the user
        // stays signed in.
        driver.standIns.crm.expireAccessTokens()
        driver.click("menu_tab_orders").until(what = "the orders after the refresh") { driver.findOrNull("tvOrderListNumber") != null }
        assertEquals("MainActivity", driver.activity.javaClass.simpleName)
    }

    /** Sets the passcode 1234 in More → Security, leaves the app from its root screen and starts it again. */
    private fun restartWithPasscode(): AppDriver {
        // The Security label is resolved from resources so it matches the shown text.
        val security = RuntimeEnvironment.getApplication().getString(R.string.more_label_security)
        driver.start().signIn().click("menu_tab_more").until(what = "the More tab") { driver.findOrNull(security) != null }
        // The passcode is typed twice, once to set it and once to confirm it.
        driver.click(security).click("sSecurityPasscode").type("pv_pin_view", "1234").type("pv_pin_view", "1234")
        driver.until(what = "the passcode set") { (driver.find("sSecurityPasscode") as android.widget.Checkable).isChecked }
        // leaving the app from the root screen forgets the passcode entered in this run
        repeat(4) { if (!driver.activity.isFinishing) driver.back() }
        assertTrue(driver.activity.isFinishing)
        // The restart must open PasscodeActivity before anything else.
        return driver.start().until(what = "the passcode screen") { driver.activity.javaClass.simpleName == "PasscodeActivity" }
    }

    @Test
    fun S4_a_passcode_set_in_security_unlocks_the_app_on_its_next_start() {
        // A wrong code keeps the passcode screen open.
        restartWithPasscode().type("pv_pin_view", "1111")
        assertTrue(!driver.activity.isFinishing)
        // The right code finishes the passcode screen.
        driver.type("pv_pin_view", "1234")
        assertTrue(driver.activity.isFinishing)
    }

    @Test
    fun S10_the_passcode_screen_signs_out_after_asking() {
        restartWithPasscode().click("btn_moment_password_logout").click(driver.activity.getString(R.string.yes))
        // The pause lets the sign-out finish before the restart is checked for LoginActivity.
        driver.settle(2000).start()
        assertEquals("LoginActivity", driver.activity.javaClass.simpleName)
    }

    /**
     * The app asks Play's store each time the main screen starts. No Play Store runs on the host, so the library
     * is made to hand out its own FakeAppUpdateManager (its one cached manager component, zzb.zza).
     */
    @Test
    fun S9_a_newer_release_is_announced_and_more_opens_the_store() {
        // FakeAppUpdateManager reports an update only after setUpdateAvailable, so the first start
        // shows no banner.
        val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        // A static field in the update library is swapped by reflection so the app receives the
        // fake manager.
        val component = Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza").apply { isAccessible = true }
        component.set(null, com.google.android.play.core.appupdate.zza { store })
        try {
            driver.start().signIn()
            assertTrue(driver.findOrNull("llNeedUpdateApp") == null)
            // One version above the app's own versionCode, so the store reports a newer release.
            store.setUpdateAvailable(App.APP.applicationRepository.versionCode.toInt() + 1)
            // Starting again repeats the update check, which then finds the newer release.
            driver.start().until(what = "the update banner") { driver.findOrNull("llNeedUpdateApp") != null }
            val update = RuntimeEnvironment.getApplication().getString(R.string.more_label_update_avalaible)
            driver.click("menu_tab_more").until(what = "the update entry") { driver.findOrNull(update) != null }.click(update)
            // The last outgoing intent opens the app's store page through the market scheme.
            assertEquals("market://details?id=com.telravia.mobile", driver.outside.last().dataString)
        } finally {
            // Clears the field in finally, so the fake doesn't carry over into later tests in the
            // same process.
            component.set(null, null)
        }
    }
}
