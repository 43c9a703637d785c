package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.notification.CreateNotificationMutation
import com.telravia.mobile.data.webservice.graphql.mutation.notification.EditNotificationsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.notification.SaveDisabledNotificationTypesMutation
import com.telravia.mobile.data.webservice.graphql.query.notification.UnreadNotificationsCountQuery
import com.telravia.mobile.data.webservice.paging.notifications.NotificationsPagingSource
import com.telravia.mobile.data.webservice.paging.notifications.UserGroupsPagingSource
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.model.notification.Notification
import com.telravia.mobile.model.notification.filter.NotificationsFilter
import com.telravia.mobile.model.push.MGType
import com.telravia.mobile.model.push.NotificationType
import com.telravia.mobile.model.push.NotificationTypeGroup
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The CRM notification centre (unread count, read marks, user groups) and the push notification
 * types the user turned off. The turned-off types are kept in the settings preferences and sent
 * to the CRM with the device's push token.
 */
class NotificationsRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    private val userGroupsPagingSourceFactory: UserGroupsPagingSource.Factory,
    private val settingsSharedPreferences: SharedPreferences,
    private val logExceptionUseCase: LogExceptionUseCase,
) : NotificationsRepository {

    override val unreadNotificationsCount = MutableStateFlow(0)

    /** The CRM notification types turned off; null while none was ever turned off. */
    val disabledApiNotificationsItems: Set<NotificationType>?
        get() = settingsSharedPreferences.getStringSet(KEY_DISABLED_API_TYPES, null)
            ?.mapNotNull { name -> NotificationType.values().find { it.name == name } }
            ?.toSet()

    /** The chat notification types turned off; null while none was ever turned off. */
    val disabledMgNotificationsItems: Set<MGType>?
        get() = settingsSharedPreferences.getStringSet(KEY_DISABLED_MG_TYPES, null)
            ?.mapNotNull { name -> MGType.values().find { it.name == name } }
            ?.toSet()

    override suspend fun refreshUnreadNotificationsCount() {
        unreadNotificationsCount.value = withContext(Dispatchers.IO) {
            appServiceProvider.get().unreadNotificationsCount(UnreadNotificationsCountQuery()).notifications.totalCount
        }
    }

    override suspend fun markAsRead(notificationId: String) {
        editNotifications(listOf(notificationId), true)
    }

    override fun notificationsPaged(filter: NotificationsFilter): Flow<PagingData<Notification>> =
        Pager(PagingConfig(PAGE_SIZE)) { NotificationsPagingSource(appServiceProvider, logExceptionUseCase, filter) }.flow

    override suspend fun editNotifications(ids: List<String>?, read: Boolean) {
        withContext(Dispatchers.IO) {
            appServiceProvider.get().editNotifications(EditNotificationsMutation(ids, read))
        }
        refreshUnreadNotificationsCount()
    }

    override fun userGroupsPaged(): Flow<PagingData<Extra>> =
        Pager(PagingConfig(PAGE_SIZE)) { userGroupsPagingSourceFactory.create() }.flow
            .map { pagingData -> pagingData.map { group -> Extra(group.id, group.name, payload = group) } }

    override suspend fun createCustomNotification(userGroupIds: List<String>, message: String): Boolean =
        withContext(Dispatchers.IO) {
            appServiceProvider.get().createNotification(CreateNotificationMutation(userGroupIds, message))
                .createNotification?.success == true
        }

    /**
     * Turns the types of the [added] groups off and those of the [removed] groups on again, for
     * the CRM first: the choice is kept only when the CRM took it. False when it failed.
     */
    suspend fun saveDisabledNotificationsGroups(
        added: Set<NotificationTypeGroup>,
        removed: Set<NotificationTypeGroup>,
    ): Boolean {
        val apiTypes = (disabledApiNotificationsItems.orEmpty() + added.flatMap { it.types }) - removed.flatMap { it.types }.toSet()
        val mgTypes = (disabledMgNotificationsItems.orEmpty() + added.flatMap { it.mgTypes }) - removed.flatMap { it.mgTypes }.toSet()
        return saveDisabledNotificationsItems(apiTypes, mgTypes)
    }

    /** Sends the turned-off types to the CRM and keeps them; false when the CRM did not take them. */
    suspend fun saveDisabledNotificationsItems(apiTypes: Set<NotificationType>, mgTypes: Set<MGType>): Boolean =
        try {
            val saved = withContext(Dispatchers.IO) {
                appServiceProvider.get().saveDisabledNotificationTypes(
                    SaveDisabledNotificationTypesMutation(
                        settingsSharedPreferences.getString(KEY_PUSH_TOKEN, null),
                        apiTypes.toList(),
                        mgTypes.toList(),
                    )
                ).saveDisabledNotificationTypes?.success == true
            }
            if (saved) {
                settingsSharedPreferences.edit()
                    .putStringSet(KEY_DISABLED_API_TYPES, apiTypes.mapTo(HashSet()) { it.name })
                    .putStringSet(KEY_DISABLED_MG_TYPES, mgTypes.mapTo(HashSet()) { it.name })
                    .apply()
            }
            saved
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
            false
        }

    companion object {
        private const val PAGE_SIZE = 20
        private const val KEY_DISABLED_API_TYPES = "settings.disabledNotificationTypes"
        private const val KEY_DISABLED_MG_TYPES = "settings.disabledMgNotificationTypes"
        private const val KEY_PUSH_TOKEN = "settings.pushToken"

        /** Every notification type (CRM and chat) of [group]. */
        @JvmStatic
        fun getAllItemsByGroup(group: NotificationTypeGroup): Set<Any> = (group.types + group.mgTypes).toSet()

        /** The types of [group] that are turned off. */
        @JvmStatic
        fun getDisabledItemsByGroup(
            group: NotificationTypeGroup,
            disabledApiNotificationsItems: Set<NotificationType>,
            disabledMgNotificationsItems: Set<MGType>,
        ): Set<Any> = (group.types.filter { it in disabledApiNotificationsItems } +
            group.mgTypes.filter { it in disabledMgNotificationsItems }).toSet()
    }
}
