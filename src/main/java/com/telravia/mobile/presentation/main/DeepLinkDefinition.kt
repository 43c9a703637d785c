/*
 * Turns an integer case id into a function that builds a screen Fragment from the path segments
 * and the intent of a deep link. invoke picks the Fragment and its Args by classId, and for some
 * cases reads segments[1] as the record id. The companion object holds one named instance for each
 * id from 0 to 8, so callers can pass these shared instances around as (List<String>, Intent) ->
 * Fragment values.
 */
package com.telravia.mobile.presentation.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporatePresenter
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateVM
import com.telravia.mobile.presentation.main.more.notifications.NotificationsFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

/**
 * The class implements the function type directly, so an instance can be invoked like a lambda;
 * classId is fixed at construction and chooses the when branch.
 */
class DeepLinkDefinition(private val classId: Int) : (List<String>, Intent) -> Fragment {
    /**
     * The intent is not read in any branch here; only segments matter. The else branch catches 8
     * and also any other value outside 0 to 7.
     */
    override fun invoke(segments: List<String>, intent: Intent): Fragment = when (classId) {
        // Case 0 passes no order or customer id, so the Args describe an order without an existing
        // record.
        0 -> OrderFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "KEY_ARGS_ORDER_VM",
                    OrderVM.Args(
                        orderId = null,
                        customerId = null,
                        requestKey = "",
                    ),
                )
            }
        }

        1 -> NotificationsFragment()

        // Case 2 needs at least two segments; with fewer, segments[1] throws
        // IndexOutOfBoundsException. For example, segments ["x", "42"] give orderId "42".
        2 -> OrderFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "KEY_ARGS_ORDER_VM",
                    OrderVM.Args(
                        orderId = segments[1],
                        customerId = null,
                        requestKey = "",
                    ),
                )
            }
        }

        // Cases 3 and 4 use the same factory; only the customerId differs, null here and
        // segments[1] in case 4.
        3 -> EditCustomerPresenter.newInstance(
            EditCustomerVM.Args(
                customerId = null,
                requestKey = "",
            ),
        )

        4 -> EditCustomerPresenter.newInstance(
            EditCustomerVM.Args(
                customerId = segments[1],
                requestKey = "",
            ),
        )

        // Case 5 passes CustomerVM.Args to CallNavDelegate.newInstance and reads its id from
        // segments[1].
        5 -> CallNavDelegate.newInstance(
            CustomerVM.Args(
                customerId = segments[1],
                requestKey = "",
            ),
        )

        // Cases 6 and 7 mirror 3 and 4 for the corporate edit screen, with a null id versus
        // segments[1].
        6 -> EditCustomerCorporatePresenter.newInstance(
            EditCustomerCorporateVM.Args(
                customerCorporateId = null,
                requestKey = "",
            ),
        )

        7 -> EditCustomerCorporatePresenter.newInstance(
            EditCustomerCorporateVM.Args(
                customerCorporateId = segments[1],
                requestKey = "",
            ),
        )

        else /*8*/ -> CallNavDelegate.newInstance(
            CustomerCorporateVM.Args(
                customerCorporateId = segments[1],
                requestKey = "",
            ),
        )
    }

    /**
     * Each id from 0 to 8 is used once here, but the constructor is public, so other ids can still
     * reach the else branch.
     */
    companion object {
        val notifications = DeepLinkDefinition(1)
        val newOrder = DeepLinkDefinition(0)
        val orderById = DeepLinkDefinition(2)
        val newCustomer = DeepLinkDefinition(3)
        val customerById = DeepLinkDefinition(4)
        val customerDetail = DeepLinkDefinition(5)
        val newCorporateCustomer = DeepLinkDefinition(6)
        val corporateCustomerById = DeepLinkDefinition(7)
        val corporateCustomerDetail = DeepLinkDefinition(8)
    }
}
