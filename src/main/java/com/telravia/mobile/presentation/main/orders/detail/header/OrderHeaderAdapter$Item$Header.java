package com.telravia.mobile.presentation.main.orders.detail.header;

import com.telravia.mobile.model.order.Order;

/**
 * The number, country and sum row. Equal when they show an equal order.
 */
public final class OrderHeaderAdapter$Item$Header {
    public final Order.Set1 order;

    public OrderHeaderAdapter$Item$Header(Order.Set1 order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHeaderAdapter$Item$Header && order.equals(((OrderHeaderAdapter$Item$Header) other).order);
    }

    @Override
    public int hashCode() {
        return order.hashCode();
    }
}
