/*
 * Runs chat file and send-queue journeys end to end through AppDriver. Each signs in, opens Ivan's
 * chat, then attaches, records or opens a file, and reads the gateway store's messages to see what
 * arrived. network() rewrites the capabilities of the shadow ConnectivityManager's active network
 * and tells every registered callback, so transfers held by an internet constraint wait or run.
 * Waits poll with until() and a timeout rather than sleeping; settle() lets queued work run.
 */
package com.telravia.mobile.presentation.main.chats

import android.Manifest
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The chat's files and send queue (shared/survey/jobs.md: CH7/W1 files uploaded in the background, S7 queued messages
 * sent once online, CH9 a received file viewed), each from the app's start against the stand-ins. A tall screen, so that lists show all rows.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatFilesJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own driver, and tearDown
     * shuts it down.
     */
    private val driver = AppDriver()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = driver.shutdown()

    /** The device's network reaches the internet ([validated]) or not, as the transfers' WorkManager constraint asks; its watchers hear of it. */
    private fun network(validated: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Fresh capabilities on every call, so a call with false also drops the VALIDATED flag
        // left by an earlier call with true.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // INTERNET is always present. "Offline" here means connected but not validated, which the
        // transfers' constraint treats as no internet.
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Stores the capabilities for the active network, so later getNetworkCapabilities calls
        // return them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Each callback registered at this moment is told directly, so listeners that registered
        // earlier learn of the change.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    private fun openIvansChat(): AppDriver {
        driver.start().signIn().click("menu_tab_chats").until(what = "the chat list") { driver.findOrNull("Ivan Kuznetsov") != null }
        var row: View = driver.find("Ivan Kuznetsov")
        // The name's text view is not clickable itself. Walking up the parents reaches the first
        // clickable ancestor, the chat row.
        while (!row.isClickable) row = row.parent as View
        // check fails the test if no click listener handled the tap.
        check(row.performClick())
        // The dialog counts as open once the message field etMessage exists.
        return driver.settle().until(what = "the dialog") { driver.findOrNull("etMessage") != null }
    }

    /** Opens Ivan's chat, attaches [file] as a document through the attach menu and sends it with [note]. */
    private fun sendFile(file: File, note: String): AppDriver {
        // The menu label is read from resources, so the lookup follows whatever the string
        // resource says.
        val attach = context.getString(R.string.messages_attach_file_label)
        openIvansChat().click("ivAction").until(what = "the attach menu") { driver.findOrNull(attach) != null }.click(attach)
        // The system picker hands a content address; the manifest's file provider gives one with a name and size.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        // answer() returns RESULT_OK with the content address as the picker's result; the note is
        // then typed and sent.
        return driver.answer(Activity.RESULT_OK, Intent().setData(uri)).type("etMessage", note).click("ivSend")
    }

    /**
     * The last record of the "messages" collection is taken as the newest send; each test asserts
     * on it.
     */
    private fun sentMessage() = driver.standIns.mg.store.list("messages").last()

    @Test
    fun CH7_W1_a_file_is_uploaded_in_the_background_and_sent() {
        network(validated = true)
        // The written text is later compared with the stored file's content, to show that the
        // bytes arrived.
        val file = File(context.cacheDir, "price-list.txt").apply { writeText("Teapot 25.00") }
        // The upload runs in the background, so this polls for up to 10000 ms until the newest
        // message is a FileMessage.
        sendFile(file, "Our prices").until(10000, "the file message at the gateway") { sentMessage()["__typename"] == "FileMessage" }
        assertEquals("Our prices", sentMessage()["note"])
        @Suppress("UNCHECKED_CAST")
        val item = (sentMessage()["items"] as List<Map<String, Any?>>).single()
        assertEquals("price-list.txt", item["caption"])
        // The item's fileId must resolve to a stored file whose content equals what was written to
        // disk.
        assertEquals("Teapot 25.00", driver.standIns.mg.store.find("files", item["fileId"])!!["content"])
    }

    @Test
    fun S7_a_message_queued_offline_is_sent_once_online() {
        network(validated = false)
        val file = File(context.cacheDir, "photo-list.txt").apply { writeText("3 photos") }
        // Two seconds give the queue time to act, if it would, before the check below.
        sendFile(file, "Sent from the road").settle(2000)
        // The newest stored message is still of type TextMessage, so no FileMessage was added
        // while the network was unvalidated.
        assertEquals("nothing reaches the gateway while offline", "TextMessage", sentMessage()["__typename"])
        network(validated = true)
        // Matching on the note shows that this queued message itself arrived, not some other one.
        driver.until(10000, "the queued message at the gateway") { sentMessage()["note"] == "Sent from the road" }
    }

    @Test
    fun S7_a_text_sent_offline_is_sent_once_online() {
        // Starts online so the chat list and the dialog load.
        network(validated = true)
        openIvansChat()
        // The device goes offline (no default network; its watchers hear it is lost) and the gateway out of reach: the send fails.
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val network = manager.activeNetwork!!
        // Marks the default network inactive.
        connectivity.setDefaultNetworkActive(false)
        // Stores the network's current capabilities again after the default network goes inactive.
        connectivity.setNetworkCapabilities(network, manager.getNetworkCapabilities(network))
        // With the gateway shut down as well, the send cannot succeed by any route.
        driver.standIns.mg.shutdown()
        driver.type("etMessage", "On my way").click("ivSend").settle(2000)
        // The gateway restarts before the network returns, so the retry that follows finds it
        // reachable.
        driver.standIns.mg.restart()
        connectivity.setDefaultNetworkActive(true)
        // Telling the callbacks of a validated network is the event that lets the queued send run.
        network(validated = true)
        driver.until(10000, "the queued text at the gateway") { sentMessage()["content"] == "On my way" }
    }

    @Test
    fun CH9_a_received_file_is_downloaded_and_opened_for_viewing() {
        network(validated = true)
        val mg = driver.standIns.mg.store
        // The file record is created first, so its generated id can go into the message item's
        // fileId and url.
        val file = mg.create("files", mapOf("caption" to "manual.txt", "type" to "text/plain", "content" to "Teapot manual"))
        // A received message from a customer in chat 1, shaped like the gateway's FileMessage, so
        // it shows as incoming in Ivan's chat.
        mg.create("messages", mapOf(
            "__typename" to "FileMessage", "type" to "FILE", "chatId" to "1", "dialogId" to "1", "authorType" to "Customer", "authorId" to "1",
            "status" to "RECEIVED", "time" to "2024-05-01T10:15:00+00:00", "isRead" to true, "isPrivate" to false, "reactions" to emptyList<Any>(),
            "items" to listOf(mapOf("id" to "f9", "fileId" to file["id"], "caption" to "manual.txt", "size" to 13, "url" to "https://mg.localhost/files/${file["id"]}")),
        ))
        // The first tap on the caption starts the download.
        openIvansChat().until(what = "the file message") { "manual.txt" in driver.texts() }.click("manual.txt")
        // The download is expected under cacheDir/mg_downloads, named by the item's caption.
        val downloaded = File(context.cacheDir, "mg_downloads/manual.txt")
        // Once the file exists, a second tap opens it: an ACTION_VIEW intent whose last path
        // segment is the caption must reach driver.outside.
        driver.until(10000, "the downloaded file") { downloaded.isFile }.settle(1000).click("manual.txt")
            .until(what = "the file opened for viewing") { driver.outside.any { it.action == Intent.ACTION_VIEW && it.data?.lastPathSegment == "manual.txt" } }
    }

    @Test
    fun CH8_a_recorded_voice_message_is_sent() {
        network(validated = true)
        // Granting RECORD_AUDIO lets recording start without a permission prompt.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The mic shows only where the channel takes voice messages: the messenger's settings say so.
        val feature = listOf("creating", "deleting", "editing", "quoting").associateWith { "BOTH" }
        // Adds the size, count and note limits to those operations. The result serves as the
        // audio, file and image settings.
        val media = feature + mapOf("maxAttachmentSize" to 10_000_000, "maxItemsCount" to 10, "noteMaxCharsCount" to 1000)
        // Every settings section is given in a single update of channel 1, audio among them with
        // the media limits.
        driver.standIns.mg.store.update("channels", 1, mapOf("settings" to mapOf(
            "audio" to media, "customerExternalId" to "ANY", "file" to media, "image" to media, "order" to feature, "product" to feature,
            "sendingPolicy" to mapOf("afterReplyTimeout" to "NO", "newCustomer" to "NO"), "status" to mapOf("delivered" to "BOTH", "read" to "BOTH"),
            "suggestions" to mapOf("email" to "BOTH", "phone" to "BOTH", "text" to "BOTH"),
            "reactions" to mapOf("dictionary" to emptyList<String>(), "maxCount" to 0), "text" to feature + ("maxCharsCount" to 4096),
        )))
        openIvansChat().until(what = "the mic") { driver.findOrNull("ivMic") != null }.click("ivMic")
            .until(what = "the recording") { driver.findOrNull("btnRecordStop") != null }.click("btnRecordStop").settle(1000)
        // The recording runs until the user stops it.
        assertTrue("the recording stopped by itself", driver.findOrNull("btnRecordStop") != null && driver.findOrNull("btnSubmit") == null)
        // A further tap on btnRecordStop makes btnSubmit appear. Submitting sends, and the wait
        // ends when the newest stored message is an AudioMessage.
        driver.click("btnRecordStop").until(what = "the recording to send") { driver.findOrNull("btnSubmit") != null }.click("btnSubmit")
            .until(10000, "the voice message at the gateway") { sentMessage()["__typename"] == "AudioMessage" }
    }
}
