package com.telravia.mobile.presentation.main.products.detail.inventories

import android.os.Parcelable
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.order.Order
import kotlinx.parcelize.Parcelize

/**
 * What the stock screens work on: the [order] being edited (null outside an order), whether it
 * is being edited ([isEditMode]), the [offer] whose stock is shown (loaded later when only the
 * order line is known) and the order line's [orderProductIdentifier].
 */
@Parcelize
class InventoryHelper(
    @JvmField var order: Order.Set1?,
    @JvmField val isEditMode: Boolean,
    @JvmField var offer: Offer.Set1?,
    @JvmField val orderProductIdentifier: String?,
) : Parcelable
