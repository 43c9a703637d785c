/*
 * Handles the filter screen's buttons, with one listener instance per button id. Each instance
 * acts on the owning fragment's presenter or on its template chip view model.
 */
package com.telravia.mobile.presentation.main.orders.filter

import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.view.View
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.SavedFilterType

/** Click handler for the order filter screen; [classId] selects the button action. */
class OrderFilterClickListener(
    private val orderFilterFragment: OrderFilterFragment,
    val classId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(orderFilterFragment) {
            when (classId) {
                0 -> {
                    // Every branch first hides the keyboard and clears focus. When the fragment
                    // has no activity this step is skipped, and the action still runs.
                    activity?.let { it.hideSoftInputAndClearFocus() }
                    presenter.run {
                        getResult()
                    }
                }

                1 -> {
                    activity?.let { it.hideSoftInputAndClearFocus() }
                    presenter.pickPreviewSettings()
                }

                2 -> {
                    activity?.let { it.hideSoftInputAndClearFocus() }
                    // The filter is cleared before the null template is applied, so the presenter
                    // sees an empty filter with no template selected.
                    presenter.filter.clearFilters()
                    presenter.applyTemplateFilter(null)
                }

                3 -> {
                    activity?.let { it.hideSoftInputAndClearFocus() }
                    templatesChipsVM.onSaveTemplateBtnClicked(presenter.filter)
                }

                4 -> {
                    activity?.let { it.hideSoftInputAndClearFocus() }
                    presenter.pickFilterSettings()
                }

                else -> {
                    activity?.let { it.hideSoftInputAndClearFocus() }
                    // Any id other than 0 to 4 opens template editing for the orders filter type.
                    templatesChipsVM.onEditTemplatesBtnClicked(SavedFilterType.ORDERS)
                }
            }
        }
    }
}
