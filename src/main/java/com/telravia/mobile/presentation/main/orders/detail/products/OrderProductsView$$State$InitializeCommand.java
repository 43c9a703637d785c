package com.telravia.mobile.presentation.main.orders.detail.products;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.telravia.mobile.model.order.Order;

/**
 * The recorded initialize call of OrderProductsView$$State; only the latest one is kept, so a view
 * that attaches later shows the order as it was last drawn.
 */
public final class OrderProductsView$$State$InitializeCommand extends ViewCommand<OrderProductsView> {
    public final Order.Set1 order;

    public OrderProductsView$$State$InitializeCommand(Order.Set1 order) {
        super("initialize", AddToEndSingleStrategy.class);
        this.order = order;
    }

    @Override
    public void apply(OrderProductsView view) {
        view.initialize(order);
    }
}
