package com.telravia.mobile.presentation.main.orders.detail.header;

import com.telravia.mobile.model.order.Order;

import java.util.Arrays;
import java.util.List;

/**
 * The status and status comment row. The order screen changes its order in place, so the row keeps
 * the status and comment as they were when the item was made, and two items are equal when they
 * show the same.
 */
public final class OrderHeaderAdapter$Item$Status {
    public final Order.Set1 order;
    private final List<Object> shown;

    public OrderHeaderAdapter$Item$Status(Order.Set1 order) {
        this.order = order;
        this.shown = Arrays.asList(order.getStatus(), order.getStatusComment());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHeaderAdapter$Item$Status && shown.equals(((OrderHeaderAdapter$Item$Status) other).shown);
    }

    @Override
    public int hashCode() {
        return shown.hashCode();
    }
}
