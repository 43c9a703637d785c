/*
 * Declares what CustomersCorporatePresenter asks of the list screen. CustomersCorporateView$$State
 * records each call under a Moxy strategy, so list and row changes are replayed to a view that
 * attaches later, while one-off calls reach only views attached at that moment.
 */
package com.telravia.mobile.presentation.main.customerscorporate

import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.filter.CustomerCorporateFilter
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.moxy.LoadDataView
import com.telravia.mobile.presentation.app.moxy.RetryView
import com.telravia.mobile.presentation.app.moxy.ToastView
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField

/** The corporate customer list as CustomersCorporatePresenter drives it. */
interface CustomersCorporateView : ToastView, RetryView {
    /**
     * Recorded under AddToEndSingle, so a view that attaches later gets only the latest list, not
     * each earlier call.
     */
    fun setCustomerList(customerList: List<*>, totalCount: Int, sortingField: PresentationSortingField?)

    /**
     * Recorded under AddToEnd, so every removal is replayed in order after the list it applies to.
     */
    fun removeCustomer(id: String)

    fun clearCustomerCollection()

    fun selectFilter(filter: CustomerCorporateFilter)

    fun showCustomerLoading(customerId: String, isLoading: Boolean)

    fun showLoadingMore(isLoading: Boolean, isError: Boolean)

    fun showNotFound(show: Boolean, isFilterEmpty: Boolean)

    fun navigateToAlert(args: AlertDialogFragment.Args)

    /** The long-tap menu of a row: create an order, and delete when isCreated. */
    fun navigateToLongClickCustomerCorporate(name: String, isCreated: Boolean)

    fun updateOneCustomer(customerCorporate: CustomerCorporate.Set2)
}
