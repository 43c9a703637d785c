/*
 * Keeps the count of one setCount call for replay. apply ignores kind and always calls setCount.
 */
package com.telravia.mobile.presentation.main.orders.filter;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

/**
 * The recorded setCount call of OrderFilterView$$State; kind is always 0 there.
 */
public final class OrderFilterView$$State$SetCountCommand extends ViewCommand<OrderFilterView> {
    public final int count;
    public final int kind;

    public OrderFilterView$$State$SetCountCommand(int count, int kind) {
        // Under this shared tag the view state drops any earlier count, so a view that attaches
        // later gets only the newest one.
        super("setCount", AddToEndSingleStrategy.class);
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void apply(OrderFilterView view) {
        view.setCount(count);
    }
}
