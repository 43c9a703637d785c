package com.telravia.mobile.presentation.main.orders.detail.header;

import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.presentation.main.orders.detail.delegates.payment.OrderPaymentDelegate;

import java.util.Arrays;
import java.util.List;

/**
 * The number, country and sum row. The order screen changes its order in place, so the row keeps
 * what it shows as it was when the item was made, and two items are equal when they show the same.
 */
public final class OrderHeaderAdapter$Item$Header {
    public final Order.Set1 order;
    private final List<Object> shown;

    public OrderHeaderAdapter$Item$Header(Order.Set1 order) {
        this.order = order;
        this.shown = Arrays.asList(order.getNumber(), order.getCountry(), OrderPaymentDelegate.getContentInfoData(order).allSumm);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHeaderAdapter$Item$Header && shown.equals(((OrderHeaderAdapter$Item$Header) other).shown);
    }

    @Override
    public int hashCode() {
        return shown.hashCode();
    }
}
