// Stand-in for push delivery (Firebase Cloud Messaging) (see README "Stand-ins"): there is no
// push service under Robolectric. It gives this installation a device token, hands it to the
// app's messaging service like a new registration (onNewToken), and delivers data messages to that
// service (onMessageReceived) as FCM would, each with its own message id and sent time.
package com.telravia.stubs.push

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicLong

object PushDelivery {
    private val random = SecureRandom()
    private val messageIds = AtomicLong()

    /** This installation's device token, made on first use. */
    val token: String by lazy { ByteArray(32).also(random::nextBytes).joinToString("") { "%02x".format(it) } }

    /** Registers the installation with the app's messaging service. */
    fun register(service: FirebaseMessagingService) {
        service.onNewToken(token)
    }

    /** Delivers a data message to the app's messaging service; returns what the service got. */
    fun deliver(service: FirebaseMessagingService, data: Map<String, String>, from: String = "stand-in"): RemoteMessage {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        bundle.putString("from", from)
        bundle.putString("google.message_id", "0:${messageIds.incrementAndGet()}")
        bundle.putLong("google.sent_time", System.currentTimeMillis())
        val message = RemoteMessage(bundle)
        service.onMessageReceived(message)
        return message
    }
}
