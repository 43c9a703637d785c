package com.telravia.mobile.presentation.main.calls

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.Manifest
import android.app.role.RoleManager
import org.robolectric.RuntimeEnvironment
import android.net.Uri
import android.provider.Settings
import android.telecom.Call
import android.view.WindowManager
import android.widget.TextView
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.callerid.CallerIdScreeningService
import com.telravia.mobile.presentation.main.callerid.IncomingCallView
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.junit.runner.RunWith
import java.io.File
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

/** The call log's jobs (More → Calls), from the app's start against the CRM stand-in. */
@RunWith(AppTestRunner::class)
class CallsJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    companion object {
        /** The flag is published before the app starts and fetches it (Robolectric makes the app first). */
        @JvmStatic
        @BeforeClass
        fun publishFlag() {
            AppDriver.remoteConfig("isTelephonyAvailable" to "true", "isTelephonyTaggingAvailable" to "true", "isTelephonyTaggingTariffCompatible" to "true")
        }

        @JvmStatic
        @AfterClass
        fun clearFlag() {
            AppDriver.remoteConfig()
        }
    }

    private fun openCalls() = driver.start().signIn().click("menu_tab_more").until(what = "the More menu") { "Calls" in driver.texts() }
        .click("Calls").until(what = "the seeded calls") { "+10000001001" in driver.texts() && "+10000001002" in driver.texts() }

    @Test
    fun CA1_call_log_lists_the_crm_calls() {
        openCalls().click("mi_search_search").type("search_src_text", "1002")
        driver.until(what = "the calls of the searched phone") { "+10000001002" in driver.texts() && "+10000001001" !in driver.texts() }
    }

    @Test
    fun CA2_filtered_by_type_lists_only_outgoing_calls() {
        openCalls().click("mi_view_settings").until(what = "the call filter") { driver.findOrNull("silCallTypes") != null }
        driver.click("silCallTypes").until(what = "the call types") { "Outgoing" in driver.texts() }
        driver.click("Outgoing").until(what = "the filter with the type") { driver.findOrNull("btnCallFilterSubmit") != null }
        driver.click("btnCallFilterSubmit")
            .until(what = "the outgoing call only") { "+10000001002" in driver.texts() && "+10000001001" !in driver.texts() }
        // The matching row shows with no empty row above it
        assertNull(driver.findOrNull("tv_empty_filter") ?: driver.texts().firstOrNull { it == "Nothing to show" })
        // Outgoing calls of manager anna: there are none, so the list shows its not-found row
        driver.click("mi_view_settings").until(what = "the call filter again") { driver.findOrNull("silCallManagers") != null }
        // Leaving a picker with nothing picked keeps the filter as it was
        driver.click("silCallResult").until(what = "the call results") { "No answer" in driver.texts() }
        driver.back().until(what = "the call filter, nothing picked") { driver.findOrNull("silCallManagers") != null }
        driver.click("silCallManagers").until(what = "the managers") { "anna" in driver.texts() }
        driver.click("anna").until(what = "the filter with the manager") { driver.findOrNull("btnCallFilterSubmit") != null }
        driver.click("btnCallFilterSubmit").until(what = "the not-found row and no call") {
            (driver.findOrNull("tv_empty_filter") as? TextView)?.text?.toString() == "Not found" && driver.texts().none { it.startsWith("+1000000100") }
        }
    }

    @Test
    fun CA2_managers_that_fail_to_load_offer_a_retry() {
        openCalls().click("mi_view_settings").until(what = "the call filter") { driver.findOrNull("silCallManagers") != null }
        // The CRM can't be reached any more: the managers' list fails to load and offers to load it again
        driver.standIns.crm.shutdown()
        driver.click("silCallManagers").until(what = "the retry") { driver.findOrNull("btn_retry") != null }
    }

    @Test
    fun CA3_opened_call_shows_its_details() {
        // A call without a record offers none to download
        openCalls().click("+10000001002")
            .until(what = "the call without a record") { (driver.findOrNull("tvCallPhone") as? TextView)?.text?.toString() == "+10000001002" }
        assertNull(driver.findOrNull("btnCallDownloadRecord"))
        driver.back().until(what = "the call log") { "+10000001001" in driver.texts() }.click("+10000001001")
            .until(what = "the call screen") { driver.fragments().any { it is com.telravia.mobile.presentation.main.calls.detail.CallFragment } }
        driver.until(what = "the call's phone and order") { "+10000001001" in driver.texts() && "1A" in driver.texts() }
        // The player loads the record (95 s) and plays it
        val player = driver.fragment<com.telravia.mobile.presentation.main.calls.detail.CallFragment>().player!!
        driver.until(what = "the record in the player") { player.duration == 95_000L }
        driver.click("exo_play_pause").until(what = "the record played") { player.currentPosition > 0 }
        // The record lands where downloadFileToDownloads puts it, under the name the CRM sends
        val record = File(RuntimeEnvironment.getApplication().cacheDir, "call-1.wav")
        driver.click("btnCallDownloadRecord").until(what = "the downloaded record") { record.length() > 44 }
        // A tag added from the picker is shown on the call's card
        driver.click("Customer add tag").until(what = "the tag picker") { "urgent" in driver.texts() }
        driver.click("urgent").until(what = "the tag on the call") { (driver.findOrNull("tvTagSmall") as? TextView)?.text?.toString() == "urgent" }
        driver.click("pbvOrder").until(what = "the call's order") { driver.fragments().any { it is OrderFragment && it.arguments?.getParcelable<OrderVM.Args>("KEY_ARGS_ORDER_VM")?.orderId == "1" } }
    }

    /** CA3: the transcription tip of a call without a transcript keeps its one robot icon when the user comes back to the app. */
    @Test
    fun CA3_the_transcription_tip_keeps_one_icon_after_a_return() {
        AppDriver.remoteConfig("isTelephonyAvailable" to "true", "isTelephonyTranscriptionAvailable" to "true", "isTelephonyTranscriptionTariffCompatible" to "true")
        try {
            openCalls().click("+10000001002")
            fun tip() = driver.findOrNull("tvTip") as? TextView
            driver.until(what = "the transcription tip") { tip() != null }
            val shown = tip()!!.text.toString()
            driver.leaveAndReturn()
            assertEquals(shown, tip()!!.text.toString())
        } finally {
            publishFlag()
        }
    }

    @Test
    fun CA4_caller_id_turned_on() {
        val app = RuntimeEnvironment.getApplication()
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
        driver.start().signIn().click("menu_tab_more").until(what = "the More menu") { "More label caller id" in driver.texts() }
        driver.click("More label caller id").until(what = "caller ID off") { "Caller id status disabled" in driver.texts() }
        driver.click("btnCallerIdEnable").until(what = "the role step") { "Enable caller id call screening role title" in driver.texts() }
        // The step asks the system for the call screening role; the user grants it and the rest there
        driver.click("btn_enable_caller_id_execute")
        assertEquals("android.app.role.action.REQUEST_ROLE", driver.outside.last().action)
        roles.addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
        driver.leaveAndReturn().until(what = "caller ID on") { "Caller id status enabled" in driver.texts() }
    }

    @Test
    fun CA4_the_role_request_is_started_for_its_result() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
        driver.start().signIn().click("menu_tab_more").until(what = "the More menu") { "More label caller id" in driver.texts() }
        driver.click("More label caller id").click("btnCallerIdEnable").until(what = "the role step") { "Enable caller id call screening role title" in driver.texts() }
        driver.click("btn_enable_caller_id_execute")
        // The system grants a role only to a request that an activity started for its result
        val request = shadowOf(driver.activity).nextStartedActivityForResult
        assertEquals("android.app.role.action.REQUEST_ROLE", request.intent.action)
        assertTrue("started for a result", request.requestCode >= 0)
    }

    @Test
    fun CA4_caller_id_turned_off() {
        val app = RuntimeEnvironment.getApplication()
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
        roles.addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        ShadowSettings.setCanDrawOverlays(true)
        driver.start().signIn().click("menu_tab_more").until(what = "the More menu") { "More label caller id" in driver.texts() }
        driver.click("More label caller id").until(what = "caller ID on") { "Caller id status enabled" in driver.texts() }
        // The dialog sends the user to the default apps settings, where the app loses the call screening role
        driver.click("btnCallerIdDisable").click("btnDisableCallerIdExecute")
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, driver.outside.last().action)
        roles.removeHeldRole(RoleManager.ROLE_CALL_SCREENING)
        driver.leaveAndReturn().until(what = "the dialog closed, caller ID off") {
            driver.findOrNull("btnDisableCallerIdExecute") == null && "Caller id status disabled" in driver.texts()
        }
    }

    @Test
    fun CA5_an_incoming_call_shows_the_calling_customer() {
        // Caller ID is on: the app holds the call screening role and may draw over other apps
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        ShadowSettings.setCanDrawOverlays(true)
        driver.start().signIn()
        // The system hands the ringing call to the app's call-screening service
        val service = Robolectric.setupService(CallerIdScreeningService::class.java)
        service.onScreenCall(CallDetailsBuilder.newBuilder().setCallDirection(Call.Details.DIRECTION_INCOMING)
            .setHandle(Uri.fromParts("tel", "+10000001001", null)).build())
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java))
        driver.until(what = "the caller's card over the call screen") {
            windows.views.filterIsInstance<IncomingCallView>().any { overlay ->
                overlay.findViewById<TextView>(R.id.tvIncomingCallCustomer)?.let { it.isShown && "Ivan" in it.text && "Kuznetsov" in it.text } == true
            }
        }
    }
}
