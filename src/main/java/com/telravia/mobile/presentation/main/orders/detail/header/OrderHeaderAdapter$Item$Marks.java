package com.telravia.mobile.presentation.main.orders.detail.header;

import com.telravia.mobile.model.order.Order;

import java.util.Arrays;
import java.util.List;

/**
 * The customer marks row. The order screen changes its order's marks in place, so the row keeps
 * them as they were when the item was made, and two items are equal when they show the same.
 */
public final class OrderHeaderAdapter$Item$Marks {
    public final Order.Set1 order;
    private final List<Object> shown;

    public OrderHeaderAdapter$Item$Marks(Order.Set1 order) {
        this.order = order;
        this.shown = Arrays.asList(order.getExpired(), order.getCall(), order.getUnionCustomer());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHeaderAdapter$Item$Marks && shown.equals(((OrderHeaderAdapter$Item$Marks) other).shown);
    }

    @Override
    public int hashCode() {
        return shown.hashCode();
    }
}
