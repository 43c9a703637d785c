package com.telravia.mobile.presentation.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telravia.mobile.presentation.work.NotificationsWorker

/**
 * Receives the app's pushes. A push is handled in NotificationsWorker, so the service returns at
 * once; a push without data carries nothing to show. The worker gets every key the push carries,
 * its notification's too (gcm.n.title, gcm.n.body, ...: the campaign pushes read those).
 */
class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data.isEmpty()) return
        val extras = message.toIntent().extras ?: return
        val data = extras.keySet().mapNotNull { key -> (extras.get(key) as? String)?.let { key to it } }.toMap()
        NotificationsWorker.enqueue(applicationContext, data)
    }
}
