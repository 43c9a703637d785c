/*
 * Keeps one in-memory StateFlow per list kind and mirrors each change into Room. setFilter
 * replaces a flow's value, then queues a background write that deletes that kind's previous rows
 * and inserts the new one. Writes wait on saveMutex in call order, while each non-null user from
 * meRepository triggers a full restore through SavedFiltersLoader. A template is two linked rows:
 * a filter row in its kind's table tagged with a random templateFilterId, and a user_templates row
 * that points at it. Every template change emits its kind on templatesChanged, and host and user
 * id are read afresh on each access.
 */
package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.entity.SavedCallFilter
import com.telravia.mobile.data.room.entity.SavedChatFilter
import com.telravia.mobile.data.room.entity.SavedCustomerCorpFilter
import com.telravia.mobile.data.room.entity.SavedCustomerFilter
import com.telravia.mobile.data.room.entity.SavedNotificationFilter
import com.telravia.mobile.data.room.entity.SavedOrderFilter
import com.telravia.mobile.data.room.entity.SavedProductFilter
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.data.room.entity.SavedTicketFilter
import com.telravia.mobile.data.room.entity.UserTemplate
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.MgMeRepository
import com.telravia.mobile.model.app.EntityMark
import com.telravia.mobile.model.filter.CallFilter
import com.telravia.mobile.model.filter.CustomerCorporateFilter
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.ProductFilter
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.filter.TaskStatus
import com.telravia.mobile.model.filter.TicketFilter
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.model.notification.filter.NotificationsFilter
import com.telravia.mobile.model.task.TaskTerm
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The current filter of every list and the user's filter templates. Each list's filter is kept in
 * the database per CRM host and user (a `user_filters` row naming a row of the kind's table), and
 * restored when the user is known; templates are `user_templates` rows naming a filter row by its
 * templateFilterId. The predefined templates ([predefinedTemplateTitles]) are added once per host
 * and user.
 */
class FilterRepositoryImpl(
    val database: AppDatabase,
    private val meRepository: MeRepository,
    private val mgMeRepository: MgMeRepository,
    private val hostRepository: HostRepository,
    private val predefinedTemplateTitles: Map<FilterTemplate.Preset, String>,
    private val defaultSharedPreferences: SharedPreferences,
    val logExceptionUseCase: LogExceptionUseCase,
) : FilterRepository {

    /**
     * Null means the order list has no filter; this flow is kept apart from deliveryRouteFilter
     * even though both hold an OrderFilter.
     */
    val orderFilter = MutableStateFlow<OrderFilter?>(null)
    override val orderFilterFlow: StateFlow<OrderFilter?> get() = orderFilter
    @JvmField val customerFilter = MutableStateFlow<CustomerFilter?>(null)
    @JvmField val customerCorporateFilter = MutableStateFlow<CustomerCorporateFilter?>(null)
    val chatFilter = MutableStateFlow<ChatsFilter?>(null)
    val taskFilter = MutableStateFlow<TaskFilter?>(null)
    @JvmField
    val productFilter = MutableStateFlow<ProductFilter?>(null)
    /**
     * Exposed as mutable through the interface, so a caller can set it without saving; setFilter
     * is the path that also persists the value.
     */
    override val ticketFilter = MutableStateFlow<TicketFilter?>(null)
    val notificationFilter = MutableStateFlow<NotificationsFilter?>(null)
    override val callFilter = MutableStateFlow<CallFilter?>(null)
    /**
     * Holds an OrderFilter like orderFilter but is saved under DELIVERY_ROUTE; deleteFilterRow
     * clears its rows from the same order-filter table.
     */
    val deliveryRouteFilter = MutableStateFlow<OrderFilter?>(null)

    /** Saving runs here, so a list can save its filter when it is left. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Saves of the current filters run one at a time, in the order they were asked for. */
    private val saveMutex = Mutex()

    init {
        // The saved filters are the signed-in user's: they are restored each time a user is known.
        scope.launch {
            // filterNotNull skips sign-out emissions, so signing out leaves the current filters as
            // they are; each later user emission reloads them.
            meRepository.meFlow.filterNotNull().collect {
                // The try sits inside collect so that a failed restore is only logged and the next
                // user emission still reloads; an exception escaping here would end the collection
                // for good.
                try {
                    loadFilters()
                } catch (e: Exception) {
                    logExceptionUseCase.log(e)
                }
            }
        }
    }

    /**
     * Read anew on every access; a host can be known while the user is not yet loaded.
     */
    private val crmHost: String? get() = hostRepository.getTechnicalHost()

    private val userId: String? get() = meRepository.me?.user?.id

    /** Restores the saved filter of every list for the signed-in user. */
    suspend fun loadFilters() {
        // Host and user are read once here and handed to the loader together.
        SavedFiltersLoader(this)(crmHost, userId)
    }

    /** The templates of the list [type], in their order. */
    private val _templatesChanged = MutableSharedFlow<SavedFilterType>(extraBufferCapacity = 16)
    /**
     * Emitted with tryEmit so callers needn't suspend; with no collector the event is simply
     * dropped, and a slow collector loses events only beyond the 16 buffered ones.
     */
    override val templatesChanged: SharedFlow<SavedFilterType> = _templatesChanged

    override suspend fun getTemplates(type: SavedFilterType): List<FilterTemplate> {
        // Runs first so that a new host and user see the predefined templates on their first load;
        // the result is then sorted by ordering whatever order the loader returns.
        maybePopulateTemplates()
        return FilterTemplateLoader(type, this).loadTemplates(crmHost, userId)
            .sortedBy { it.ordering }
    }

    /** The task list's current filter; restoring it is started by the user becoming known. */
    fun buildCurrentFilter(owner: ViewModel): StateFlow<TaskFilter?> = taskFilter

    fun updateFilter(filter: Filter, type: SavedFilterType) = setFilter(filter, type)

    /**
     * Clearing both empties the list's flow and, through saveFilterInternal, deletes its saved row
     * without inserting another.
     */
    fun clearFilter(type: SavedFilterType) = setFilter(null, type)

    override fun setFilter(filter: Filter?, type: SavedFilterType) {
        // The casts throw ClassCastException before anything is saved when the filter's class
        // doesn't match type, e.g. a TaskFilter passed with ORDER; null passes every cast.
        when (type) {
            SavedFilterType.ORDER -> orderFilter.value = filter as OrderFilter?
            SavedFilterType.CUSTOMER -> customerFilter.value = filter as CustomerFilter?
            SavedFilterType.CUSTOMER_CORPORATE -> customerCorporateFilter.value = filter as CustomerCorporateFilter?
            SavedFilterType.CHAT -> chatFilter.value = filter as ChatsFilter?
            SavedFilterType.TASK -> taskFilter.value = filter as TaskFilter?
            SavedFilterType.PRODUCT -> productFilter.value = filter as ProductFilter?
            SavedFilterType.TICKET -> ticketFilter.value = filter as TicketFilter?
            SavedFilterType.NOTIFICATION -> notificationFilter.value = filter as NotificationsFilter?
            SavedFilterType.CALL -> callFilter.value = filter as CallFilter?
            SavedFilterType.DELIVERY_ROUTE -> deliveryRouteFilter.value = filter as OrderFilter?
        }
        // Saving follows the flow update, so observers see the change at once and the database
        // catches up later.
        saveFilterInternal(filter, type)
    }

    /**
     * Replaces the saved filter of the list [type] with [filter]; a null filter only removes the
     * saved one. Runs in the background.
     */
    override fun saveFilterInternal(filter: Filter?, type: SavedFilterType) {
        // Captured now, on the caller's thread, so the save goes to whoever was signed in at call
        // time even if the user changes before the coroutine runs.
        val host = crmHost
        val user = userId
        // UNDISPATCHED makes the coroutine try the lock on the calling thread right away, so saves
        // asked for back to back join the mutex queue in call order; a dispatched start could run
        // them in any order and let an older filter overwrite a newer one.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // withContext moves the work to IO because an undispatched start can still be on the
            // caller's thread, for example the main one, after the lock is taken.
            saveMutex.withLock { withContext(Dispatchers.IO) {
            try {
                // Every saved row of this kind for the host and user is removed before the new one
                // goes in, so an old filter can't be restored alongside it.
                database.userFiltersDao().getUserFilters(host, user)
                    .filter { it.type == type }
                    .forEach { deleteFilterRow(type, it.filterId, byTemplate = false) }
                // The user_filters entries are deleted after the rows they name, since their
                // filterIds are what locate those rows.
                database.userFiltersDao().deleteUserFilter(host, user, type)
                // With no host or user known there is nobody to save for, so only the deletes take
                // place.
                if (filter != null && host != null && user != null) {
                    database.userFiltersDao().insertFilter(host, user, type, filter)
                }
            } catch (e: Exception) {
                // A failed save is only logged; the flow keeps the new value, so memory and
                // database can differ until the next save.
                logExceptionUseCase.log(e)
            }
            } }
        }
    }

    override suspend fun saveTemplate(name: String, filter: Filter): FilterTemplate {
        val type = typeOf(filter)
        // Both throw IllegalArgumentException when nobody is signed in, so no template is written
        // that no user could load.
        val host = requireNotNull(crmHost) { "No CRM host: nobody is signed in" }
        val user = requireNotNull(userId) { "The signed-in user is not loaded" }
        // Next place after the kind's highest: orderings 0, 1 and 4 give 5; with no templates, -1
        // + 1 gives 0.
        val ordering = (database.userTemplatesDao().getTemplates(host, user, type).maxOfOrNull { it.ordering } ?: -1) + 1
        return insertTemplate(host, user, type, name, ordering, filter).also { _templatesChanged.tryEmit(type) }
    }

    /** Renames the template or moves it, as [template] says; its filter stays as saved. */
    override suspend fun updateTemplate(template: FilterTemplate) {
        // An id not found among the signed-in user's templates is ignored without an error.
        val stored = findTemplate(template.id) ?: return
        // The row is rebuilt from the stored one, so only ordering and name come from template;
        // type and filterId can't be changed this way.
        database.userTemplatesDao().update(
            UserTemplate(stored.id, stored.host, stored.userId, stored.type, stored.filterId, template.ordering, template.name)
        )
        _templatesChanged.tryEmit(stored.type)
    }

    override suspend fun deleteSavedFilter(id: String) {
        val stored = findTemplate(id) ?: return
        // The filter row goes first, found through the template's filterId, then the template row
        // that names it.
        deleteFilterRow(stored.type, stored.filterId, byTemplate = true)
        database.userTemplatesDao().deleteTemplate(stored.filterId)
        _templatesChanged.tryEmit(stored.type)
    }

    /** Gives each template of [ids] the place it has in that list. */
    override suspend fun rearrangeTemplates(fromId: String, toId: String, ids: List<String>) {
        val host = crmHost
        val user = userId
        // Templates of every kind are gathered because ids may mix kinds; keys are row ids as
        // strings so they compare with ids.
        val templates = SavedFilterType.values()
            .flatMap { database.userTemplatesDao().getTemplates(host, user, it) }
            .associateBy { it.id.toString() }
        // Position in ids becomes the ordering, from 0: ids [c, a, b] give c 0, a 1, b 2. An
        // unknown id is skipped but still takes up its index, and rows already in place aren't
        // written.
        ids.forEachIndexed { index, id ->
            val stored = templates[id] ?: return@forEachIndexed
            if (stored.ordering != index.toLong()) {
                database.userTemplatesDao().update(
                    UserTemplate(stored.id, stored.host, stored.userId, stored.type, stored.filterId, index.toLong(), stored.name)
                )
            }
        }
        // Each kind touched is announced once, however many of its templates moved.
        ids.mapNotNull { templates[it]?.type }.distinct().forEach { _templatesChanged.tryEmit(it) }
    }

    /** Forgets the current filters of every list; what is saved for each user stays. */
    override suspend fun clearAllFilters() {
        // Only the flows are reset; nothing is written to the database, so the saved filters stay
        // for a later restore.
        orderFilter.value = null
        customerFilter.value = null
        customerCorporateFilter.value = null
        chatFilter.value = null
        taskFilter.value = null
        productFilter.value = null
        ticketFilter.value = null
        notificationFilter.value = null
        callFilter.value = null
        deliveryRouteFilter.value = null
    }

    /**
     * Adds the predefined templates (my orders, my chats, my tasks) once for the signed-in host and
     * user; nothing is added while either is unknown, and the chat ones only when the chat
     * gateway's user is known by then.
     */
    suspend fun maybePopulateTemplates() = populateTemplatesMutex.withLock { populateTemplatesOnce() }

    /** One at a time: two lists loading their templates at once both found none added and added them twice. */
    private val populateTemplatesMutex = Mutex()

    private suspend fun populateTemplatesOnce() {
        val host = crmHost ?: return
        // With no host or no loaded user nothing is added and the flag stays unset, so a later
        // call tries again.
        val me = meRepository.me?.user ?: return
        // The flag is kept per host and user, so another account or another CRM gets its own
        // predefined set.
        val key = "KEY_PREDEFINED_TEMPLATES_${host}_${me.id}"
        if (defaultSharedPreferences.getBoolean(key, false)) return

        // Chat presets need the chat gateway's user; when it is null they are left out, and since
        // the flag is set below they are not added later.
        val mgUser = mgMeRepository.me?.user
        val presets = listOfNotNull(
            FilterTemplate.Preset.MY_ORDERS to OrderFilter(user = listOf(me)),
            FilterTemplate.Preset.MY_ORDERS_EXPIRED to OrderFilter(user = listOf(me), marks = listOf(EntityMark.EXPIRED)),
            mgUser?.let { FilterTemplate.Preset.MY_CHATS_OPEN to ChatsFilter(users = listOf(it), type = ChatsFilter.ChatType.ACTIVE) },
            mgUser?.let { FilterTemplate.Preset.MY_CHATS_UNREAD to ChatsFilter(users = listOf(it), type = ChatsFilter.ChatType.UNREAD) },
            mgUser?.let {
                FilterTemplate.Preset.MY_CHATS_PENDING to
                    ChatsFilter(users = listOf(it), type = ChatsFilter.ChatType.ACTIVE, lastMessageType = ChatsFilter.LastMessageType.INCOMING)
            },
            FilterTemplate.Preset.MY_TASKS to TaskFilter(performers = listOf(me)),
            FilterTemplate.Preset.MY_TASKS_OPEN to TaskFilter(performers = listOf(me), status = TaskStatus.PERFORMING),
            FilterTemplate.Preset.MY_TASKS_COMPLETED to TaskFilter(performers = listOf(me), status = TaskStatus.COMPLETED),
            FilterTemplate.Preset.MY_TASKS_EXPIRED to
                TaskFilter(performers = listOf(me), status = TaskStatus.PERFORMING, term = TaskTerm.PREVIOUS),
        )
        // Counts places per kind, so each kind's presets start at 0 in list order: orders 0–1,
        // chats 0–2 and tasks 0–3 when every preset is added. A preset that fails to insert still
        // uses up its place.
        val orderings = HashMap<SavedFilterType, Long>()
        presets.forEach { (preset, filter) ->
            val type = typeOf(filter)
            val ordering = orderings[type] ?: 0L
            orderings[type] = ordering + 1
            // A preset whose filter can't be stored is left out; the others are still added
            try {
                // Falls back to the enum name when no title is given for the preset.
                insertTemplate(host, me.id, type, predefinedTemplateTitles[preset] ?: preset.name, ordering, filter)
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
        // Set even when some inserts failed, so failed presets are not retried.
        defaultSharedPreferences.edit().putBoolean(key, true).apply()
    }

    /**
     * Maps a template row and its order-filter row to the model; the row id becomes the string id
     * that findTemplate and rearrangeTemplates match on.
     */
    fun toOrderFilterTemplate(entry: Map.Entry<UserTemplate, SavedOrderFilter>) = FilterTemplate(
        id = entry.key.id.toString(),
        ordering = entry.key.ordering,
        name = entry.key.name,
        type = SavedFilterType.ORDER,
        filter = entry.value.toOrderFilter(),
    )

    fun toCustomerFilterTemplate(entry: Map.Entry<UserTemplate, SavedCustomerFilter>) = FilterTemplate(
        id = entry.key.id.toString(),
        ordering = entry.key.ordering,
        name = entry.key.name,
        type = SavedFilterType.CUSTOMER,
        filter = entry.value.toCustomerFilter(),
    )

    /**
     * Unlike the other two mappers, builds the filter here from the row's five fields rather than
     * through a conversion on the row.
     */
    fun toCustomerCorpFilterTemplate(entry: Map.Entry<UserTemplate, SavedCustomerCorpFilter>) = FilterTemplate(
        id = entry.key.id.toString(),
        ordering = entry.key.ordering,
        name = entry.key.name,
        type = SavedFilterType.CUSTOMER_CORPORATE,
        filter = entry.value.let {
            CustomerCorporateFilter(
                createdAtFrom = it.createdAtFrom,
                createdAtTo = it.createdAtTo,
                manager = it.manager,
                search = it.search,
                site = it.site,
            )
        },
    )

    private suspend fun insertTemplate(
        host: String,
        user: String,
        type: SavedFilterType,
        name: String,
        ordering: Long,
        filter: Filter,
    ): FilterTemplate {
        // A fresh random id links the filter row to its template row; deleteFilterRow and
        // deleteTemplate find both by it.
        val templateFilterId = UUID.randomUUID().toString()
        // The filter row is written first, so a kind with no template table throws before any
        // template row exists.
        insertFilterRow(filter, templateFilterId)
        // The row is passed with id 0, and the id the insert returns becomes the template's id.
        val id = database.userTemplatesDao().insert(UserTemplate(0, host, user, type, templateFilterId, ordering, name))
        return FilterTemplate(id.toString(), ordering, name, type, filter)
    }

    /** Writes [filter] to its kind's table as the filter of the template [templateFilterId]. */
    private suspend fun insertFilterRow(filter: Filter, templateFilterId: String) {
        // CallFilter and any other kind fall to the else branch, so such filters can't be kept as
        // templates.
        when (filter) {
            is OrderFilter -> database.savedOrderFiltersDao().insert(SavedOrderFilter(filter).also { it.templateFilterId = templateFilterId })
            is CustomerFilter -> database.savedCustomerFiltersDao().insert(SavedCustomerFilter(filter).also { it.templateFilterId = templateFilterId })
            is CustomerCorporateFilter ->
                database.savedCustomerCorpFiltersDao().insert(SavedCustomerCorpFilter(filter).also { it.templateFilterId = templateFilterId })
            is ChatsFilter -> database.savedChatFiltersDao().insert(SavedChatFilter(filter).also { it.templateFilterId = templateFilterId })
            is TaskFilter -> database.savedTaskFiltersDao().insert(SavedTaskFilter(filter).also { it.templateFilterId = templateFilterId })
            is ProductFilter -> database.savedProductFiltersDao().insert(SavedProductFilter(filter).also { it.templateFilterId = templateFilterId })
            is TicketFilter -> database.savedTicketFiltersDao().insert(SavedTicketFilter(filter).also { it.templateFilterId = templateFilterId })
            is NotificationsFilter ->
                database.savedNotificationFiltersDao().insert(SavedNotificationFilter(filter).also { it.templateFilterId = templateFilterId })
            else -> throw IllegalArgumentException("Templates of ${filter::class.java.simpleName} are not kept")
        }
    }

    /** Removes the row of the list [type] that a user filter (or, [byTemplate], a template) names. */
    private suspend fun deleteFilterRow(type: SavedFilterType, filterId: String, byTemplate: Boolean) {
        when (type) {
            // Delivery-route filters are OrderFilters, so their rows live in the order-filter
            // table.
            SavedFilterType.ORDER, SavedFilterType.DELIVERY_ROUTE -> database.savedOrderFiltersDao().let { dao ->
                (if (byTemplate) dao.getByTemplateFilterId(filterId) else dao.getByUserFilterId(filterId))?.let { dao.delete(it) }
            }
            SavedFilterType.CUSTOMER -> database.savedCustomerFiltersDao().let { dao ->
                (if (byTemplate) dao.getByTemplateFilterId(filterId) else dao.getByUserFilterId(filterId))?.let { dao.delete(it) }
            }
            SavedFilterType.CUSTOMER_CORPORATE -> database.savedCustomerCorpFiltersDao().let { dao ->
                (if (byTemplate) dao.getByTemplateFilterId(filterId) else dao.getByUserFilterId(filterId))?.let { dao.delete(it) }
            }
            SavedFilterType.CHAT -> database.savedChatFiltersDao().let { dao ->
                (if (byTemplate) dao.getByTemplateFilterId(filterId) else dao.getByUserFilterId(filterId))?.let { dao.delete(it) }
            }
            SavedFilterType.TASK -> database.savedTaskFiltersDao().let { dao ->
                (if (byTemplate) dao.getByTemplateFilterId(filterId) else dao.getByUserFilterId(filterId))?.let { dao.delete(it) }
            }
            SavedFilterType.PRODUCT -> database.savedProductFiltersDao().let { dao ->
                (if (byTemplate) dao.getByTemplateFilterId(filterId) else dao.getByUserFilterId(filterId))?.let { dao.delete(it) }
            }
            SavedFilterType.TICKET -> database.savedTicketFiltersDao().let { dao ->
                (if (byTemplate) dao.getByTemplateFilterId(filterId) else dao.getByUserFilterId(filterId))?.let { dao.delete(it) }
            }
            SavedFilterType.NOTIFICATION -> database.savedNotificationFiltersDao().let { dao ->
                (if (byTemplate) dao.getByTemplateFilterId(filterId) else dao.getByUserFilterId(filterId))?.let { dao.delete(it) }
            }
            // Call filters are looked up only by user filter id; byTemplate makes no difference
            // here.
            SavedFilterType.CALL -> database.savedCallFiltersDao().let { dao ->
                dao.getByUserFilterId(filterId)?.let { dao.delete(it) }
            }
        }
    }

    /** The template with the row id [id], whichever list it belongs to. */
    private suspend fun findTemplate(id: String): UserTemplate? {
        // Tries each kind in enum order and returns the first row whose id matches; null when none
        // matches for the current host and user.
        for (type in SavedFilterType.values()) {
            database.userTemplatesDao().getTemplates(crmHost, userId, type)
                .firstOrNull { it.id.toString() == id }
                ?.let { return it }
        }
        return null
    }

    /**
     * An OrderFilter always maps to ORDER, never to DELIVERY_ROUTE, so templates made from it are
     * order templates.
     */
    private fun typeOf(filter: Filter): SavedFilterType = when (filter) {
        is OrderFilter -> SavedFilterType.ORDER
        is CustomerFilter -> SavedFilterType.CUSTOMER
        is CustomerCorporateFilter -> SavedFilterType.CUSTOMER_CORPORATE
        is ChatsFilter -> SavedFilterType.CHAT
        is TaskFilter -> SavedFilterType.TASK
        is ProductFilter -> SavedFilterType.PRODUCT
        is TicketFilter -> SavedFilterType.TICKET
        is NotificationsFilter -> SavedFilterType.NOTIFICATION
        is CallFilter -> SavedFilterType.CALL
        else -> throw IllegalArgumentException("No list has filters of ${filter::class.java.simpleName}")
    }
}
