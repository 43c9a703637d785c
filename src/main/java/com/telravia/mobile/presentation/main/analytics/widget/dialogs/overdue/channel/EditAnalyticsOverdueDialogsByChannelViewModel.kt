/*
 * Hilt view model for editing this widget. It passes its injected repository, loggers and saved
 * state to the base edit view model and only supplies the widget's display name.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditAnalyticsOverdueDialogsByChannelViewModel @Inject constructor(
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : BaseEditAnalyticsWidgetViewModel(analyticsWidgetRepository, logAnalyticsEventUseCase, handle, logExceptionUseCase) {

    /**
     * Looked up from the application-wide context each time it is read, not stored, so it needs
     * App.APPLICATION to be set already.
     */
    override val name: String get() {
        return App.APPLICATION.getString(R.string.dialogs_overdue_by_channel)
    }
}
