/*
 * Serves as one Observer class for OrdersFragment, and its classId decides what each emitted value
 * does. Ids 0 to 2 refresh the template chips and the sorting button in the app bar. Any other id
 * treats the value as an Event and opens a sites bottom sheet, the orders summary dialog, the
 * order filter screen or an alert dialog. Each event branch checks and sets handled before acting,
 * so an event this observer sees again does not open its screen a second time.
 */
package com.telravia.mobile.presentation.main.orders

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.replace
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.view.filters.FilterTemplateChips
import com.telravia.mobile.presentation.main.extras.refactor.custom.site.OrderSitePickerVM.Args
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterFragment
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenterArgs
import com.telravia.mobile.presentation.main.orders.bottomsheet.sites.SitesBottomSheetFragment
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterFragment
import com.telravia.mobile.presentation.main.orders.summary.OrdersSummaryDialogFragment
import com.telravia.mobile.presentation.main.orders.summary.OrdersSummaryVM
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField
import com.telravia.mobile.presentation.main.pick.sorting.SortingBttn

class OrdersFragmentObserver(private val fragment: OrdersFragment, private val classId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment1 = this.fragment
        when (classId) {
            0 -> {
                // The casts rely on the observed data matching the classId the observer was built
                // with; otherwise a ClassCastException is thrown.
                val templateChips = value as List<*>
                fragment1.binding.appBarLayout.filterTemplateChips.updateTemplateChips(templateChips)
                // After the chip list is replaced, selection is set again from the filter the
                // model currently holds, so the new chips match it.
                fragment1.binding.appBarLayout.filterTemplateChips.setFilterTemplateSelected(fragment1.model.currentFilter.value as Filter?)
            }

            1 -> {
                // The cast is nullable, so a null filter is passed on unchanged to
                // setFilterTemplateSelected.
                val filter = value as OrderFilter?
                fragment1.binding.appBarLayout.filterTemplateChips.setFilterTemplateSelected(filter)
            }

            2 -> {
                val sortingField = value as PresentationSortingField
                SortingBttn.setSortingBttnPresentation(fragment1, fragment1.requireContext(), sortingField)
            }

            else -> onChanged(value as Event<*>)
        }
    }

    /**
     * Reached from onChanged(Any?) only for classId 3 and above, after the value has been cast to
     * Event.
     */
    fun onChanged(event: Event<*>) {
        val fragment1 = this.fragment
        when (classId) {
            3 -> {
                if (!event.handled) {
                    event.handled = true
                    val siteArgs = event.value as Args
                    val childFragmentManager = fragment1.childFragmentManager
                    // The bottom sheet goes on the child fragment manager, so it belongs to this
                    // fragment rather than its parent.
                    childFragmentManager.show(SitesBottomSheetFragment.newInstance(siteArgs), "SitesBottomSheetFragment")
                }
            }

            4 -> {
                if (!event.handled) {
                    event.handled = true
                    val ordersSummaryArgs = event.value as OrdersSummaryVM.Args
                    // The summary dialog is shown on the parent fragment manager, with its args
                    // stored in the bundle under "args".
                    val parentFragmentManager = fragment1.parentFragmentManager
                    val ordersSummaryDialogFragment = OrdersSummaryDialogFragment()
                    ordersSummaryDialogFragment.arguments = bundleOf("args" to ordersSummaryArgs)
                    parentFragmentManager.show(ordersSummaryDialogFragment, "OrdersFragment")
                }
            }

            5 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as DynamicFilterPresenterArgs
                    // Replaces the main container R.id.fcv_main with OrderFilterFragment and
                    // passes the presenter args under "args".
                    fragment1.parentFragmentManager.replace(
                        R.id.fcv_main,
                        OrderFilterFragment().apply { arguments = bundleOf("args" to args) },
                        null
                    )
                }
            }

            else -> {
                // Every classId above 5 ends here and shows an AlertDialogFragment on the child
                // fragment manager.
                if (!event.handled) {
                    event.handled = true
                    val alertDialogFragmentArgs = event.value as AlertDialogFragment.Args
                    val alertDialogFragment = AlertDialogFragment.newInstance(alertDialogFragmentArgs)
                    val childFragmentManager = fragment1.childFragmentManager
                    childFragmentManager.show(alertDialogFragment, "OrdersFragment.AlertDialogFragment")
                }
            }
        }
    }
}
