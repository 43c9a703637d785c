package com.telravia.mobile.presentation.main.analytics.base

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.DialogsOverdueStatsWidgetData
import com.telravia.mobile.model.filter.AnalyticsChatsFilter

/**
 * Base of the overdue-dialog widgets: the dialogs of the period matching the widget's chat filter,
 * how many of them wait past their answer time, and how many do not.
 */
abstract class BaseOverdueDialogsAnalyticsViewModel(
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    handle: SavedStateHandle,
) : BaseAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, handle) {

    val chatsFilter: AnalyticsChatsFilter get() = filter as AnalyticsChatsFilter

    val headerFilter: AnalyticsChatsFilter get() = chatsFilter.copy(date = relativeDateRange)

    var dialogsTotal: Int = 0
        private set
    var _dialogsOverdue: Int = 0
        private set
    val dialogsOverdue: Int get() = _dialogsOverdue
    val dialogsNonOverdue: Int get() = (dialogsTotal - _dialogsOverdue).coerceAtLeast(0)

    protected suspend fun loadStatistics(): DialogsOverdueStatsWidgetData.Set1 =
        analyticsWidgetRepository.dialogsOverdueStatsWidgetData(headerFilter)

    /** The overdue dialogs, summed over this widget's rows (channels or users). */
    protected abstract fun overdueCount(statistics: DialogsOverdueStatsWidgetData.Set1): Int

    /** The statistics' total counts every dialog of the period; its rows count the overdue ones. */
    override suspend fun loadHeaderData() {
        val statistics = loadStatistics()
        dialogsTotal = statistics.totalValue
        _dialogsOverdue = overdueCount(statistics)
    }
}
