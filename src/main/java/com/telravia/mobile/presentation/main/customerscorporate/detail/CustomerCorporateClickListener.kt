/*
 * Turns taps on order, contact and company cards of the corporate customer screen into navigation
 * to the matching detail screen. Each handler builds an Args parcelable, puts it into a new
 * fragment's arguments Bundle and swaps that fragment into fcv_main through the host's parent
 * FragmentManager. The contact and company handlers first read the loaded customer from the host's
 * CustomerCorporateVM and open nothing while it is null. Edit mode comes from the view model's
 * isCustomerActionGrantedUseCase for that customer, and each requestKey names the result the
 * opened screen reports back.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail

import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle

import com.telravia.mobile.R
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customer.contact.CustomerContact
import com.telravia.mobile.presentation.main.customers.detail.HorizontalOrderAdapter
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactVM
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

/**
 * One instance serves three adapter listener interfaces; the parameter type of each onClick
 * (String, CustomerContact.Set2, Company.Set2) decides which interface it implements.
 */
class CustomerCorporateClickListener(
    private val fragment: CustomerCorporateFragment
) : HorizontalCompanyAdapter.OnClickListener,
    HorizontalOrderAdapter.OnOrderClickListener,
    HorizontalCustomerContactAdapter.OnClickListener {

    /** The card this listener serves, as the merged row listener (FileAdapterClickListener) reads it. */
    val first: CustomerCorporateFragment get() = fragment

    override fun onClick(orderId: String) {
        fragment.model
        // The second positional argument is passed as null; "UPDATE_ORDER" is the key the order
        // screen reports its result under.
        val args = OrderVM.Args(
            orderId = orderId,
            null,
            requestKey = "UPDATE_ORDER"
        )
        val orderFragment = OrderFragment().apply {
            // The order screen gets its args under "KEY_ARGS_ORDER_VM", while the contact and
            // company screens below get theirs under "args".
            arguments = Bundle().apply { putParcelable("KEY_ARGS_ORDER_VM", args) }
        }
        fragment.parentFragmentManager.replace(R.id.fcv_main, orderFragment, null)
    }

    override fun onClick(contact: CustomerContact.Set2) {
        val model = fragment.model
        (model.customerCorporate.value as CustomerCorporate.Set1?)?.let {
            // A null companies list or null node gives an empty list; companies with ids a and b
            // give [a, b].
            val companiesIds = it.companies?.node?.map { company -> company.id } ?: emptyList()
            // isCreatingFirst is false because an existing contact is opened, and edit mode is
            // granted or refused per customer by the use case.
            val args = EditCustomerContactVM.Args(
                customerCorporateId = model.args.customerCorporateId,
                customerCorporateCompaniesIds = companiesIds,
                customerContactId = contact.id,
                isCreatingFirst = false,
                isEditMode = model.isCustomerActionGrantedUseCase.isEditAllowed(it),
                requestKey = "UPDATE_CONTACT"
            )
            val contactFragment = EditCustomerContactFragment().apply {
                arguments = Bundle().apply { putParcelable("args", args) }
            }
            fragment.parentFragmentManager.replace(R.id.fcv_main, contactFragment, null)
        }
    }

    override fun onClick(company: Company.Set2) {
        val model = fragment.model
        (model.customerCorporate.value as CustomerCorporate.Set1?)?.let {
            // Same rules as the contact handler: an existing company, so not the first one, with
            // edit rights taken from the loaded customer.
            val args = EditCompanyVM.Args(
                customerCorporateId = model.args.customerCorporateId,
                companyId = company.id,
                requestKey = "UPDATE_COMPANY",
                isCreatingFirst = false,
                isEditMode = model.isCustomerActionGrantedUseCase.isEditAllowed(it)
            )
            val companyFragment = EditCompanyFragment().apply {
                arguments = Bundle().apply { putParcelable("args", args) }
            }
            fragment.parentFragmentManager.replace(R.id.fcv_main, companyFragment, null)
        }
    }
}
