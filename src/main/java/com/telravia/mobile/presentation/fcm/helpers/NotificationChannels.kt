package com.telravia.mobile.presentation.fcm.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.telravia.mobile.presentation.fcm.NotificationSettings

/**
 * Channel and group housekeeping shared by the CRM, chat and campaign pushes.
 */
object NotificationChannels {

    /** The id of the summary notification that heads each app group. */
    const val GROUP_SUMMARY_ID = 0

    /** From Android O on a notification needs its channel; creating an existing one is a no-op. */
    @JvmStatic
    fun createChannelIfNecessary(notificationManager: NotificationManager, settings: NotificationSettings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(settings.channelId) == null
        ) {
            notificationManager.createNotificationChannel(
                NotificationChannel(settings.channelId, settings.channelName, NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    /**
     * Cancels the notifications posted under each (tag, key) pair, the key's hash being the
     * notification id. When no notification of the group is left but its summary, the summary
     * (posted under [summaryTag]) goes too.
     */
    @JvmStatic
    fun cancelAllNotifications(
        notificationManager: NotificationManager,
        notifications: List<Pair<String, String>>,
        settings: NotificationSettings,
        summaryTag: String?,
    ) {
        notifications.forEach { (tag, key) -> notificationManager.cancel(tag, key.hashCode()) }
        cancelSummaryIfAlone(notificationManager, settings, summaryTag)
    }

    @JvmStatic
    fun cancelSummaryIfAlone(notificationManager: NotificationManager, settings: NotificationSettings, summaryTag: String?) {
        val groupLeft = notificationManager.activeNotifications.filter {
            it.notification.group == settings.groupKey && it.id != GROUP_SUMMARY_ID
        }
        if (groupLeft.isEmpty()) {
            notificationManager.cancel(summaryTag, GROUP_SUMMARY_ID)
        }
    }
}
