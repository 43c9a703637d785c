package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.analytics.DialogToSalesConversionWidgetData
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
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
}