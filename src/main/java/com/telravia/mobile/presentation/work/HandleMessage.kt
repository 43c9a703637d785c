/*
 * Routes a push payload inside NotificationsWorker: "crm_type" goes to notificationsHelper,
 * "mg_type" to mgHelper, anything else becomes a campaign broadcast if an intent can be built, and
 * no intent means nothing is sent.
 */
package com.telravia.mobile.presentation.work

import androidx.work.ListenableWorker

import com.telravia.mobile.presentation.fcm.receivers.CampaignNotificationReceiver

internal suspend fun NotificationsWorker.handleMessage(
    message: Map<String, Any>,
): ListenableWorker.Result {
    return try {
        // Checked first, so a payload carrying both keys counts as CRM.
        if (message.containsKey("crm_type")) {
            notificationsHelper.handleMessageData(message)
        } else if (message.containsKey("mg_type")) {
            mgHelper.handleMessageData(message)
        } else {
            // Neither CRM nor MG message: handled as a campaign notification
            CampaignNotificationReceiver.getShowIntentOrNull(appContext, message)
                ?.let { intent -> appContext.sendBroadcast(intent) }
        }
        ListenableWorker.Result.success()
    } catch (e: Exception) {
        // An exception from any handler ends the work as failed.
        ListenableWorker.Result.failure()
    }
}
