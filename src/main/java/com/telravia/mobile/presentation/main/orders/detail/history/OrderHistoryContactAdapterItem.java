package com.telravia.mobile.presentation.main.orders.detail.history;

import com.telravia.mobile.model.order.history.OrderHistoryItemChangeContact;

import java.util.Objects;

/**
 * The row of a contact person change in the order history ({@link OrderHistoryContactViewBinder}):
 * the old and the new contact, each a link to its customer.
 */
public final class OrderHistoryContactAdapterItem implements IOrderHistoryAdapterItem {
    public final String id;
    public final OrderHistoryItemChangeContact data;

    public OrderHistoryContactAdapterItem(String id, OrderHistoryItemChangeContact data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHistoryContactAdapterItem
                && id.equals(((OrderHistoryContactAdapterItem) other).id)
                && Objects.equals(data, ((OrderHistoryContactAdapterItem) other).data);
    }

    @Override
    public int hashCode() {
        return 31 * id.hashCode() + Objects.hashCode(data);
    }
}
