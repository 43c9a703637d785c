package com.telravia.mobile.presentation.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telravia.mobile.presentation.work.NotificationsWorker

/**
 * Receives the app's pushes. A push is handled in NotificationsWorker, so the service returns at
 * once; a push without data carries nothing to show.
 */
class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        if (data.isEmpty()) return
        NotificationsWorker.enqueue(applicationContext, data)
    }
}
