package com.telravia.mobile.presentation.main.more.notifications

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.data.repository.FilterRepositoryImpl
import com.telravia.mobile.data.repository.NotificationDateItemResolver
import com.telravia.mobile.domain.interactor.action.IsEntityActionGrantedUseCase
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.notification.CallNotification
import com.telravia.mobile.model.notification.CustomerNotification
import com.telravia.mobile.model.notification.Notification
import com.telravia.mobile.model.notification.OrderNotification
import com.telravia.mobile.model.notification.TaskNotification
import com.telravia.mobile.model.notification.filter.NotificationsFilter
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.fcm.helpers.notification.NotificationsHelper
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationDateItem
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationItem
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationListItem
import com.telravia.mobile.presentation.main.more.notifications.items.SpannableLinkDefinition
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.LocalDate

/**
 * The notification centre: the CRM's notifications of the user, newest first, grouped by day,
 * with the only-unread switch. A row is marked read or unread by a tap or a swipe, all of them by
 * the menu; the long-press menu opens the notification's order, task, customer or call, or opens
 * or closes its task. Shown rows follow the edits at once, without a reload.
 */
class NotificationsVM(
    private val notificationsRepository: NotificationsRepository,
    private val notificationsHelper: NotificationsHelper,
    private val filterRepository: FilterRepository,
    private val taskRepository: TaskRepository,
    private val meRepository: MeRepository,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    val isEntityActionGrantedUseCase: IsEntityActionGrantedUseCase,
    logExceptionUseCase: LogExceptionUseCase,
) : PagingListFragmentVM(logExceptionUseCase), FragmentResultGenericListener<NotificationsVM.RequestKey> {

    /** The long-press menu's actions and the new-notification screen report under these keys. */
    enum class RequestKey {
        MARK_READ,
        GO_TO_ORDER,
        GO_TO_TASK,
        OPEN_CLOSE_TASK,
        GO_TO_CUSTOMER,
        GO_TO_CALL,
        ADD_CUSTOM_NOTIFICATION,
    }

    /** The sections the user may open, read once for the screen's life. */
    val isOrderVisible = isMeActionGrantedUseCase.execute(GrantedAction.ORDER_VIEW)
    val isTaskVisible = isMeActionGrantedUseCase.execute(GrantedAction.TASK_VIEW)
    val isCustomerVisible = isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_VIEW)
    val isCallVisible = isMeActionGrantedUseCase.execute(GrantedAction.CALL_VIEW_ALL)

    /** The notification the long-press menu was opened for; its actions apply to it. */
    var longPickedNotification: Notification? = null

    private var isPushAlertHidden = false

    /** The "pushes are off" alert shows while the system blocks the app's notifications, until closed. */
    val isPushAlertVisible: Boolean
        get() = !isPushAlertHidden && !notificationsHelper.areNotificationsEnabled()

    fun hidePushAlert(hide: Boolean) {
        isPushAlertHidden = hide
    }

    private val filter = MutableStateFlow(
        (filterRepository as? FilterRepositoryImpl)?.notificationFilter?.value?.copy() ?: NotificationsFilter()
    )
    override val currentFilter: StateFlow<Any?> = filter

    /** Whether only unread notifications are listed. */
    val filterState: LiveData<Boolean> = filter.map { it.unread == true }.asLiveData()

    val unreadCount: LiveData<Int> = notificationsRepository.unreadNotificationsCount.asLiveData()

    private val clearList = MutableLiveData<Event<Unit>>()
    val onClearList: LiveData<Event<Unit>> = clearList

    private val _navigateToNotification = MutableLiveData<Event<Notification>>()
    val navigateToNotification: LiveData<Event<Notification>> = _navigateToNotification

    /** Read states set here since the list was loaded: per id, or for all rows ([all]). */
    private data class Edits(val all: Boolean? = null, val byId: Map<String, Boolean> = emptyMap())

    private val edits = MutableStateFlow(Edits())
    private val reloads = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val dateItemsLock = Mutex()

    fun setOnlyUnreadFilter(onlyUnread: Boolean) {
        if ((filter.value.unread == true) == onlyUnread) return
        val newFilter = filter.value.copy(unread = if (onlyUnread) true else null)
        filterRepository.setFilter(newFilter, SavedFilterType.NOTIFICATION)
        filter.value = newFilter
    }

    /** Loads the list again from the CRM (pull to refresh, a counters broadcast, a new notification). */
    fun refresh() {
        reloads.tryEmit(Unit)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>> {
        val notificationsFilter = filter as? NotificationsFilter ?: NotificationsFilter()
        return reloads.onStart { emit(Unit) }.flatMapLatest {
            edits.value = Edits()
            // The day headers of this load: one per day, collecting the ids of its rows.
            val dateItems = HashMap<Long, NotificationDateItem>()
            val resolver = NotificationDateItemResolver(this, dateItems)
            // The pages are cached for this load only; the next load cancels them.
            flow {
                coroutineScope {
                    emitAll(
                        notificationsRepository.notificationsPaged(notificationsFilter)
                            .cachedIn(this)
                            .combine(edits) { pagingData, edits ->
                                pagingData
                                    .map { notification -> toItem(notification.withEdits(edits), dateItems) }
                                    .insertSeparators { before: NotificationListItem?, after: NotificationListItem? ->
                                        resolver.resolve(after as NotificationItem?, before as NotificationItem?)
                                    }
                            }
                    )
                }
            }
        }
    }

    /** The header of [lastItem]'s day, one object per day of the load. */
    suspend fun getNotificationDateItem(
        dateItems: HashMap<Long, NotificationDateItem>,
        lastItem: NotificationItem,
    ): NotificationDateItem = dateItemsLock.withLock {
        dateItems.getOrPut(lastItem.createdDate.dayKey()) { NotificationDateItem(lastItem.createdDate) }
    }

    /**
     * Marks [ids] (every notification when null) [read] at the CRM, then shows it in the list.
     * Failures show the error toast.
     */
    fun editNotificationsInternal(ids: List<String>?, read: Boolean) {
        launchWithExceptionHandler {
            notificationsRepository.editNotifications(ids, read)
            // Rows marked read leave an only-unread list, so it is loaded again then.
            updatePagedDataOnEdit(ids, read, read && filter.value.unread == true)
        }
    }

    /**
     * Shows [ids] (every row when null) as [read] in the loaded rows; with [reload] the list is
     * cleared and loaded again instead.
     */
    fun updatePagedDataOnEdit(ids: List<String>?, read: Boolean, reload: Boolean) {
        if (reload) {
            clearList.call()
            refresh()
            return
        }
        edits.update { current ->
            if (ids == null) Edits(all = read) else current.copy(byId = current.byId + ids.associateWith { read })
        }
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        if (requestKey == RequestKey.ADD_CUSTOM_NOTIFICATION) {
            refresh()
            return
        }
        val notification = longPickedNotification ?: return
        when (requestKey) {
            RequestKey.MARK_READ -> editNotificationsInternal(listOf(notification.id), !notification.read)
            RequestKey.GO_TO_ORDER, RequestKey.GO_TO_TASK, RequestKey.GO_TO_CUSTOMER, RequestKey.GO_TO_CALL ->
                _navigateToNotification.set(notification)
            RequestKey.OPEN_CLOSE_TASK -> {
                val task = (notification as? TaskNotification)?.task ?: return
                launchWithExceptionHandler {
                    // A task that isn't complete (or of unknown state) is closed, a complete one opened.
                    taskRepository.openCloseTask(task.id, task.complete != true)
                    refresh()
                }
            }
            RequestKey.ADD_CUSTOM_NOTIFICATION -> Unit
        }
    }

    private fun Notification.withEdits(edits: Edits): Notification {
        val read = edits.byId[id] ?: edits.all ?: return this
        if (read == this.read) return this
        return when (this) {
            is OrderNotification -> copy(read = read)
            is TaskNotification -> copy(read = read)
            is CustomerNotification -> copy(read = read)
            is CallNotification -> copy(read = read)
        }
    }

    /**
     * The row of [notification]: its message links to the notification's order, task or customer
     * (calls open from the long-press menu only).
     */
    private suspend fun toItem(
        notification: Notification,
        dateItems: HashMap<Long, NotificationDateItem>,
    ): NotificationItem {
        val createdDate = notification.createdAt?.toLocalDate()
        dateItemsLock.withLock {
            val dateItem = dateItems.getOrPut(createdDate.dayKey()) { NotificationDateItem(createdDate) }
            if (notification.id !in dateItem.idList) dateItem.idList.add(notification.id)
        }
        val link: Pair<String, SpannableLinkDefinition>? = when (notification) {
            is OrderNotification -> notification.order?.let {
                it.id to SpannableLinkDefinition(Order::class.java) { isOrderVisible }
            }
            is TaskNotification -> notification.task?.let {
                it.id to SpannableLinkDefinition(Task.Set1::class.java) { isTaskVisible }
            }
            is CustomerNotification -> notification.customer?.let {
                it.id to SpannableLinkDefinition(Customer::class.java) { isCustomerVisible }
            }
            is CallNotification -> null
        }
        val messageLength = notification.message?.length ?: 0
        // The link range ends where the span ends (exclusive), as the screen's link lookup expects.
        val links = if (link != null && messageLength > 0) listOf(IntRange(0, messageLength) to link) else emptyList()
        return NotificationItem(notification, createdDate, links)
    }

    private fun LocalDate?.dayKey(): Long = this?.toEpochDay() ?: Long.MIN_VALUE
}
