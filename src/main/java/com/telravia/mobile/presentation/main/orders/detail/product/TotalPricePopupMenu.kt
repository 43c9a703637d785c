package com.telravia.mobile.presentation.main.orders.detail.product

import android.content.Context
import android.view.Gravity
import android.widget.PopupMenu
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView

/**
 * How a line's total is made up, shown under the total block as soon as this is created: the
 * price of one unit after discounts and the quantity. The rows are for reading only.
 */
class TotalPricePopupMenu(
    context: Context,
    anchor: PropertyBlockView,
    unitCost: String,
    quantity: String,
) {
    private val popupMenu = PopupMenu(context, anchor, Gravity.END)

    init {
        popupMenu.menu.add(context.getString(R.string.order_product_total_unit_cost, unitCost)).isEnabled = false
        popupMenu.menu.add(context.getString(R.string.order_product_total_quantity, quantity)).isEnabled = false
        popupMenu.show()
    }

    fun dismiss() = popupMenu.dismiss()
}
