/*
 * Connects an order screen to its content event streams and builds the product list fragment that
 * those events open. setup reads viewLifecycleOwner, so it must run after the fragment's view
 * exists. Each of the delegate's five events gets an OrderContentObserver with a fixed branch
 * number. The two mutable fields are shared state that those observers write and later read.
 */
package com.telravia.mobile.presentation.main.orders.detail

import android.os.Bundle
import com.telravia.core.android.clone
import com.telravia.mobile.databinding.ViewRelativeDatesBinding
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment
import com.telravia.mobile.presentation.main.orders.detail.delegates.content.OrderContentDelegate
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsFragment
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsVM

class OrderContentHelper(val fragment: OrderFragment) {

    val model: OrderVM = fragment.model
    /**
     * Both fields are set by the long-press branch of OrderContentObserver. The quantity-update
     * branch then dismisses the dialog or refreshes the binding, and does nothing while they are
     * null.
     */
    var longPickDialogFragment: LongPickDialogFragment? = null
    var orderProductBinding: ViewRelativeDatesBinding? = null

    /**
     * Wires the order's content events to the screen, each through its [OrderContentObserver]
     * branch: the product list, adding a product, one product, a changed quantity and the
     * long-press sheet.
     */
    fun setup() {
        val owner = fragment.viewLifecycleOwner
        val delegate = model.orderContentDelegate
        // The numbers 0–4 must match the branches in OrderContentObserver.onChanged. Any value
        // above 3 falls through to its long-press branch.
        delegate.openOrderContentEvent.observe(owner, OrderContentObserver(this, 0))
        delegate.addOrderProductEvent.observe(owner, OrderContentObserver(this, 1))
        delegate.openOrderProductEvent.observe(owner, OrderContentObserver(this, 2))
        delegate.updatedOrderProductEvent.observe(owner, OrderContentObserver(this, 3))
        delegate.longClickOrderProductEvent.observe(owner, OrderContentObserver(this, 4))
    }

    companion object {

        @JvmStatic
        fun getOrderContentFragment(
            orderFragment: OrderFragment,
            order: Order.Set1,
            initialOrder: Order.Set1,
            isEditAllowed: Boolean,
        ): OrderProductsFragment {
            // Quantities of the initially loaded products, keyed by product identifier
            val productReturnCounts =
                orderFragment.model.loadSaveDelegate.initialOrder.orderProducts?.node
                    ?.associate { it.identifier to (it.quantity ?: 0.0) }
                    ?: emptyMap<String, Double>()
            // Product counts come from the model's loadSaveDelegate, not from the initialOrder
            // parameter. A missing product node gives an empty map and a null quantity becomes
            // 0.0. For a repeated identifier the last entry wins, e.g. A=2.0 then A=5.0 yields
            // A→5.0.
            val args = OrderProductsVM.Args(
                order,
                initialOrder,
                isEditAllowed,
                OrderContentDelegate.RequestKey.ORDER_CONTENT.toString(),
                productReturnCounts
            )
            val bundle = Bundle()
            bundle.putParcelable("args", args.clone())
            return OrderProductsFragment().apply { arguments = bundle }
        }
    }
}
