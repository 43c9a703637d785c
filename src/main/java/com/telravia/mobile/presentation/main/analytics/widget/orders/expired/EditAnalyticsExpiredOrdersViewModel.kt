/*
 * Edit screen view model for the expired-orders widget. It passes all of its dependencies
 * unchanged to BaseEditAnalyticsWidgetViewModel. Its only addition is the display name.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.expired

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
class EditAnalyticsExpiredOrdersViewModel @Inject constructor(
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : BaseEditAnalyticsWidgetViewModel(analyticsWidgetRepository, logAnalyticsEventUseCase, handle, logExceptionUseCase) {

    /**
     * Resolved from application resources on each access, so the name follows the current locale.
     */
    override val name: String
        get() = App.APPLICATION.getString(R.string.expired_orders)
}
