package com.telravia.mobile.domain.repository

import androidx.paging.PagingData
import com.telravia.mobile.model.notification.Notification
import com.telravia.mobile.model.notification.filter.NotificationsFilter
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The CRM notification centre. */
interface NotificationsRepository {
    val unreadNotificationsCount: StateFlow<Int>

    suspend fun refreshUnreadNotificationsCount()

    suspend fun markAsRead(notificationId: String)

    /** Marks [ids] (all notifications when null) read or unread, then recounts the unread ones. */
    suspend fun editNotifications(ids: List<String>?, read: Boolean)

    /** The notifications that [filter] matches, newest first. */
    fun notificationsPaged(filter: NotificationsFilter): Flow<PagingData<Notification>>

    /** The account's user groups as picker items (the group is each item's payload). */
    fun userGroupsPaged(): Flow<PagingData<Extra>>

    /**
     * Sends the notification [message] to every user of the user groups [userGroupIds]; false
     * when the CRM did not take it.
     */
    suspend fun createCustomNotification(userGroupIds: List<String>, message: String): Boolean
}