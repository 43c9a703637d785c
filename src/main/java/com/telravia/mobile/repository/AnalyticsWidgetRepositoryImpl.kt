/*
 * Widget reads go through owner() and turn each stored row into a domain widget in toWidget, which
 * looks the row's filter id up in the chat or call-statistics filter table chosen by the widget
 * type. save writes the filter under a reused or new filter id before it inserts or updates the
 * row. delete reads that id before removing the row, so it can then clear both filter tables. The
 * statistics methods each send one GraphQL query per filter through the service provider, and the
 * list variants run those requests concurrently. A settings preference, true until
 * setFirstLaunchDone, records the first launch.
 */
package com.telravia.mobile.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.entity.SavedAnalyticsChatFilter
import com.telravia.mobile.data.room.entity.SavedAnalyticsWidget
import com.telravia.mobile.data.room.entity.SavedCallStatisticsFilter
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.analytics.CallsStatisticsQuery
import com.telravia.mobile.data.webservice.graphql.query.analytics.DialogToSalesConversionQuery
import com.telravia.mobile.data.webservice.graphql.query.analytics.DialogsOverdueStatsQuery
import com.telravia.mobile.data.webservice.graphql.query.analytics.OrdersStatisticsQuery
import com.telravia.mobile.data.webservice.graphql.query.analytics.OrdersTotalQuery
import com.telravia.mobile.data.webservice.graphql.query.analytics.StatusGroupsStatisticsQuery
import com.telravia.mobile.data.webservice.graphql.query.analytics.TasksStatisticsQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.AnalyticsChatsFilterDto
import com.telravia.mobile.data.webservice.graphql.query.input.filter.CallStatisticsFilterDto
import com.telravia.mobile.data.webservice.graphql.query.input.filter.TaskFilterDto
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.analytics.CallsStatisticsWidgetData
import com.telravia.mobile.model.analytics.DialogToSalesConversionWidgetData
import com.telravia.mobile.model.analytics.DialogsOverdueStatsWidgetData
import com.telravia.mobile.model.analytics.OrdersStatisticsWidgetData
import com.telravia.mobile.model.analytics.StatusGroupsWidgetDataRow
import com.telravia.mobile.model.analytics.TasksWidgetDataRow
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.order.OrdersTotal
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * The analytics widgets of the signed-in user on the current CRM host, kept in the database in
 * their order, with the filters of the chat and call widgets in their own tables (linked by the
 * widget's filter id); and the statistics the widgets show, asked of the CRM.
 */
class AnalyticsWidgetRepositoryImpl(
    private val appDatabase: AppDatabase,
    private val meRepository: MeRepository,
    private val hostRepository: HostRepository,
    private val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    val settingsSharedPreferences: SharedPreferences,
    private val appServiceProvider: AppServiceProvider,
) : AnalyticsWidgetRepository {

    /**
     * These are getters, so each use asks the database for its DAO again instead of holding one
     * from construction.
     */
    private val widgetsDao get() = appDatabase.analyticsWidgetsDao()
    private val chatFiltersDao get() = appDatabase.savedAnalyticsChatFiltersDao()
    private val callStatisticsFiltersDao get() = appDatabase.savedCallStatisticsFiltersDao()

    /** The host and user the widgets belong to; null when nobody is signed in. */
    private fun owner(): Pair<String, String>? {
        // Both parts are required: a missing host or a missing user id each gives null. The
        // readers turn that null into an empty result, and save turns it into an exception.
        val host = hostRepository.technicalHost ?: return null
        val userId = meRepository.me?.user?.id ?: return null
        return host to userId
    }

    override suspend fun getAll(): List<AnalyticsWidget> {
        // With no owner there is nothing to read, so an empty list comes back instead of a
        // failure.
        val (host, userId) = owner() ?: return emptyList()
        return widgetsDao.getWidgets(host, userId).map { toWidget(it) }
    }

    override fun getAllFlow(): Flow<List<AnalyticsWidget>> {
        // emptyFlow completes without emitting, so when nobody is signed in a collector gets no
        // list at all, not even an empty one.
        val (host, userId) = owner() ?: return emptyFlow()
        // Each DAO emission is mapped whole, so any change to the rows reloads every widget's
        // filter through toWidget.
        return widgetsDao.observeWidgets(host, userId).map { widgets -> widgets.map { toWidget(it) } }
    }

    override fun getAllWidgets(): Flow<List<AnalyticsWidget>> = getAllFlow()

    override suspend fun delete(widget: AnalyticsWidget) {
        // The filter id must be read before the row is deleted, because savedFilterId finds it by
        // looking the widget up among the stored rows.
        val filterId = savedFilterId(widget)
        widgetsDao.deleteWidget(widget.id)
        // A widget not stored for the current owner, or a call made with no owner, has no known
        // filter id, so no filter rows are touched.
        if (filterId == null) return
        // Both tables are cleared under the id without checking the widget's type, since either a
        // chat filter or a call-statistics filter may be stored under it.
        chatFiltersDao.deleteByAnalyticsFilterId(filterId)
        callStatisticsFiltersDao.deleteByAnalyticsFilterId(filterId)
    }

    /** Each widget's position becomes its index in [widgets]. */
    override suspend fun updateOrder(widgets: List<AnalyticsWidget>) {
        // This makes one DAO update per widget. For example, the list [B, A] gives B position 0
        // and A position 1. Widgets left out of the list keep their stored positions.
        widgets.forEachIndexed { position, widget -> widgetsDao.updateOrder(position, widget.id) }
    }

    /**
     * This defaults to true when the key was never written, so a fresh install counts as a first
     * launch.
     */
    override fun isFirstLaunch(): Boolean = settingsSharedPreferences.getBoolean(KEY_ANALYTICS_FIRST_LAUNCH, true)

    override fun setFirstLaunchDone() {
        // The core-ktx edit helper applies the change asynchronously unless commit is requested.
        settingsSharedPreferences.edit { putBoolean(KEY_ANALYTICS_FIRST_LAUNCH, false) }
    }

    override suspend fun save(widget: AnalyticsWidget): AnalyticsWidget {
        // Unlike the readers, saving with no signed-in user throws IllegalStateException.
        val (host, userId) = checkNotNull(owner()) { "No signed-in user to keep the widget for" }
        // An id of 0 marks a new widget. A non-zero id that is not found among this owner's rows
        // is also treated as new and goes through insert.
        val saved = if (widget.id == 0L) null else widgetsDao.getWidgets(host, userId).find { it.id == widget.id }
        // An existing widget keeps its filter id, so its filter rows are replaced under the same
        // id. A new widget gets a random UUID string.
        val filterId = saved?.filterId ?: UUID.randomUUID().toString()
        // The filter is written before the widget row. For order, task or null filters, saveFilter
        // writes nothing.
        saveFilter(filterId, widget.filter)
        // A new widget takes the current row count as its position. For example, with three stored
        // widgets at positions 0 to 2 it gets 3, the end of the list.
        val position = saved?.position ?: widgetsDao.getWidgets(host, userId).size
        // The widget's title is stored as name and its order as switchKey; toWidget maps both back
        // the same way.
        val entity = SavedAnalyticsWidget(
            id = widget.id,
            host = host,
            userId = userId,
            name = widget.title,
            type = widget.type,
            switchKey = widget.order,
            isExpanded = widget.isExpanded,
            position = position,
            filterId = filterId,
            period = widget.period,
        )
        // The id returned by insert is copied into the returned widget, so a later save of that
        // copy finds the row and updates it instead of inserting again.
        return if (saved == null) {
            widget.copy(id = widgetsDao.insert(entity))
        } else {
            // On update, the caller's widget is returned unchanged.
            widgetsDao.update(entity)
            widget
        }
    }

    override suspend fun updateExpanded(widget: AnalyticsWidget) {
        // Only the expanded flag is written; the filter, order and position stay as stored.
        widgetsDao.updateExpanded(widget.isExpanded, widget.id)
    }

    override suspend fun dialogToSalesConversionWidgetData(
        filters: List<AnalyticsChatsFilter>,
    ): List<DialogToSalesConversionWidgetData> = coroutineScope {
        // Each filter gets its own async request inside coroutineScope. awaitAll returns results
        // in filter order, and if one request fails the scope cancels the rest and the call
        // throws.
        filters.map { filter ->
            async {
                appServiceProvider.get()
                    .dialogToSalesConversionWidgetData(DialogToSalesConversionQuery(AnalyticsChatsFilterDto(filter)))
                    .dialogToSalesConversionWidgetData
            }
        }.awaitAll()
    }

    override suspend fun dialogsOverdueStatsWidgetData(filter: AnalyticsChatsFilter): DialogsOverdueStatsWidgetData.Set1 =
        appServiceProvider.get()
            .dialogsOverdueStatsWidgetData(DialogsOverdueStatsQuery(AnalyticsChatsFilterDto(filter)))
            .dialogsOverdueStatsWidgetData

    override suspend fun ordersStatisticsWidgetData(filters: List<OrderFilter>): List<OrdersStatisticsWidgetData> {
        // The base currency is fetched once, before the requests start, and every order query
        // shares it.
        val currency = getBaseCurrencyCodeUseCase.execute()
        return coroutineScope {
            filters.map { filter ->
                async {
                    appServiceProvider.get()
                        .ordersStatisticsWidgetData(OrdersStatisticsQuery(filter, currency))
                        .ordersStatisticsWidgetData
                }
            }.awaitAll()
        }
    }

    /**
     * Here and in statusGroupsWidgetData, the currency is fetched on each call before the single
     * request is sent.
     */
    override suspend fun ordersTotal(filter: OrderFilter): OrdersTotal =
        appServiceProvider.get().ordersTotal(OrdersTotalQuery(filter, getBaseCurrencyCodeUseCase.execute())).ordersTotal

    override suspend fun statusGroupsWidgetData(filter: OrderFilter): List<StatusGroupsWidgetDataRow> =
        appServiceProvider.get()
            .statusGroupsWidgetData(StatusGroupsStatisticsQuery(filter, getBaseCurrencyCodeUseCase.execute()))
            .statusGroupsWidgetData

    override suspend fun tasksWidgetData(filter: TaskFilter): List<TasksWidgetDataRow> =
        appServiceProvider.get().tasksWidgetData(TasksStatisticsQuery(TaskFilterDto(filter))).tasksWidgetData

    override suspend fun callsStatisticsWidgetData(filters: List<CallStatisticsFilter>): List<CallsStatisticsWidgetData> =
        coroutineScope {
            // This is the same fan-out as the chat and order lists: results line up with filters
            // by index, and an empty filter list returns an empty list without sending any
            // request.
            filters.map { filter ->
                async {
                    appServiceProvider.get()
                        .callsStatisticsWidgetData(CallsStatisticsQuery(CallStatisticsFilterDto(filter)))
                        .callsStatisticsWidgetData
                }
            }.awaitAll()
        }

    private suspend fun savedFilterId(widget: AnalyticsWidget): String? {
        // This searches all of the owner's stored rows by id. It returns null when there is no
        // owner, no matching row, or a row without a filter id.
        val (host, userId) = owner() ?: return null
        return widgetsDao.getWidgets(host, userId).find { it.id == widget.id }?.filterId
    }

    /**
     * Chat and call-statistics filters are kept in their tables under [filterId]; an order or task
     * widget starts from an empty filter of its kind each time it is read.
     */
    private suspend fun saveFilter(filterId: String, filter: Filter?) {
        // Any other filter, including null, is not persisted here.
        when (filter) {
            is AnalyticsChatsFilter -> {
                // Old rows under the id are removed first, so after a save the id holds exactly
                // the one chat filter row inserted next.
                chatFiltersDao.deleteByAnalyticsFilterId(filterId)
                chatFiltersDao.insert(
                    SavedAnalyticsChatFilter(filter.date, filter.managers, filter.channels).also {
                        // The link to the widget is set on the entity after it is constructed and
                        // before it is inserted.
                        it.analyticsFilterId = filterId
                    }
                )
            }

            is CallStatisticsFilter -> {
                // This is the same delete-then-insert replacement as the chat branch, applied to
                // the call-statistics table.
                callStatisticsFiltersDao.deleteByAnalyticsFilterId(filterId)
                callStatisticsFiltersDao.insert(
                    SavedCallStatisticsFilter(filter.date, filter.manager, filter.managerGroup, filter.site).also {
                        it.analyticsFilterId = filterId
                    }
                )
            }

            else -> Unit
        }
    }

    /**
     * The stored lists are cast back to the model's element types. Because of erasure, those
     * element types are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun toWidget(saved: SavedAnalyticsWidget): AnalyticsWidget {
        // A row without a type throws IllegalStateException, which fails the whole getAll call or
        // that flow emission.
        val type = checkNotNull(saved.type) { "Widget ${saved.id} has no type" }
        val filterId = saved.filterId
        // The filter kind follows the widget type, and every type not listed falls into the order
        // branch.
        val filter: Filter? = when (type) {
            is AnalyticsWidget.Type.DlgConversion,
            is AnalyticsWidget.Type.OverdueDialogsByUser,
            is AnalyticsWidget.Type.OverdueDialogsByChannel ->
                filterId?.let { chatFiltersDao.getByAnalyticsFilterId(it) }?.let {
                    // When there is no filter id or no stored row, the elvis operator yields a
                    // default AnalyticsChatsFilter, so these types never get a null filter.
                    AnalyticsChatsFilter(it.date, it.managers as List<User.Set1>?, it.channels as List<com.telravia.mobile.model.mg.channel.MGChannel>?)
                } ?: AnalyticsChatsFilter()

            is AnalyticsWidget.Type.CallsByManager,
            is AnalyticsWidget.Type.CallsByType ->
                filterId?.let { callStatisticsFiltersDao.getByAnalyticsFilterId(it) }?.let {
                    // The call-statistics widgets fall back in the same way, to a default
                    // CallStatisticsFilter.
                    CallStatisticsFilter(it.date, it.manager as List<User.Set1>?, it.managerGroup as List<Group.Set1>?, it.site as List<Site>?)
                } ?: CallStatisticsFilter()

            is AnalyticsWidget.Type.Tasks -> TaskFilter()

            else -> OrderFilter()
        }
        // Position is not a constructor parameter, so it is set on the built widget afterwards.
        return AnalyticsWidget(
            title = saved.name,
            type = type,
            order = saved.switchKey,
            filter = filter,
            period = saved.period,
            isExpanded = saved.isExpanded,
            id = saved.id,
        ).also { it.position = saved.position }
    }

    companion object {
        const val KEY_ANALYTICS_FIRST_LAUNCH = "KEY_ANALYTICS_FIRST_LAUNCH"
    }
}
