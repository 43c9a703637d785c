package com.telravia.mobile.presentation.main.orders.detail.history;

import com.telravia.mobile.model.order.history.OrderHistoryItemChangeCustomer;

import java.util.Objects;

/**
 * The row of a customer change in the order history ({@link OrderHistoryCustomerViewBinder}): the
 * old and the new customer, each a link to its customer or corporate customer.
 */
public final class OrderHistoryCustomerAdapterItem implements IOrderHistoryAdapterItem {
    public final String id;
    public final OrderHistoryItemChangeCustomer data;

    public OrderHistoryCustomerAdapterItem(String id, OrderHistoryItemChangeCustomer data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHistoryCustomerAdapterItem
                && id.equals(((OrderHistoryCustomerAdapterItem) other).id)
                && Objects.equals(data, ((OrderHistoryCustomerAdapterItem) other).data);
    }

    @Override
    public int hashCode() {
        return 31 * id.hashCode() + Objects.hashCode(data);
    }
}
