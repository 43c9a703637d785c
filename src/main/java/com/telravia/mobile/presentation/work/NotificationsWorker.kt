package com.telravia.mobile.presentation.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.telravia.mobile.presentation.fcm.helpers.mg.MgHelper
import com.telravia.mobile.presentation.fcm.helpers.notification.NotificationsHelper

/**
 * Handles one push message off the messaging service's thread: its data arrive as the work's
 * input, and handleMessage routes them to the CRM, chat or campaign handling.
 */
class NotificationsWorker(
    val appContext: Context,
    params: WorkerParameters,
    val notificationsHelper: NotificationsHelper,
    val mgHelper: MgHelper,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val message = buildMap<String, Any> {
            inputData.keyValueMap.forEach { (key, value) -> if (value != null) put(key, value) }
        }
        return handleMessage(message)
    }

    companion object {
        /** Queues the push data for handling. */
        @JvmStatic
        fun enqueue(context: Context, data: Map<String, String>) {
            val request = OneTimeWorkRequest.Builder(NotificationsWorker::class.java)
                .setInputData(Data.Builder().putAll(data as Map<String, Any>).build())
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
