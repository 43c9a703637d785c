/*
 * Edit screen view model for the average-sale analytics widget. It passes the repository, the two
 * logging use cases and the saved state handle unchanged to BaseEditAnalyticsWidgetViewModel. Its
 * only addition is the widget's display name.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale

import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditAnalyticsAvgSaleViewModel @Inject constructor(
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : BaseEditAnalyticsWidgetViewModel(analyticsWidgetRepository, logAnalyticsEventUseCase, handle, logExceptionUseCase) {

    /**
     * The name is read from application resources on every access, so it follows the current
     * locale rather than a value cached at construction.
     */
    override val name: String
        get() = App.APPLICATION.getString(R.string.avg_sale)
}
