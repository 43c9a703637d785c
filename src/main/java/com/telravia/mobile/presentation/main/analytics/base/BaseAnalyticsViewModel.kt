package com.telravia.mobile.presentation.main.analytics.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.analytics.AnalyticsPeriod
import com.telravia.mobile.model.analytics.AnalyticsPeriodManually
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Base of the analytics widgets' view models. A widget (its kind, filter, switch and period) is
 * bound to the model, which then loads the widget's header (its totals) and its chart or list, each
 * with its own state. The period is worked out for today and cut into date chunks (days, weeks or
 * months by its length), one chart point per chunk. Changing the filter, switch or period of a
 * stored widget stores it again and reloads.
 */
abstract class BaseAnalyticsViewModel(
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    val analyticsWidgetRepository: AnalyticsWidgetRepository,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    val handle: SavedStateHandle,
) : BaseViewModel(logExceptionUseCase) {

    sealed class HeaderUIState {
        object InProgress : HeaderUIState()
        object Success : HeaderUIState()
        data class Error(val throwable: Throwable) : HeaderUIState()
    }

    sealed class ChartUIState {
        object InProgress : ChartUIState()
        data class Success(val data: Any) : ChartUIState()
        data class Error(val throwable: Throwable) : ChartUIState()
    }

    private val _widget: MutableLiveData<AnalyticsWidget> = handle.getLiveData(KEY_WIDGET)
    val onWidgetChanged: LiveData<AnalyticsWidget> = _widget

    /** The widget shown; throws IllegalStateException until one is bound. */
    val widget: AnalyticsWidget get() = checkNotNull(_widget.value) { "No widget is bound to ${javaClass.simpleName}" }

    private val _headerUIState = MutableLiveData<HeaderUIState>()
    val onHeaderStateChanged: LiveData<HeaderUIState> = _headerUIState

    private val _chartUIState = MutableLiveData<ChartUIState>()
    val onChartStateChanged: LiveData<ChartUIState> = _chartUIState

    /** The orders list to open, with the filter of what was tapped. */
    val openOrderList = MutableLiveData<Event<OrderFilter>>()
    val onOpenOrderList: LiveData<Event<OrderFilter>> = openOrderList

    private val widgetSaved = MutableLiveData<Event<AnalyticsWidget>>()
    val onWidgetSaved: LiveData<Event<AnalyticsWidget>> = widgetSaved

    private var loadJob: Job? = null

    /** The day periods are worked out for. */
    protected open fun today(): LocalDate = LocalDate.now()

    /** Shows [widget]; a widget already shown is not loaded again. */
    fun bind(widget: AnalyticsWidget) {
        if (_widget.value == widget && _chartUIState.value != null) return
        _widget.value = widget
        reload()
    }

    /** The widget's filter; a widget without one counts with an empty filter of its kind. */
    open var filter: Filter
        get() = widget.filter ?: emptyFilter(widget.type)
        set(value) {
            updateWidget(widget.copy(filter = value))
        }

    /** The period, worked out for today. */
    val relativeDateRange: RelativeDateRange get() = periodRange(widget.period, today())

    val dateRange: RelativeDateRange get() = relativeDateRange

    /** The period cut into chart chunks, the first and last trimmed to the period. */
    val dateChunkList: List<RelativeDateRange> get() = dateChunks(relativeDateRange)

    /** Replaces the widget; a stored one is stored again. Then loads it anew. */
    fun updateWidget(widget: AnalyticsWidget) {
        _widget.value = widget
        if (widget.id != 0L) {
            viewModelScope.launch {
                try {
                    analyticsWidgetRepository.save(widget)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logExceptionUseCase.log(e)
                }
            }
        }
        reload()
    }

    fun updateFilter(filter: Filter) {
        this.filter = filter
    }

    /** The user tapped the widget's element [elementId] (e.g. a chart annotation's link). */
    fun onWidgetTapElementEvent(elementId: LoggerEvent.Param.AnalyticsWidgetElementId.Id) {
        logAnalyticsEventUseCase.log(
            LoggerEvent(
                LoggerEvent.Code.TapAnalyticsWidgetElement,
                "Tap analytics widget element",
                mapOf(LoggerEvent.Param.AnalyticsWidgetElementId.name to elementId.code),
            )
        )
    }

    /** A filter picked in a list: [isChecked] false clears the widget's filter instead. */
    fun setFilter(filter: Filter, isChecked: Boolean) {
        this.filter = if (isChecked) filter else emptyFilter(widget.type)
    }

    /** What the widget's lines are split by (nothing, manager, site, channel or period). */
    fun updateSwitcherFilter(switch: AnalyticsSwitch) {
        updateWidget(widget.copy(order = switch))
    }

    fun updatePeriod(period: AnalyticsPeriod) {
        updateWidget(widget.copy(period = period))
    }

    /** Stores the widget (a new one goes to the end of the list); [onWidgetSaved] tells when done. */
    fun saveWidget() {
        viewModelScope.launch {
            try {
                val saved = analyticsWidgetRepository.save(widget)
                _widget.value = saved
                widgetSaved.set(saved)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
    }

    fun deleteWidget() {
        viewModelScope.launch {
            try {
                analyticsWidgetRepository.delete(widget)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
    }

    /** Opens the orders list with [filter]. */
    fun openOrderList(filter: OrderFilter) {
        openOrderList.set(filter)
    }

    /** Set once the widget's card has been on screen, so the dashboard's scroll watcher loads it once. */
    var isViewOnScreen = false

    /** Loads the widget's header and chart (as [reload]). */
    fun loadData() = reload()

    /** Loads the header and the chart again, each on its own; a load still running is dropped. */
    fun reload() {
        loadJob?.cancel()
        _headerUIState.value = HeaderUIState.InProgress
        _chartUIState.value = ChartUIState.InProgress
        loadJob = viewModelScope.launch {
            launch {
                _headerUIState.value = try {
                    loadHeaderData()
                    HeaderUIState.Success
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logExceptionUseCase.log(e)
                    HeaderUIState.Error(e)
                }
            }
            launch {
                _chartUIState.value = try {
                    ChartUIState.Success(loadChartData())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logExceptionUseCase.log(e)
                    ChartUIState.Error(e)
                }
            }
        }
    }

    /** The chart or list the widget shows. */
    protected abstract suspend fun loadChartData(): Any

    /** Loads the widget's totals into the model's fields. */
    protected abstract suspend fun loadHeaderData()

    /** These chunks, the first starting no earlier and the last ending no later than [range]. */
    protected fun List<RelativeDateRange>.trimToDateRange(range: RelativeDateRange): List<RelativeDateRange> =
        mapNotNull { chunk ->
            val from = maxOfNullable(chunk.dateFrom, range.dateFrom)
            val to = minOfNullable(chunk.dateTo, range.dateTo)
            if (from != null && to != null && from.isAfter(to)) null else RelativeDateRange(from, to)
        }

    companion object {
        const val KEY_WIDGET = "KEY_REQUEST_ANALYTICS"

        /** An empty filter of the kind a widget of [type] is filtered with. */
        fun emptyFilter(type: AnalyticsWidget.Type): Filter = when (type) {
            is AnalyticsWidget.Type.DlgConversion,
            is AnalyticsWidget.Type.OverdueDialogsByUser,
            is AnalyticsWidget.Type.OverdueDialogsByChannel -> AnalyticsChatsFilter()

            is AnalyticsWidget.Type.CallsByManager,
            is AnalyticsWidget.Type.CallsByType -> CallStatisticsFilter()

            is AnalyticsWidget.Type.Tasks -> TaskFilter()
            else -> OrderFilter()
        }

        /** The dates [period] covers on [today]; no period means the last month. */
        fun periodRange(period: AnalyticsPeriod?, today: LocalDate): RelativeDateRange = when (period) {
            is AnalyticsPeriodManually -> RelativeDateRange(period.dateFrom, period.dateTo)
            is AnalyticsPeriodRelative -> RelativeDateRange(period.dateFrom(today), period.dateTo(today), period)
            else -> periodRange(AnalyticsPeriodRelative.MONTH_LAST, today)
        }

        /**
         * [range] cut into chunks: single days up to a month, weeks up to a quarter, months beyond.
         * The last chunk ends with the range.
         */
        fun dateChunks(range: RelativeDateRange): List<RelativeDateRange> {
            val from = range.dateFrom ?: return listOf(range)
            val to = range.dateTo ?: return listOf(range)
            val days = ChronoUnit.DAYS.between(from, to) + 1
            val step: (LocalDate) -> LocalDate = when {
                days <= 31 -> { date -> date.plusDays(1) }
                days <= 92 -> { date -> date.plusWeeks(1) }
                else -> { date -> date.plusMonths(1) }
            }
            val chunks = mutableListOf<RelativeDateRange>()
            var start = from
            while (!start.isAfter(to)) {
                val next = step(start)
                val end = next.minusDays(1).let { if (it.isAfter(to)) to else it }
                chunks += RelativeDateRange(start, end)
                start = next
            }
            return chunks
        }

        /** The period as long as [range] that ends the day before it starts. */
        fun previousRange(range: RelativeDateRange): RelativeDateRange? {
            val from = range.dateFrom ?: return null
            val to = range.dateTo ?: return null
            val days = ChronoUnit.DAYS.between(from, to) + 1
            return RelativeDateRange(from.minusDays(days), from.minusDays(1))
        }

        private fun maxOfNullable(a: LocalDate?, b: LocalDate?): LocalDate? =
            if (a == null) b else if (b == null) a else if (a.isAfter(b)) a else b

        private fun minOfNullable(a: LocalDate?, b: LocalDate?): LocalDate? =
            if (a == null) b else if (b == null) a else if (a.isBefore(b)) a else b
    }
}
