package com.telravia.mobile.presentation.main.orders.detail.header;

import com.telravia.mobile.model.order.Order;

/**
 * The order's last chat row. Equal when they show an equal order.
 */
public final class OrderHeaderAdapter$Item$LastDialog {
    public final Order.Set1 order;

    public OrderHeaderAdapter$Item$LastDialog(Order.Set1 order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHeaderAdapter$Item$LastDialog && order.equals(((OrderHeaderAdapter$Item$LastDialog) other).order);
    }

    @Override
    public int hashCode() {
        return order.hashCode();
    }
}
