/*
 * Backs the widget settings screen. It hands every injected dependency straight to the base edit
 * view model and adds only the widget's display name.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditAnalyticsOverdueDialogsByUserViewModel @Inject constructor(
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    analyticsEventUseCase: LogAnalyticsEventUseCase,
    savedStateHandle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseEditAnalyticsWidgetViewModel(
    analyticsWidgetRepository,
    analyticsEventUseCase,
    savedStateHandle,
    logExceptionUseCase
) {
    /**
     * A getter, so each read resolves the string again through the application context instead of
     * caching it in the view model.
     */
    override val name: String
        get() = App.APPLICATION.getString(R.string.dialogs_overdue_by_manager)
}
