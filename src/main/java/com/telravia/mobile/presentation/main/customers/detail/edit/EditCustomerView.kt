/*
 * The calls the create/edit customer screen accepts, on top of the loading, toast and retry calls
 * of the three interfaces it extends. Command classes named EditCustomerView$$State$… queue some
 * of them for the Moxy view state: setData and updatePhones each have their own class. hideRetry,
 * navigateUp and updateEmail share one class by number. The pickers share classes by whether they
 * take one list or two.
 */
package com.telravia.mobile.presentation.main.customers.detail.edit

import android.os.Bundle
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customer.phone.CustomerPhone
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM
import com.telravia.mobile.presentation.app.moxy.LoadDataView
import com.telravia.mobile.presentation.app.moxy.RetryView
import com.telravia.mobile.presentation.app.moxy.ToastView
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args
import com.telravia.mobile.presentation.main.subscriptions.EditCustomerSubscriptionVM

/** The create/edit customer screen as EditCustomerPresenter drives it. */
interface EditCustomerView : LoadDataView, ToastView, RetryView {
    fun navigateToAlert(args: AlertDialogFragment.Args)

    fun navigateUp()

    /**
     * Args here is the custom-field dictionary picker's argument type, imported from the extras
     * package, not a type of this screen.
     */
    fun pickCustomFieldDictionaryElement(args: Args)

    fun pickDate(args: PickDateDialogFragment.Args)

    fun pickDateTime(args: PickDateTimeDialogVM.Args)

    fun setData(customer: Customer.Set1)

    /** Moves the focus to the input of this phone, e.g. one just added. */
    fun setPhoneFocused(phone: CustomerPhone)

    /** Hands the saved customer back to the opener before navigateUp. */
    fun setResult(bundle: Bundle)

    fun showAddress(address: CustomerAddress)

    fun showContragentType(data: List<*>, selected: List<*>)

    /**
     * Receives the data list of the one-list picker command when its commandType is 1.
     */
    fun showCountry(currentValues: List<*>)

    fun showEditCustomerSubscription(args: EditCustomerSubscriptionVM.Args)

    /**
     * The second list comes from the two-list command's selected field and may be null, unlike
     * showContragentType's second parameter.
     */
    fun showManager(data: List<*>, availableSiteIds: List<*>?)

    fun showSex(data: List<*>)

    fun showSite(data: List<*>, availableSiteIds: List<*>?)

    fun updateEmail()

    fun updatePhones(customer: Customer.Set1)
}
