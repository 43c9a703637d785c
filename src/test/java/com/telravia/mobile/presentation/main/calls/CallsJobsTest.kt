package com.telravia.mobile.presentation.main.calls

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telravia.stubs.remoteconfig.RemoteConfigBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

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
            RemoteConfigBackend.publish("isTelephonyAvailable", "true")
            FirebaseRemoteConfig.getInstance().reset()
        }

        @JvmStatic
        @AfterClass
        fun clearFlag() {
            RemoteConfigBackend.clear()
            FirebaseRemoteConfig.getInstance().reset()
        }
    }

    @Test
    fun CA1_call_log_lists_the_crm_calls() {
        driver.start().signIn().click("menu_tab_more").until(what = "the More menu") { "Calls" in driver.texts() }
        driver.click("Calls").until(what = "the seeded calls") { "+10000001001" in driver.texts() && "+10000001002" in driver.texts() }
    }
}
