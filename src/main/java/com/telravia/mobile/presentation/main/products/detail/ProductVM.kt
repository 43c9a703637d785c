package com.telravia.mobile.presentation.main.products.detail

import android.os.Parcelable
import com.telravia.mobile.model.order.Order
import kotlinx.parcelize.Parcelize

/**
 * The product card. Its state lives in ProductPresenter; this holds the screen's launch
 * arguments.
 */
class ProductVM {

    /**
     * The order the card was opened from, if any; the offer and product to show (either may be
     * missing, not both); the order product the card edits, when opened from one.
     */
    @Parcelize
    class Args(
        @JvmField val order: Order.Set1?,
        @JvmField val offerId: String?,
        @JvmField val productId: String?,
        @JvmField val orderProductIdentifier: String? = null,
    ) : Parcelable
}
