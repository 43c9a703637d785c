/*
 * Base view model for the screens that edit one analytics widget: it reads the widget to edit from
 * saved state, and save stores the edited widget through the repository and then signals the
 * screen to close. The companion picks the edit fragment for each widget type and places the
 * widget in its arguments under the same key that args reads, so a screen opened through
 * newInstance always has that entry. Adding a widget type needs a branch in newInstance, otherwise
 * opening it throws.
 */
package com.telravia.mobile.presentation.main.analytics.base

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.EditAnalyticsCallsByManagerFragment
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.EditAnalyticsCallsByTypeFragment
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.EditAnalyticsDlgConversionFragment
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.EditAnalyticsOverdueDialogsByChannelFragment
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.EditAnalyticsOverdueDialogsByUserFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.EditAnalyticsAvgSaleFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.expired.EditAnalyticsExpiredOrderFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.EditAnalyticsIncomeFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.EditAnalyticsMarginFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.EditAnalyticsSalesFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.EditAnalyticsStatusGroupsFragment
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.EditAnalyticsUnpaidOrdersFragment
import com.telravia.mobile.presentation.main.analytics.widget.tasks.EditAnalyticsTasksFragment
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

abstract class BaseEditAnalyticsWidgetViewModel(
    val analyticsWidgetRepository: AnalyticsWidgetRepository,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : BaseViewModel(logExceptionUseCase) {
    /**
     * Supplied by each subclass for its own widget kind.
     */
    abstract val name: String

    /**
     * Read once at construction; the key must match the one newInstance writes into the fragment
     * arguments.
     */
    val args: AnalyticsWidget = handle.getOrThrow("KEY_REQUEST_ANALYTICS")

    val navigateUp = MutableLiveData<Unit>()
    /**
     * Same object as navigateUp, not a separate read-only copy.
     */
    val onNavigateUp = navigateUp

    /** Stores the edited widget, then leaves the edit screen. */
    fun save(widget: AnalyticsWidget) {
        // navigateUp is set only after repository save returns, so if save throws the edit screen
        // does not close.
        launchWithExceptionHandler {
            analyticsWidgetRepository.save(widget)
            navigateUp.value = Unit
        }
    }

    companion object {
        /**
         * Dispatches on the runtime subtype of widget.type across thirteen widget kinds; every
         * branch builds a new fragment and puts the whole widget under KEY_REQUEST_ANALYTICS. For
         * example a CallsByType widget opens EditAnalyticsCallsByTypeFragment with that widget in
         * its arguments.
         */
        fun newInstance(widget: AnalyticsWidget): BaseEditAnalyticsWidgetFragment<*, *> {
            return when (widget.type) {
                is AnalyticsWidget.Type.Sales -> EditAnalyticsSalesFragment().apply {
                    // bundleOf accepts only value types a Bundle can hold, so AnalyticsWidget must
                    // be one of them, such as Parcelable or Serializable, or this throws
                    // IllegalArgumentException.
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.Income -> EditAnalyticsIncomeFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.AvgSale -> EditAnalyticsAvgSaleFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.Margin -> EditAnalyticsMarginFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.StatusGroups -> EditAnalyticsStatusGroupsFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.DlgConversion -> EditAnalyticsDlgConversionFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.ExpiredOrders -> EditAnalyticsExpiredOrderFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.UnpaidOrders -> EditAnalyticsUnpaidOrdersFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.Tasks -> EditAnalyticsTasksFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.OverdueDialogsByUser -> EditAnalyticsOverdueDialogsByUserFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.OverdueDialogsByChannel -> EditAnalyticsOverdueDialogsByChannelFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.CallsByManager -> EditAnalyticsCallsByManagerFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                is AnalyticsWidget.Type.CallsByType -> EditAnalyticsCallsByTypeFragment().apply {
                    this.arguments = bundleOf("KEY_REQUEST_ANALYTICS" to widget)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
