package com.telravia.mobile.presentation.main.orders.detail.status;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

/**
 * The recorded showEmpty (kind 0) or showLoading (kind 1) call of OrderStatusView$$State; the two
 * kinds have their own tags, so the latest call of each is kept.
 */
public final class OrderStatusView$$State$ShowEmptyCommand extends ViewCommand<OrderStatusView> {
    public final boolean value;
    public final int kind;

    public OrderStatusView$$State$ShowEmptyCommand(boolean value, int kind) {
        super(kind == 0 ? "showEmpty" : "showLoading", AddToEndSingleStrategy.class);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void apply(OrderStatusView view) {
        if (kind == 0) {
            view.showEmpty(value);
        } else {
            view.showLoading(value);
        }
    }
}
