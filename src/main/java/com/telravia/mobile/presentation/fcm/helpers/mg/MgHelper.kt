package com.telravia.mobile.presentation.fcm.helpers.mg

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.squareup.moshi.Moshi
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.push.MGType
import com.telravia.mobile.presentation.fcm.NotificationSettings
import com.telravia.mobile.presentation.fcm.helpers.CurrentFragmentState
import com.telravia.mobile.presentation.fcm.helpers.NotificationChannels
import com.telravia.mobile.presentation.fcm.receivers.MgHelperReceiver
import com.telravia.mobile.presentation.main.DeepLinkProvider
import com.telravia.mobile.presentation.main.MainActivity

/**
 * Shows the chat gateway's pushes (a push carries "mg_type"): a new message in a chat, or a
 * dialog assigned to the user. Each message gets a notification tagged with its chat, with a
 * quick reply and "mark as read"; nothing is shown for the chat that is open on screen.
 */
class MgHelper(
    val application: Application,
    val notificationsRepository: NotificationsRepository,
    val settings: NotificationSettings,
    val deepLinkProvider: DeepLinkProvider,
    val currentFragmentState: CurrentFragmentState,
    val moshi: Moshi,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val logExceptionUseCase: LogExceptionUseCase,
) {

    val notificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The push needs "chat_id" and "message_id"; "title" (the chat's name) falls back to the app
     * name and "body" to nothing. An unknown mg_type is dropped.
     */
    fun handleMessageData(message: Map<String, Any>) {
        val data = message.mapValues { it.value.toString() }
        val mgType = MGType.values().find { it.name == data["mg_type"] } ?: return
        val chatId = requireNotNull(data["chat_id"]) { "Chat id is required!" }
        val messageId = requireNotNull(data["message_id"]) { "Message id is required!" }
        if (currentFragmentState.isChatShown(chatId)) return

        val title = data["title"] ?: application.getString(R.string.app_name)
        val body = data["body"]
        val notificationId = messageId.hashCode()
        val eventData = Bundle().apply {
            putString(LoggerEvent.Param.NotificationKind.name, LoggerEvent.Param.NotificationKind.Kind.Mg.code)
            putString(LoggerEvent.Param.NotificationType.name, mgType.name)
        }
        // The chat's link opens the chat; without a CRM host the app just opens.
        val openIntent = (deepLinkProvider.provideEntityIntent(Chat::class.java, chatId, "chats/$chatId")
            ?: Intent(application, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .putExtra("mg_type", mgType.name)
            .putExtra("RECEIVE_EVENT_DATA", eventData)

        val builder = NotificationCompat.Builder(application, settings.channelId)
            .setSmallIcon(R.drawable.ic_notifications_logo)
            .setColor(settings.color)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setGroup(settings.groupKey)
            .setContentIntent(
                PendingIntent.getActivity(
                    application, notificationId, openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        if (mgType == MGType.MG_MESSAGE_NEW) {
            // The reply intent must stay mutable so RemoteInput can put the typed text into it.
            builder.addAction(
                NotificationCompat.Action.Builder(
                    R.drawable.ic_notifications_logo,
                    application.getString(R.string.mg_notification_action_reply),
                    PendingIntent.getBroadcast(
                        application, notificationId,
                        receiverIntent(MgHelperReceiver.ACTION_QUICK_REPLY, chatId, messageId, notificationId),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                )
                    .addRemoteInput(
                        RemoteInput.Builder(MgHelperReceiver.RESULT_KEY_REPLY)
                            .setLabel(application.getString(R.string.mg_notification_reply_hint))
                            .build()
                    )
                    .build()
            )
            builder.addAction(
                R.drawable.ic_notifications_read_one,
                application.getString(R.string.mg_notification_action_mark_read),
                PendingIntent.getBroadcast(
                    application, notificationId + 1,
                    receiverIntent(MgHelperReceiver.ACTION_MARK_READ, chatId, messageId, notificationId),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        NotificationChannels.createChannelIfNecessary(notificationManager, settings)
        notificationManager.notify(chatId, notificationId, builder.build())
        logAnalyticsEventUseCase.receivedNotification(
            eventData.keySet().associateWith { eventData.getString(it)!! }
        )
    }

    /** Cancels every notification of the chat, then the group summary if nothing else is left. */
    fun cancelNotificationsByChatId(chatId: String) {
        notificationManager.activeNotifications
            .filter { it.tag == chatId }
            .forEach { notificationManager.cancel(it.tag, it.id) }
        NotificationChannels.cancelSummaryIfAlone(notificationManager, settings, null)
    }

    private fun receiverIntent(action: String, chatId: String, messageId: String, notificationId: Int) =
        Intent(application, MgHelperReceiver::class.java)
            .setAction(action)
            .putExtra(MgHelperReceiver.EXTRA_CHAT_ID, chatId)
            .putExtra(MgHelperReceiver.EXTRA_MESSAGE_ID, messageId)
            .putExtra(MgHelperReceiver.EXTRA_NOTIFICATION_ID, notificationId)
}
