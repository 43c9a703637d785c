package com.telravia.mobile.presentation.main.orders.detail.products

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import com.telravia.mobile.model.order.Order
import kotlinx.parcelize.Parcelize

/**
 * The view model the order's product list is registered under. The list's work is done by its
 * presenter; this class carries what the list opens with.
 */
class OrderProductsVM : ViewModel() {

    /**
     * The order whose lines are listed, the order as loaded (the base of the CRM's calculation),
     * whether the lines may be edited, the key the edited order goes back under, and each loaded
     * line's quantity by its identifier.
     */
    @Parcelize
    class Args(
        @JvmField val order: Order.Set1,
        @JvmField val initialOrder: Order.Set1,
        @JvmField val isEditMode: Boolean,
        @JvmField val requestKey: String,
        @JvmField val mapOOrderProductInitialQuantities: Map<String, Double>,
    ) : Parcelable
}
