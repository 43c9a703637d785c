package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.analytics.DialogToSalesConversionWidgetData
import com.telravia.mobile.model.analytics.CallsStatisticsWidgetData
import com.telravia.mobile.model.analytics.DialogsOverdueStatsWidgetData
import com.telravia.mobile.model.analytics.OrdersStatisticsWidgetData
import com.telravia.mobile.model.analytics.StatusGroupsWidgetDataRow
import com.telravia.mobile.model.analytics.TasksWidgetDataRow
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.order.OrdersTotal
import kotlinx.coroutines.flow.Flow

/** The analytics widgets the user arranged, and the data they show. */
interface AnalyticsWidgetRepository {
    suspend fun getAll(): List<AnalyticsWidget>

    fun getAllFlow(): Flow<List<AnalyticsWidget>>

    /** The widgets shown on the analytics screen, in their order. */
    fun getAllWidgets(): Flow<List<AnalyticsWidget>>

    suspend fun delete(widget: AnalyticsWidget)

    suspend fun updateOrder(widgets: List<AnalyticsWidget>)

    fun isFirstLaunch(): Boolean

    fun setFirstLaunchDone()

    /** The dialog-to-sale conversion for each of [filters] (one per date chunk), in their order. */
    suspend fun dialogToSalesConversionWidgetData(filters: List<AnalyticsChatsFilter>): List<DialogToSalesConversionWidgetData>

    /** Stores [widget] (a new one at the end of the list) and returns it with its id. */
    suspend fun save(widget: AnalyticsWidget): AnalyticsWidget

    suspend fun updateExpanded(widget: AnalyticsWidget)

    /** The overdue dialogs matching [filter], in total, by channel and by user. */
    suspend fun dialogsOverdueStatsWidgetData(filter: AnalyticsChatsFilter): DialogsOverdueStatsWidgetData.Set1

    /** The order statistics for each of [filters] (one per date chunk), in their order. */
    suspend fun ordersStatisticsWidgetData(filters: List<OrderFilter>): List<OrdersStatisticsWidgetData>

    /** How many orders match [filter], and their total. */
    suspend fun ordersTotal(filter: OrderFilter): OrdersTotal

    /** The orders matching [filter] by the status group they stand in. */
    suspend fun statusGroupsWidgetData(filter: OrderFilter): List<StatusGroupsWidgetDataRow>

    /** The tasks matching [filter] by performer. */
    suspend fun tasksWidgetData(filter: TaskFilter): List<TasksWidgetDataRow>

    /** The call statistics for each of [filters] (one per date chunk), in their order. */
    suspend fun callsStatisticsWidgetData(filters: List<CallStatisticsFilter>): List<CallsStatisticsWidgetData>
}
