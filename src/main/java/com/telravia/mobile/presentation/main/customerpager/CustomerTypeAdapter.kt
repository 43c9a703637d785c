package com.telravia.mobile.presentation.main.customerpager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telravia.mobile.model.customer.AbstractCustomerType
import com.telravia.mobile.presentation.main.customers.CustomersPresenter
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateFragment

/**
 * The pages of the customer pager, one per kind in [items]: the customer list for
 * [AbstractCustomerType.CUSTOMER], the corporate customer list for
 * [AbstractCustomerType.CUSTOMER_CORPORATE], each with its own arguments from [args].
 */
class CustomerTypeAdapter(
    fragment: Fragment,
    private val items: List<AbstractCustomerType>,
    private val args: CustomerPagerVM.Args,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = when (items[position]) {
        AbstractCustomerType.CUSTOMER -> CustomersPresenter.newInstance(args.customersArgs)
        AbstractCustomerType.CUSTOMER_CORPORATE -> CustomersCorporateFragment().apply {
            arguments = bundleOf("args" to args.customersCorporateArgs)
        }
    }
}
