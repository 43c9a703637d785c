package com.telravia.mobile.presentation.fcm.receivers

import com.telravia.mobile.presentation.fcm.helpers.NotificationChannels

/** Cancels the message's notification and marks the message as read. */
internal suspend fun MgHelperReceiver.markMessageRead(chatId: String, messageId: String) {
    // The notification is cancelled before the repository call, so it is gone even if marking read
    // fails.
    NotificationChannels.cancelAllNotifications(mgHelper.notificationManager, listOf(chatId to messageId), mgHelper.settings, null)
    mgRepository.markMessageRead(messageId)
}
