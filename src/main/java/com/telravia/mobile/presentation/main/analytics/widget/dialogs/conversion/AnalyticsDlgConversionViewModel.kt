/*
 * Builds the dialog-to-sales conversion chart and its header totals for a chat analytics widget.
 * loadChartData copies the chat filter once per date chunk, fetches one result per chunk, groups
 * the rows by channel into slots by chunk position, then sums orders and dialogs per channel and
 * assigns colors and legend visibility. loadHeaderData makes one request over the whole relative
 * range and stores conversion, dialog and order totals in private fields that are exposed
 * read-only. Both paths cast the current filter to AnalyticsChatsFilter, so any other filter type
 * throws ClassCastException.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion

import androidx.lifecycle.SavedStateHandle

import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.analytics.DialogToSalesConversionWidgetData
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.model.mg.channel.MGChannel
import com.telravia.mobile.presentation.main.analytics.MapModel
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.model.DlgConversionChartData
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.model.DlgConversionChartEntityData
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.model.DlgConversionLegendEntity

import javax.inject.Inject

open class AnalyticsDlgConversionViewModel @Inject constructor(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle
) : BaseAnalyticsViewModel(
    isMeActionGrantedUseCase,
    analyticsWidgetRepository,
    logAnalyticsEventUseCase,
    logExceptionUseCase,
    savedStateHandle
) {

    /**
     * Assigning a filter does not store it here; it rebuilds the widget with the new filter
     * through updateWidget, and reading goes back to the base class.
     */
    override var filter
        get() = super.filter
        set(value) {
            updateWidget(widget.copy(filter = value as AnalyticsChatsFilter))
        }

    /**
     * These totals stay at zero until loadHeaderData finishes, and each call overwrites them.
     */
    private var _conversionTotal: Float = 0f
    val conversionTotal: Float get() = _conversionTotal
    private var _ordersTotal: Int = 0
    val ordersTotal: Int get() = _ordersTotal
    private var _dialogsTotal: Int = 0
    val dialogsTotal: Int get() = _dialogsTotal

    override suspend fun loadChartData(): DlgConversionChartData {
        val filter = filter as AnalyticsChatsFilter

        // Each date chunk inside the relative range becomes its own copy of the filter, so three
        // chunks produce three filters and the result is expected to hold one entry per chunk in
        // the same order.
        val filters = dateChunkList.trimToDateRange(relativeDateRange).map(filter::copy)

        val dialogsToSalesConversionWidgetData = analyticsWidgetRepository.dialogToSalesConversionWidgetData(filters)

        // Keys keep first-seen order, because mutableMapOf keeps insertion order, and that order
        // later drives colors and legend visibility.
        val entryMap = mutableMapOf<MGChannel, MutableList<DlgConversionChartEntityData.ConversionEntry?>>()

        val entityDataList = dialogsToSalesConversionWidgetData.map(DialogToSalesConversionWidgetData::rows)
        entityDataList.forEachIndexed { dateChunkIndex, entityData ->
            entityData.forEach { entry ->

                val entryList = entryMap.getOrPut(entry.channel) { MutableList(entityDataList.size) { null } }

                // one slot per date chunk; chunks without data for the channel stay null
                entryList[dateChunkIndex] = DlgConversionChartEntityData.ConversionEntry(
                    conversionPercent = entry.conversionPercent,
                    completedOrdersCount = entry.completedOrdersCount,
                    dialogsCount = entry.dialogsCount
                )
            }
        }

        // These are reused for every channel and reset inside the map block.
        var totalConversion: Int
        var totalDialogs: Int

        val chartEntityDataSet = entryMap.entries.map { entry ->
            val entries = entry.value.filterNotNull()

            // This sums completed orders, not percentages: orders of 2 and 5 give totalConversion
            // 7.
            totalConversion = 0
            entries.forEach { totalConversion += it.completedOrdersCount }

            totalDialogs = 0
            entries.forEach { totalDialogs += it.dialogsCount }

            DlgConversionChartEntityData(
                chartedEntity = ChartedEntity.Channel(entry.key),
                entries = entries,
                totalConversion = totalConversion,
                totalDialogsCount = totalDialogs
            )
        }

        chartEntityDataSet.forEachIndexed { i, entityData ->
            val chartedEntity = entityData.chartedEntity as? ChartedEntity.Channel ?: return@forEachIndexed
            // Colors follow position in the channel list, so channel order decides which color
            // each channel gets.
            chartedEntity.colorResId = MapModel.getColorRes(i)
        }

        // only the first four legend items are visible by default
        val legends = chartEntityDataSet.mapIndexed { i, entityData ->
            DlgConversionLegendEntity(entityData.chartedEntity, i < 4)
        }

        return DlgConversionChartData(
            fullList = chartEntityDataSet,
            fullLegend = legends,
            dateRange = relativeDateRange,
            dateChunkList = dateChunkList,
            filters = filters
        )
    }

    /**
     * One filter spans the whole relative range, so these totals are not built from the per-chunk
     * chart data.
     */
    override suspend fun loadHeaderData() {
        val filters = listOf((filter as AnalyticsChatsFilter).copy(relativeDateRange))

        // first() throws NoSuchElementException if the repository returns an empty list.
        val data = analyticsWidgetRepository.dialogToSalesConversionWidgetData(filters).first()

        // The overall conversion is taken from the repository as-is, not derived from the order
        // and dialog sums below.
        _conversionTotal = data.conversion

        var dialogsTotal = 0
        data.rows.forEach { dialogsTotal += it.dialogsCount }

        _dialogsTotal = dialogsTotal

        var orderTotal =  0
        data.rows.forEach { orderTotal += it.completedOrdersCount }

        _ordersTotal = orderTotal
    }

}
