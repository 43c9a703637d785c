/*
 * Supplies the foreground notification shared by the file transfer workers, so WorkManager can run
 * them in the foreground. On Android O and later it first registers a low-importance channel
 * without badge or vibration. It then builds a notification on that channel with the app icon and
 * a transfer text.
 */
package com.telravia.mobile.presentation.work

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.telravia.mobile.R

abstract class MgFileTransferWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Notification channels exist only from Android O, so older versions skip channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_DATA_TRANSFER,
                appContext.getString(R.string.messages_files),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setShowBadge(false)
            channel.enableVibration(false)
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // The notification id is fixed, so every transfer worker shows under the same id.
        return ForegroundInfo(
            9292, NotificationCompat.Builder(appContext, CHANNEL_DATA_TRANSFER)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(appContext.getString(R.string.messages_files_transfer))
                .build()
        )
    }

    companion object {

        const val CHANNEL_DATA_TRANSFER = "TELRAVIA_DATA_TRANSFER"
    }
}
