package com.telravia.mobile.presentation.fcm.receivers

import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.telravia.mobile.R
import java.util.UUID

internal suspend fun MgHelperReceiver.messageQuickReply(action: String?, chatId: String, messageId: Int, intent: Intent) {
    // From P on the system keeps a notification cancelled right after a direct reply, so for the
    // quick reply action the notification is replaced by one that times out after 1 ms. Earlier
    // versions, and other actions, cancel the chat's notifications.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && action == "MgHelperReceiver.action.quick.reply") {
        // Replace the notification with one that times out immediately
        mgHelper.notificationManager.notify(
            chatId,
            messageId,
            NotificationCompat.Builder(mgHelper.application, mgHelper.settings.channelId)
                .setSmallIcon(R.drawable.ic_notifications_logo)
                .setTimeoutAfter(1)
                .build(),
        )
    } else {
        // Remove the chat's notifications
        mgHelper.cancelNotificationsByChatId(chatId)
    }

    // With no reply text nothing is sent. Each reply gets a fresh random id.
    RemoteInput.getResultsFromIntent(intent)?.getCharSequence("RESULT_KEY_REPLY")?.let { reply ->
        mgRepository.sendBasicMessage(chatId, "TextMessage.${UUID.randomUUID()}", reply.toString())
    }
}
