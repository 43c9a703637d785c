/*
 * Formats an order line's quantity together with the unit of the offer it belongs to.
 */
package com.telravia.mobile.presentation.app.model;

import android.content.Context;

import com.telravia.mobile.presentation.app.utils.NumberFormatsKt;
import com.telravia.mobile.model.order.product.OrderProduct;

import kotlin.jvm.internal.Intrinsics;

public abstract class OrderProductKt {
    public static final String getUnitQuantity(OrderProduct orderProduct, Context context) {
        Intrinsics.checkNotNullParameter(orderProduct, "<this>");
        Double quantity = orderProduct.getQuantity();
        // A null quantity is shown as 0. The product's offer is read directly, so it must be
        // non-null here, or getUnit throws.
        return NumberFormatsKt.format(quantity != null ? quantity.doubleValue() : 0.0d, context, orderProduct.getOffer().getUnit());
    }
}
