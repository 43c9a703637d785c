package com.telravia.mobile.presentation.main.orders.detail.header;

import com.telravia.mobile.model.order.Order;

/**
 * The customer marks row. Equal when they show an equal order.
 */
public final class OrderHeaderAdapter$Item$Marks {
    public final Order.Set1 order;

    public OrderHeaderAdapter$Item$Marks(Order.Set1 order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHeaderAdapter$Item$Marks && order.equals(((OrderHeaderAdapter$Item$Marks) other).order);
    }

    @Override
    public int hashCode() {
        return order.hashCode();
    }
}
