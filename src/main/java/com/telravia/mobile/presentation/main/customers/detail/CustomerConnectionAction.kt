/*
 * Opens the corporate-customer detail screen for a tapped connection when the model allows it, and
 * otherwise shows an error toast.
 */
package com.telravia.mobile.presentation.main.customers.detail

import com.telravia.mobile.presentation.app.toast.ToastMaker
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM

/**
 * Implementing Function1 lets an instance be passed wherever a (CustomerCorporate.Set3) -> Unit
 * lambda is expected, and the instance keeps the fragment so it can reach its model and context.
 */
class CustomerConnectionAction(
    private val fragment: CustomerFragment
) : Function1<CustomerCorporate.Set3, Unit>{
    override fun invoke(customer: CustomerCorporate.Set3) {
        // The permission flag is read on each tap, so a change in the model applies to the next
        // click.
        if (fragment.model.canViewCustomerCorporate) {
            fragment.model.onFragmentChange(
                CallNavDelegate.newInstance(
                    CustomerCorporateVM.Args(
                        customerCorporateId = customer.id, requestKey = "",
                    )
                )
            )
        } else {
            // Denied access shows the message_403 string as an error toast.
            ToastMaker.makeText(
                fragment.requireContext(), Toast.Args(
                    action = Toast.Action.ERROR,
                    message = App.APPLICATION.getString(R.string.message_403)
                )
            )
        }
    }
}
