/*
 * Reuses the base edit view model unchanged, passing on the repository, both logging use cases and
 * the saved state handle, and supplies only the widget name.
 */
package com.telravia.mobile.presentation.main.analytics.widget.calls.manager

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel

class EditAnalyticsCallsByManagerViewModel(
    repository: AnalyticsWidgetRepository,
    laeuc: LogAnalyticsEventUseCase,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase
) : BaseEditAnalyticsWidgetViewModel(repository, laeuc, handle, leuc) {
    /**
     * A getter rather than a stored value, so the string resource is looked up through the
     * application context each time name is read.
     */
    override val name: String
        get() = App.APPLICATION.getString(R.string.calls_by_manager)
}
