/*
 * Shows campaign pushes as notifications and acts on taps on them, both through broadcasts to this
 * receiver. The companion turns a push's data into the show broadcast, copying every value into a
 * bundle as a string. On that broadcast the receiver loads the optional image on an IO coroutine,
 * posts the notification under one fixed tag and id, and logs a received event. Tapping the
 * notification sends a second broadcast to this receiver with the same bundle, which dispatches on
 * campaign_type to WhatsApp, a browser link or a support ticket activity, then logs an opened
 * event. Failures on either path are caught and passed to the exception logger.
 */
package com.telravia.mobile.presentation.fcm.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.ticket.TicketReason
import com.telravia.mobile.model.ticket.TicketSubject
import com.telravia.mobile.model.ui.TicketData
import com.telravia.mobile.presentation.fcm.NotificationSettings
import com.telravia.mobile.presentation.fcm.helpers.NotificationChannels
import com.telravia.mobile.presentation.intent.IntentLauncher
import com.telravia.mobile.presentation.main.DeepLinkProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CampaignNotificationReceiver : Hilt_MgHelperReceiver(1) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later broadcasts can
     * still launch work on it.
     */
    private val receiverScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onReceive(context: Context, intent: Intent) {
        // The superclass call comes first, and the injected fields below are read only after it.
        super.onReceive(context, intent)

        // Replaces the injected manager with the one from the receiving context, on every
        // broadcast.
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        when (intent.action) {
            ACTION_SHOW -> {
                // A broadcast without the data bundle is dropped silently, and no event is logged.
                val notificationBundle = intent.extras?.getBundle(EXTRA_NOTIFICATION_DATA) ?: return
                val notificationData = NotificationDataBundle(notificationBundle)
                // The image is fetched off the main thread, where Glide refuses to wait for it;
                // goAsync keeps the broadcast alive until the notification is shown.
                val pendingResult = goAsync()
                receiverScope.launch {
                    try {
                        // A push without title or body throws here; the catch below logs it and no
                        // notification is shown.
                        val title = notificationData.getString("gcm.n.title")!!
                        val message = notificationData.getString("gcm.n.body")!!
                        val image = notificationData.getString("gcm.n.image")

                        val label = notificationData.getString("google.c.a.m_l")

                        // The tap intent targets this receiver explicitly with ACTION_OPEN.
                        // Request code 0 with FLAG_UPDATE_CURRENT makes every campaign share one
                        // PendingIntent whose extras are replaced by the newest push's bundle,
                        // which matches the single notification slot used in showNotification.
                        showNotification(
                            context,
                            title,
                            message,
                            image,
                            PendingIntent.getBroadcast(
                                context,
                                0,
                                Intent(ACTION_OPEN).apply {
                                    setClass(context, CampaignNotificationReceiver::class.java)
                                    putExtra(EXTRA_NOTIFICATION_DATA, notificationBundle)
                                },
                                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
                            )
                        )

                        // Logged only after showNotification returns, so a failed show records no
                        // received event.
                        logAnalyticsEventUseCase.receivedNotification(getNotificationEventParams(label))
                    } catch (e: Exception) {
                        logExceptionUseCase.log(e)
                    } finally {
                        // Runs on success and failure alike, so the broadcast started by goAsync
                        // always ends.
                        pendingResult.finish()
                    }
                }
            }

            ACTION_OPEN -> {
                val notificationBundle = intent.extras?.getBundle(EXTRA_NOTIFICATION_DATA) ?: return
                val notificationData = NotificationDataBundle(notificationBundle)
                try {

                    // A missing campaign_type throws, is logged below and skips the opened event.
                    val campaignType = notificationData.getString("campaign_type")!!

                    val label = notificationData.getString("google.c.a.m_l")

                    // With no else branch, an unknown type does nothing, yet still reaches the
                    // opened event below.
                    when (campaignType) {
                        "WHATSAPP" -> {
                            val phone = notificationData.getString("wa_phone")
                                ?: throw IllegalArgumentException("Phone is required for WHATSAPP campaign!")
                            val message = notificationData.getString("wa_message")
                                ?: throw IllegalArgumentException("Message is required for WHATSAPP campaign!")
                            intentLauncher.launchWhatsApp(phone, message)
                        }

                        "IN_APP_LINK" -> {
                            val linkUrl = notificationData.getString("link_url")
                                ?: throw IllegalArgumentException("Link url is required for IN_APP_LINK campaign!")
                            intentLauncher.viewUrlInBrowser(linkUrl)
                        }

                        "SUPPORT_TICKET" -> {
                            val reasonId = notificationData.getString("support_ticket_reason_id")
                            val reasonTitle = notificationData.getString("support_ticket_reason_title")
                            val subjectId = notificationData.getString("support_ticket_subject_id")
                            val subjectTitle = notificationData.getString("support_ticket_subject_title")
                            val additionalSubject = notificationData.getString("support_ticket_additional_subject")
                                ?: throw IllegalArgumentException("Additional subject is required for SUPPORT_TICKET campaign!")
                            val additionalMessage = notificationData.getString("support_ticket_message")
                                ?: throw IllegalArgumentException("Message is required for SUPPORT_TICKET campaign!")

                            // Both id and title are needed for a custom subject; for example, an
                            // id without a title falls back to OTHER, and the reason below works
                            // the same way.
                            val subject =
                                if (subjectId != null && subjectTitle != null) TicketSubject(subjectId, subjectTitle)
                                else TicketSubject.OTHER
                            val reason =
                                if (reasonId != null && reasonTitle != null) TicketReason(reasonId, reasonTitle)
                                else TicketReason.CONSULTATION_REQUIRED // Default
                            val ticketData = TicketData(additionalSubject, additionalMessage, reason, subject)
                            // Has its own catch, so a ticket that cannot be opened goes only to
                            // the debug logger and the opened event is still logged. A null intent
                            // from createTicket starts nothing.
                            try {
                                deepLinkProvider.createTicket(ticketData)?.let(context::startActivity)
                            } catch (e: Exception) {
                                debugLogger.log(e)
                            }
                        }
                    }

                    logAnalyticsEventUseCase.openedNotification(getNotificationEventParams(label))
                } catch (e: Exception) {
                    logExceptionUseCase.log(e)
                }
            }
        }
    }

    /**
     * Blocks while the image loads, so it must not run on the main thread; onReceive calls it from
     * the IO coroutine.
     */
    fun showNotification(
        context: Context,
        title: String,
        message: String,
        image: String?,
        contentIntent: PendingIntent
    ) {
        // Create builder
        val builder = NotificationCompat.Builder(context, notificationSettings.channelId)
            .setSmallIcon(R.drawable.ic_notifications_logo)
            .setColor(notificationSettings.color)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setLights(Color.WHITE, 100, 2000)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setOnlyAlertOnce(true)

        // Set notification image if it's possible
        if (image != null) {
            // get waits until Glide has the bitmap or fails. Any failure is swallowed, and the
            // notification is then shown with text only.
            val target = Glide.with(context).asBitmap().load(image).submit()
            try {
                val bitmap = target.get()
                Glide.with(context).clear(target)
                if (bitmap != null) {
                    // The picture style replaces the big text style set above. The null cast picks
                    // the Bitmap overload of bigLargeIcon, which hides the large icon when the
                    // notification is expanded.
                    builder.setLargeIcon(bitmap)
                        .setStyle(
                            NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as Bitmap?)
                        )
                }
            } catch (_: Exception) {
            }
        }

        // Configure priority, defaults and sound before Android O
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // From Android O on, priority and sound come from the notification channel, so they
            // are set on the builder only for older versions.
            builder
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }
        builder
            .setGroup(notificationSettings.groupKey)
            .setNumber(1) // Single notification

        // Build notification
        val notification = builder.build()

        // Show notification
        NotificationChannels.createChannelIfNecessary(notificationManager, notificationSettings)
        // The fixed tag and id mean each new campaign notification replaces the one already shown.
        notificationManager.notify(NOTIFICATION_TAG, NOTIFICATION_ID, notification)
    }

    companion object {

        /**
         * The broadcast that shows a campaign push, carrying the push's data; null for a push
         * that names no campaign.
         */
        @JvmStatic
        fun getShowIntentOrNull(context: Context, message: Map<String, Any>): Intent? {
            // Only the presence of campaign_type is checked here; the required values for each
            // type are checked when the notification is tapped.
            if (!message.containsKey("campaign_type")) return null
            val bundle = Bundle()
            // Every value is stored with toString, which is why both actions read the data back
            // only as strings.
            message.forEach { (key, value) -> bundle.putString(key, value.toString()) }
            return Intent(ACTION_SHOW)
                .setClass(context, CampaignNotificationReceiver::class.java)
                .putExtra(EXTRA_NOTIFICATION_DATA, bundle)
        }

        @JvmStatic
        fun getNotificationEventParams(label: String?) =
            buildMap {
                // Always holds the campaign kind. The label is added only when present, so a null
                // label gives a one-entry map.
                put(
                    LoggerEvent.Param.NotificationKind.name,
                    LoggerEvent.Param.NotificationKind.Kind.Campaign.code,
                )
                if (label != null) {
                    put(
                        LoggerEvent.Param.CampaignLabel.name,
                        label,
                    )
                }
            }

        /**
         * Both actions share this prefix and are matched against intent.action in onReceive.
         */
        private const val ACTION_PREFIX = "com.telravia.mobile.presentation.fcm.receivers.CampaignNotificationReceiver.action"
        private const val ACTION_SHOW = "$ACTION_PREFIX.show"
        private const val ACTION_OPEN = "$ACTION_PREFIX.open"

        private const val EXTRA_NOTIFICATION_DATA = "EXTRA_NOTIFICATION_DATA"

        private const val NOTIFICATION_TAG = "CAMPAIGN_NOTIFICATION_TAG"
        private const val NOTIFICATION_ID = 10555
    }

    /**
     * Replaced in onReceive with the manager taken from the receiving context.
     */
    @Inject
    internal lateinit var notificationManager: NotificationManager

    @Inject
    internal lateinit var notificationSettings: NotificationSettings

    @Inject
    internal lateinit var intentLauncher: IntentLauncher

    @Inject
    internal lateinit var deepLinkProvider: DeepLinkProvider

    @Inject
    internal lateinit var debugLogger: DebugLogger

    @Inject
    internal lateinit var logAnalyticsEventUseCase: LogAnalyticsEventUseCase

    @Inject
    internal lateinit var logExceptionUseCase: LogExceptionUseCase

}
