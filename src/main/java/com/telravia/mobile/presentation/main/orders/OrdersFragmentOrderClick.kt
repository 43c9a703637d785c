/*
 * Turns a click on an order row into navigation, branching on the model's args. In edit mode the
 * order is handed back to the caller and this screen is popped. Otherwise the order detail screen
 * replaces the main container.
 */
package com.telravia.mobile.presentation.main.orders

import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import androidx.core.os.bundleOf
import com.telravia.mobile.presentation.app.fragment.setFragmentResult
import com.telravia.mobile.R
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

/**
 * Handles a click on an order: returns it as a result in edit mode, otherwise opens the order.
 */
class OrdersFragmentOrderClick(private val fragment: OrdersFragment) : (Order.Set2) -> Unit {
    override fun invoke(order: Order.Set2) {
        if (fragment.model.args.isEditMode) {
            // The bundle carries the Order.Set2 under "result.order" and is sent on the request
            // key from the model's args, so the caller must listen on that key.
            setFragmentResult(
                bundleOf("result.order" to order),
                fragment,
                fragment.model.args.requestKey
            )
            // Popping right after posting the result returns the user to the screen that asked for
            // the order.
            fragment.parentFragmentManager.popBackStack()
        } else {
            fragment.parentFragmentManager.replace(
                R.id.fcv_main,
                OrderFragment().apply {
                    arguments = Bundle().apply {
                        // The detail screen receives only order.id, with "VIEW_ORDER" as its mode
                        // string and null as the second argument.
                        putParcelable("KEY_ARGS_ORDER_VM", OrderVM.Args(order.id, null, "VIEW_ORDER"))
                    }
                },
                null
            )
        }
    }
}
