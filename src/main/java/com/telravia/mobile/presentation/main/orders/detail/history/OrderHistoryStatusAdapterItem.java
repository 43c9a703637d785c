/*
 * A history row for a status change. Two rows are equal when their ids match and their change data
 * are equal, and the data may be null.
 */
package com.telravia.mobile.presentation.main.orders.detail.history;

import com.telravia.mobile.model.order.history.OrderHistoryItemChangeStatus;

import java.util.Objects;

/**
 * The row of a status change in the order history ({@link OrderHistoryStatusViewBinder}): the old and
 * the new status.
 */
public final class OrderHistoryStatusAdapterItem implements IOrderHistoryAdapterItem {
    public final String id;
    public final OrderHistoryItemChangeStatus data;

    public OrderHistoryStatusAdapterItem(String id, OrderHistoryItemChangeStatus data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        // The id must not be null: equals calls id.equals, and hashCode calls id.hashCode.
        return other instanceof OrderHistoryStatusAdapterItem
                && id.equals(((OrderHistoryStatusAdapterItem) other).id)
                && Objects.equals(data, ((OrderHistoryStatusAdapterItem) other).data);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null data, so two rows with the same id and null data hash
        // alike, as equals requires.
        return 31 * id.hashCode() + Objects.hashCode(data);
    }
}
