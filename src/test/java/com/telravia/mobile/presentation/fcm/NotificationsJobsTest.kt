/*
 * End-to-end push tests. AppDriver starts the app and signs in, PushDelivery hands a data map to a
 * MessagingService built by Robolectric, and the test waits until the notification manager shadow
 * holds a notification with the expected title. Each test then fires one of the notification's
 * intents. It waits on the driver for the result: the CRM or chat message store, or the driver's
 * record of intents sent outside the app. tearDown shuts the driver down after each test.
 */
package com.telravia.mobile.presentation.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.stubs.push.PushDelivery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The push jobs (shared/survey/jobs.md §1.17: N1-N3, CH18): a push reaches the app's messaging
 * service as FCM would hand it over, the app's worker shows it, and its actions reach the stand-ins.
 */
@RunWith(AppTestRunner::class)
class NotificationsJobsTest {

    /**
     * JUnit 4 creates a new instance for each test, so each test gets its own driver.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    /**
     * A getter, so each read asks the shadow again and sees notifications posted since.
     */
    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    /** Signs in, delivers the push and waits for the notification titled [title]. */
    private fun push(data: Map<String, String>, title: String): Notification {
        driver.start().signIn()
        PushDelivery.deliver(Robolectric.setupService(MessagingService::class.java), data)
        // Polls with a limit of 10000 until a notification with this title has been posted.
        driver.until(10000, "the notification $title") { notifications.allNotifications.any { it.extras.getString(NotificationCompat.EXTRA_TITLE) == title } }
        return notifications.allNotifications.first { it.extras.getString(NotificationCompat.EXTRA_TITLE) == title }
    }

    @Test
    fun N1_a_crm_push_shows_and_marks_itself_read() {
        // crm_type marks a CRM push; title and body fill the notification text.
        val notification = push(mapOf("crm_type" to "ORDER_NEW", "id" to "1", "title" to "New order", "body" to "New order 1A"), "New order")
        assertEquals("New order 1A", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // The single action marks the notification read, which shows as the read field of CRM
        // notification 1.
        notification.actions.single().actionIntent.send()
        driver.until(what = "the CRM notification read") { driver.standIns.crm.store.find("notifications", 1)!!["read"] == true }
    }

    @Test
    fun N2_a_campaign_push_shows_and_opens_its_link() {
        // Campaign pushes carry their title and body under gcm.n keys, and link_url is the target.
        val notification = push(mapOf("campaign_type" to "IN_APP_LINK", "gcm.n.title" to "Spring sale", "gcm.n.body" to "Teapots -30%",
            "link_url" to "https://shop.test/sale"), "Spring sale")
        // Tapping the content sends an ACTION_VIEW intent out of the app, which the driver
        // records.
        notification.contentIntent.send()
        val opened = driver.until(what = "the link opened") { driver.outside.isNotEmpty() }.outside.single()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.test/sale", opened.dataString)
    }

    @Test
    fun N2_a_campaign_push_with_an_image_shows_the_image() {
        // Writes a small 8 by 8 PNG to the cache directory and passes its path as the image key.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "sale.png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        val notification = push(mapOf("campaign_type" to "IN_APP_LINK", "gcm.n.title" to "Spring sale", "gcm.n.body" to "Teapots -30%",
            "gcm.n.image" to image.path, "link_url" to "https://shop.test/sale"), "Spring sale")
        // The image ends up as the notification's large icon.
        assertNotNull(notification.getLargeIcon())
    }

    @Test
    fun N3_CH18_a_chat_push_marks_its_message_read() {
        // mg_type marks a chat push; chat_id and message_id identify the message.
        val notification = push(mapOf("mg_type" to "MG_MESSAGE_NEW", "chat_id" to "2", "message_id" to "4", "title" to "Olga Sokolova",
            "body" to "Do you have the teapot in stock?"), "Olga Sokolova")
        // The last action marks message 4 read; the first action is the reply used in the next
        // test.
        notification.actions.last().actionIntent.send()
        driver.until(what = "the chat message read") { driver.standIns.mg.store.find("messages", 4)!!["isRead"] == true }
    }

    /**
     * A reply typed into a chat push reaches that chat, shown when the chat opens, and the replied notification
     * is updated to go at once: from Android P on the system keeps a notification the app cancels right after a direct reply.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chat's rows precompute their text
    fun N3_CH18_a_quick_reply_goes_to_its_chat() {
        val notification = push(mapOf("mg_type" to "MG_MESSAGE_NEW", "chat_id" to "2", "message_id" to "4", "title" to "Olga Sokolova",
            "body" to "Do you have the teapot in stock?"), "Olga Sokolova")
        val reply = notification.actions.first()
        // Simulates typed text by adding a result bundle under the single remote input's key.
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it,
            Bundle().apply { putCharSequence(reply.remoteInputs.single().resultKey, "Yes, the teapot is in stock") }) }
        // Sending with a fill-in intent merges the typed result into the action's pending intent.
        reply.actionIntent.send(RuntimeEnvironment.getApplication(), 0, typed)
        driver.until(what = "the reply at the gateway") {
            driver.standIns.mg.store.list("messages").any { it["chatId"].toString() == "2" && it["content"] == "Yes, the teapot is in stock" }
        }
        // The notification is tagged with the chat id and identified by the message id's hash; its
        // timeout is 1 ms.
        assertEquals(1L, notifications.getNotification("2", "4".hashCode())?.timeoutAfter)
        // Opens the chats tab, taps the chat by its title, and waits for the reply text to appear.
        driver.click("menu_tab_chats").click("Olga Sokolova").until(what = "the reply in the chat") { "Yes, the teapot is in stock" in driver.texts() }
    }
}
