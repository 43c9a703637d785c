/*
 * Handles a broadcast that carries a notification id by cancelling that notification and then
 * marking the same id as read in the repository. A missing id, or any exception while marking it
 * read, is passed to the exception logger and not thrown.
 */
package com.telravia.mobile.presentation.fcm.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.presentation.fcm.helpers.notification.NotificationsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class NotificationsHelperReceiver : Hilt_NotificationsHelperReceiver() {

    @Inject
    lateinit var notificationsHelper: NotificationsHelper

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    @Inject
    lateinit var logExceptionUseCase: LogExceptionUseCase

    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects the fields in its onReceive, so this call must run before
        // any injected field is read.
        super.onReceive(context, intent)
        val notificationId = intent.getStringExtra("id")
        // Without an id there is nothing to cancel or mark, so the event is only logged.
        if (notificationId == null) {
            logExceptionUseCase.log(IllegalArgumentException("Notification id cannot be null!"))
            return
        }
        // Cancelling comes first, so the notification is removed even if marking it read fails
        // below.
        notificationsHelper.cancelNotifications(listOf(notificationId))

        try {
            // Blocks onReceive until markAsRead finishes on the IO dispatcher, and any exception
            // it throws is caught and logged below.
            runBlocking(serviceScope.coroutineContext) {
                notificationsRepository.markAsRead(notificationId)
            }
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
        }
    }
}
