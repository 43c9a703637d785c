package com.telravia.mobile.domain.repository

import androidx.paging.PagingData
import com.telravia.mobile.model.user.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The CRM notification centre. */
interface NotificationsRepository {
    val unreadNotificationsCount: StateFlow<Int>

    suspend fun refreshUnreadNotificationsCount()

    suspend fun markAsRead(notificationId: String)

    fun userGroupsPaged(): Flow<PagingData<Group>>
}