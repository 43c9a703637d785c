/*
 * Wraps the order for the creation time row. Its equals and hashCode both go by the order's own
 * equality, so the binder sees changed contents only when the orders differ.
 */
package com.telravia.mobile.presentation.main.orders.detail.header;

import com.telravia.mobile.model.order.Order;

/**
 * The creation time row. Equal when they show an equal order.
 */
public final class OrderHeaderAdapter$Item$CreatedAt {
    public final Order.Set1 order;

    public OrderHeaderAdapter$Item$CreatedAt(Order.Set1 order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHeaderAdapter$Item$CreatedAt && order.equals(((OrderHeaderAdapter$Item$CreatedAt) other).order);
    }

    @Override
    public int hashCode() {
        return order.hashCode();
    }
}
