/*
 * Bundles the application, the notification settings and the system NotificationManager, which is
 * looked up from the application once, when the helper is constructed.
 */
package com.telravia.mobile.presentation.fcm.helpers.simple

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.fcm.NotificationSettings

class SimpleNotificationsHelper(
    val application: Application,
    val settings: NotificationSettings,
    leuc: LogExceptionUseCase
) {

    val notificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

}
