/*
 * The view state's command classes record these calls and replay them. setData goes through
 * SetDataCommand, showSite and showManager through ShowSiteCommand, and hideRetry and navigateUp
 * through HideRetryCommand.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.edit

import android.os.Bundle
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM
import com.telravia.mobile.presentation.app.moxy.LoadDataView
import com.telravia.mobile.presentation.app.moxy.RetryView
import com.telravia.mobile.presentation.app.moxy.ToastView
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args

/** The create/edit corporate customer screen as EditCustomerCorporatePresenter drives it. */
interface EditCustomerCorporateView : LoadDataView, ToastView, RetryView {
    /**
     * Recorded with OneExecutionStateStrategy, so it is delivered once and is not replayed to a
     * recreated view.
     */
    fun navigateUp()

    fun pickCustomFieldDictionaryElement(args: Args)

    fun pickDate(args: PickDateDialogFragment.Args)

    fun pickDateTime(args: PickDateTimeDialogVM.Args)

    /**
     * Recorded with AddToEndSingleStrategy, so a view that attaches later still receives the
     * customer.
     */
    fun setData(item: CustomerCorporate.Set1)

    /** Hands the saved corporate customer back to the opener before navigateUp. */
    fun setResult(extras: Bundle)

    /**
     * The lists arrive unchanged from ShowSiteCommand in this order. A call made while no view is
     * attached is dropped, because the command uses SkipStrategy.
     */
    fun showManager(data: List<*>, availableSiteIds: List<*>)

    fun showSite(data: List<*>, availableSiteIds: List<*>)
}
