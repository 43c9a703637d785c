package com.telravia.mobile.presentation.main.chats

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.core.content.FileProvider
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The chat's send queue and attachments (shared/survey/jobs.md: CH7/W1 files uploaded in the background, S7 queued
 * messages sent once online), each from the app's start against the stand-ins. A tall screen, so that lists show all rows.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatUploadJobsTest {

    private val driver = AppDriver()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = driver.shutdown()

    /** The device's network reaches the internet ([validated]) or not, as the transfers' WorkManager constraint asks; its watchers hear of it. */
    private fun network(validated: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    /** Opens Ivan's chat, attaches [file] as a document through the attach menu and sends it with [note]. */
    private fun sendFile(file: File, note: String): AppDriver {
        driver.start().signIn().click("menu_tab_chats").until(what = "the chat list") { driver.findOrNull("Ivan Kuznetsov") != null }
        var row: View = driver.find("Ivan Kuznetsov")
        while (!row.isClickable) row = row.parent as View
        check(row.performClick())
        driver.settle().until(what = "the dialog") { driver.findOrNull("etMessage") != null }
            .click("ivAction").click(context.getString(R.string.messages_attach_file_label))
        // The system picker hands a content address; the manifest's file provider gives one with a name and size.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        return driver.answer(Activity.RESULT_OK, Intent().setData(uri)).type("etMessage", note).click("ivSend")
    }

    private fun sentMessage() = driver.standIns.mg.store.list("messages").last()

    @Test
    fun CH7_W1_a_file_is_uploaded_in_the_background_and_sent() {
        network(validated = true)
        val file = File(context.cacheDir, "price-list.txt").apply { writeText("Teapot 25.00") }
        sendFile(file, "Our prices").until(10000, "the file message at the gateway") { sentMessage()["__typename"] == "FileMessage" }
        assertEquals("Our prices", sentMessage()["note"])
        @Suppress("UNCHECKED_CAST")
        val item = (sentMessage()["items"] as List<Map<String, Any?>>).single()
        assertEquals("price-list.txt", item["caption"])
        assertEquals("Teapot 25.00", driver.standIns.mg.store.find("files", item["fileId"])!!["content"])
    }

    @Test
    fun S7_a_message_queued_offline_is_sent_once_online() {
        network(validated = false)
        val file = File(context.cacheDir, "photo-list.txt").apply { writeText("3 photos") }
        sendFile(file, "Sent from the road").settle(2000)
        assertEquals("nothing reaches the gateway while offline", "TextMessage", sentMessage()["__typename"])
        network(validated = true)
        driver.until(10000, "the queued message at the gateway") { sentMessage()["note"] == "Sent from the road" }
    }
}
