/*
 * Backs call-statistics analytics widgets on top of the shared analytics view model: the filter
 * property reads from the base class and writes by storing a widget copy through updateWidget,
 * headerFilter exposes that filter with its date swapped for the relative range, and
 * onOpenCallsClick turns a tapped call category into a call-list filter. The call-list filter is
 * posted as a one-shot Event so observers open the list once per tap.
 */
package com.telravia.mobile.presentation.main.analytics.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.post
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.analytics.AnalyticsCallType
import com.telravia.mobile.model.call.CallResult
import com.telravia.mobile.model.call.CallType
import com.telravia.mobile.model.filter.CallFilter
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.presentation.main.calls.CallsVM

abstract class BaseCallsAnalyticsViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    handle: SavedStateHandle
) : BaseAnalyticsViewModel(
    isMeActionGrantedUseCase, analyticsWidgetRepository,
    logAnalyticsEventUseCase, logExceptionUseCase, handle
) {
    val openCallsList = MutableLiveData<Event<CallsVM.Args>>()
    /**
     * The same LiveData object as openCallsList, so observers of either name get the same events.
     */
    val onOpenCallList = openCallsList

    /**
     * The cast throws ClassCastException if the widget holds any filter other than
     * CallStatisticsFilter; every field except date is kept as is.
     */
    val headerFilter: CallStatisticsFilter
        get() = (filter as CallStatisticsFilter).copy(date = relativeDateRange)

    fun onOpenCallsClick(filter: CallStatisticsFilter, type: AnalyticsCallType?) {
        val date = filter.date
        val manager = filter.manager
        // Direction follows the category: RECEIVED and MISSED are incoming, both outgoing
        // categories are OUT, and a null type leaves direction unset so calls of both directions
        // are included.
        val callType = when (type) {
            AnalyticsCallType.RECEIVED, AnalyticsCallType.MISSED -> CallType.IN
            AnalyticsCallType.OUTGOING_ANSWERED, AnalyticsCallType.OUTGOING_UNANSWERED -> CallType.OUT
            else -> null
        }
        // Busy calls count as unanswered, so MISSED traces to type IN with results NO_ANSWER and
        // BUSY; a null type gives null results, and the list is not narrowed by outcome.
        val callResult = when (type) {
            AnalyticsCallType.RECEIVED, AnalyticsCallType.OUTGOING_ANSWERED -> listOf(CallResult.ANSWERED)
            AnalyticsCallType.MISSED, AnalyticsCallType.OUTGOING_UNANSWERED -> listOf(CallResult.NO_ANSWER, CallResult.BUSY)
            else -> null
        }
        // Date and manager are taken unchanged from the widget's filter, so the list covers the
        // same period and managers as the tapped widget.
        val callFilter = CallFilter(date = date, manager = manager, results = callResult, type = callType)
        // Opened from an analytics widget, the list leaves out calls without a manager, as the
        // widget's counts do.
        openCallsList.post(CallsVM.Args(filter = callFilter, skipCallsWithNoManager = true))
    }

    /**
     * The setter has no backing field; it stores the value inside a widget copy, so what the
     * getter returns next depends on how the base class derives filter from the widget, and a
     * non-CallStatisticsFilter value throws on the cast.
     */
    override var filter: Filter
        get() = super.filter
        set(value) {
            updateWidget(widget.copy(filter = value as CallStatisticsFilter))
        }
}
