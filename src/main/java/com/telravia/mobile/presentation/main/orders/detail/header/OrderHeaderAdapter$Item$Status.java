package com.telravia.mobile.presentation.main.orders.detail.header;

import com.telravia.mobile.model.order.Order;

/**
 * The status and status comment row. Equal when they show an equal order.
 */
public final class OrderHeaderAdapter$Item$Status {
    public final Order.Set1 order;

    public OrderHeaderAdapter$Item$Status(Order.Set1 order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHeaderAdapter$Item$Status && order.equals(((OrderHeaderAdapter$Item$Status) other).order);
    }

    @Override
    public int hashCode() {
        return order.hashCode();
    }
}
