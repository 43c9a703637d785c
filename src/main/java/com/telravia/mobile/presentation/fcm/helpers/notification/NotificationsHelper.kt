package com.telravia.mobile.presentation.fcm.helpers.notification

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.presentation.app.toast.ArtificialStackFrames
import com.telravia.mobile.presentation.fcm.NotificationSettings
import com.telravia.mobile.presentation.fcm.helpers.CurrentFragmentState
import com.telravia.mobile.presentation.fcm.helpers.NotificationChannels
import com.telravia.mobile.presentation.fcm.receivers.NotificationsHelperReceiver
import com.telravia.mobile.presentation.main.DeepLinkProvider
import com.telravia.mobile.presentation.main.MainActivity

/**
 * Shows the CRM's pushes (a push carries "crm_type"): one notification per CRM notification id,
 * opening the entity the push refers to and offering "mark as read".
 */
class NotificationsHelper(
    val application: Application,
    val notificationsRepository: NotificationsRepository,
    val settings: NotificationSettings,
    val deepLinkProvider: DeepLinkProvider,
    val currentFragmentState: CurrentFragmentState,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val logExceptionUseCase: LogExceptionUseCase,
) {

    /** The CRM entity a push refers to. */
    sealed class Entity {
        abstract val id: String

        /**
         * An entity opened by its own path; classId says which: 0 a call, 1 a customer, 2 a
         * letter, 3 an order.
         */
        data class CallEntity(override val id: String, val classId: Int) : Entity()

        data class TaskEntity(override val id: String) : Entity()
    }

    val notificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(application).areNotificationsEnabled()

    /**
     * Shows one CRM push. The push needs its notification "id" and a "body"; the title falls back
     * to the app name. Counters are refreshed so the notification centre badge follows.
     */
    suspend fun handleMessageData(message: Map<String, Any>) {
        val data = message.mapValues { it.value.toString() }
        val notificationId = requireNotNull(data["id"]) { "Notification id is required!" }
        val body = requireNotNull(data["body"]) { "Notification body is required!" }
        val title = data["title"] ?: application.getString(R.string.app_name)
        val crmType = data["crm_type"]!!

        val eventData = Bundle().apply {
            putString(LoggerEvent.Param.NotificationKind.name, LoggerEvent.Param.NotificationKind.Kind.Crm.code)
            putString(LoggerEvent.Param.NotificationType.name, crmType)
        }
        val openIntent = (entityIntent(ArtificialStackFrames.createFrom(data))
            ?: Intent(application, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .putExtra("crm_type", crmType)
            .putExtra("RECEIVE_EVENT_DATA", eventData)
        val readIntent = Intent(application, NotificationsHelperReceiver::class.java).putExtra("id", notificationId)

        val requestCode = notificationId.hashCode()
        val notification = NotificationCompat.Builder(application, settings.channelId)
            .setSmallIcon(R.drawable.ic_notifications_logo)
            .setColor(settings.color)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setGroup(settings.groupKey)
            .setContentIntent(
                PendingIntent.getActivity(
                    application, requestCode, openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .addAction(
                R.drawable.ic_notifications_read_one,
                application.getString(R.string.notifications_mark_read),
                PendingIntent.getBroadcast(
                    application, requestCode, readIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()

        NotificationChannels.createChannelIfNecessary(notificationManager, settings)
        notificationManager.notify(TAG, requestCode, notification)
        logAnalyticsEventUseCase.receivedNotification(
            eventData.keySet().associateWith { eventData.getString(it)!! }
        )
        try {
            notificationsRepository.refreshUnreadNotificationsCount()
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
        }
    }

    /** Cancels the notifications of the given CRM notification ids. */
    fun cancelNotifications(notificationIds: List<String>) {
        NotificationChannels.cancelAllNotifications(
            notificationManager, notificationIds.map { TAG to it }, settings, null
        )
    }

    private fun entityIntent(entity: Entity?): Intent? = when (entity) {
        null -> null
        is Entity.TaskEntity -> deepLinkProvider.provideEntityIntent(Task.Set1::class.java, entity.id, null)
        is Entity.CallEntity -> when (entity.classId) {
            1 -> deepLinkProvider.provideEntityIntent(Customer::class.java, entity.id, null)
            3 -> deepLinkProvider.provideEntityIntent(Order::class.java, entity.id, null)
            // Calls and letters have no screen of their own to link to.
            else -> null
        }
    }

    companion object {
        private const val TAG = "CRM_NOTIFICATION"
    }
}
