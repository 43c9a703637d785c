/*
 * Wraps the chosen order in a bundle under a fixed key and closes the owning fragment's bottom
 * sheet with that bundle as its result.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import androidx.core.os.bundleOf
import com.telravia.mobile.model.order.Order

class SelectOrderResultCallback(private val fragment: SelectOrderFragment) :
    (Order.SetChatMessage) -> Unit {
    override fun invoke(order: Order.SetChatMessage) {
        val result =
            bundleOf("KEY_RESULTSELECT_ORDER" to order)
        fragment.closeBottomSheetWithResult(result)
    }
}
