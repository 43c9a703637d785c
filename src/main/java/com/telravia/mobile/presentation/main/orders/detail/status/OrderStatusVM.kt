package com.telravia.mobile.presentation.main.orders.detail.status

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The status picker is run by [OrderStatusPresenter]; this class carries its arguments, stored
 * under the "args" key (see OrderStatusPresenter.newInstance).
 */
class OrderStatusVM {

    /**
     * [selectedItems] are checked when the picker opens; [isSingleMode] picks one status (radio
     * rows, no menu); [isOrderMode] loads the statuses for an order's status change and
     * [whitelistItems] limits the list to the statuses allowed there; the result goes back under
     * [requestKey] with [payload] attached.
     */
    @Parcelize
    class Args(
        @JvmField val selectedItems: List<Parcelable>?,
        @JvmField val isSingleMode: Boolean,
        @JvmField val isOrderMode: Boolean,
        @JvmField val whitelistItems: List<Parcelable>?,
        @JvmField val requestKey: String,
        @JvmField val payload: Parcelable?,
    ) : Parcelable
}
