/*
 * Starts the app under specific remote flags, saved preferences or installed packages, then checks
 * each promotion: what's new, marketing slides, onboarding, offers and year results. Flags are set
 * before `driver.start()` and tearDown calls `AppDriver.remoteConfig()` with no values before
 * shutting down. Outcomes are checked on screen, in the default shared preferences, or in the CRM
 * store, where a ticket's `additionalSubject` must equal the app's own string resource. Slide
 * tests reach the fragment's model or the ViewPager2 directly to move to a given slide.
 */
package com.telravia.mobile.presentation.main.promo

import android.content.pm.PackageInfo
import android.preference.PreferenceManager
import org.robolectric.Shadows.shadowOf
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import androidx.viewpager2.widget.ViewPager2

/** What's new, promotions, banners and onboarding from the app's start. */
@RunWith(AppTestRunner::class)
class PromoJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() {
        AppDriver.remoteConfig()
        driver.shutdown()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * PreferenceManager is deprecated on newer Android, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Test
    fun P1_whats_new_shows_once_after_an_update() {
        // The news of version 5.3 were the last shown: the app was updated since.
        preferences.edit().putInt("KEY_LAST_SHOWN_NEWS_VERSION_CODE", 530).commit()
        driver.start().signIn()
            .until(what = "the news") { app.getString(R.string.news_feature_550_1_title) in driver.texts() }
            .click("btnClose")
            .until(what = "the news closed") { app.getString(R.string.news_feature_550_1_title) !in driver.texts() }
        // Closing the news must raise the stored code above 5509; the seeded 530 does not pass
        // that check.
        assertTrue(preferences.getInt("KEY_LAST_SHOWN_NEWS_VERSION_CODE", 0) > 5509)
    }

    /** P2, and M9: the consultation is asked through the pre-filled ticket form. */
    @Test
    fun P2_the_v11_slides_ask_for_a_consultation() {
        AppDriver.remoteConfig("isV11MarketingBannerEnabled" to "true")
        driver.start().signIn()
            .until(what = "the v11 slides") { driver.findOrNull("vpPromo") != null }
            .click("btnAction")
            .until(what = "the pre-filled ticket") { driver.findOrNull("pbvSubject") != null && driver.findOrNull("vpPromo") == null }
            .click("mi_send_send")
            .until(what = "the ticket sent") { driver.standIns.crm.store.list("tickets").size == 2 }
        assertEquals(app.getString(R.string.v11_promo_ticket_subject), driver.standIns.crm.store.list("tickets").last()["additionalSubject"])
    }

    @Test
    fun P4_the_calls_onboarding_shows_once_and_closes() {
        AppDriver.remoteConfig("isTelephonyAvailable" to "true")
        driver.start().signIn().click("menu_tab_more").until(what = "the More menu") { "Calls" in driver.texts() }
            .click("Calls")
            .until(what = "the calls onboarding") { driver.findOrNull("btnNewsExit") != null }
            .click("btnClose")
            .until(what = "the onboarding closed") { driver.findOrNull("btnNewsExit") == null }
            .back().click("Calls").settle(1000)
        assertEquals(null, driver.findOrNull("btnNewsExit"))
    }

    @Test
    fun P3_the_chats_offer_asks_for_a_consultation() {
        AppDriver.remoteConfig("isWabaMarketingBannerEnabled" to "true")
        // The package is installed on Robolectric's shadow package manager before start, and the
        // chats offer is then expected to appear.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp.w4b" })
        driver.start().signIn().click("menu_tab_chats")
            .until(what = "the chats offer") { driver.findOrNull("btnApply") != null }
            .click("btnApply")
            .until(what = "the ticket sent") { driver.standIns.crm.store.list("tickets").size == 2 }
        assertEquals(app.getString(R.string.chat_banner_create_ticket_subject), driver.standIns.crm.store.list("tickets").last()["additionalSubject"])
    }

    /** M12: the year results open from the More tab's banner; a present is asked for in a ticket and a New-Year wish is kept. */
    @Test
    fun M12_year_results_ask_for_the_present_and_keep_the_wish() {
        AppDriver.remoteConfig("isYearResultsBannerEnabled" to "true")
        driver.start().signIn().click("menu_tab_more")
            .until(what = "the year results banner") { driver.findOrNull("banner") != null }
            .click("banner").until(what = "the slides") { driver.findOrNull("vpPromo") != null }
        // The loaded slides are read from the dialog's model, so the slide indices come from the
        // data rather than from the screen.
        val slides = driver.fragment<YearResultsDialogFragment>().model.loadedSlides.value!!
        val pager = driver.find("vpPromo") as ViewPager2
        // The pager is moved straight to the first slide whose action is GetPresent.
        pager.currentItem = slides.indexOfFirst { it.actionType is YearResultsSlide.ActionType.GetPresent }
        driver.settle().click(app.getString(R.string.btn_get_present))
            .until(what = "the present's ticket") { driver.standIns.crm.store.list("tickets").size == 2 }
        // The last slide holds the feedback field for the wish.
        pager.currentItem = slides.lastIndex
        driver.settle().type("tilFeedback", "More chats next year").click(app.getString(R.string.btn_submit_feedback))
            .until(what = "the wish kept") { driver.standIns.crm.store.list("newYearWishes").size == 1 }
    }

    /** P2: the slides browsed to the last one, whose background holds no picture. */
    @Test
    fun P2_the_last_v11_slide_shows() {
        AppDriver.remoteConfig("isV11MarketingBannerEnabled" to "true")
        driver.start().signIn().until(what = "the v11 slides") { driver.findOrNull("vpPromo") != null }
        val pager = driver.find("vpPromo") as ViewPager2
        // The last slide's index is the adapter's item count minus one.
        pager.currentItem = pager.adapter!!.itemCount - 1
        driver.settle().until(what = "the last slide") { driver.findOrNull("ivNewVersion") != null }
    }
}
