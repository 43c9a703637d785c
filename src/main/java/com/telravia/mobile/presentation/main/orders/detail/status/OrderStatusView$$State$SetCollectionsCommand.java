/*
 * Wraps one setCollections call so the view state can queue and replay it; apply passes the stored
 * group list and the per-group status lists back together, in the same order.
 */
package com.telravia.mobile.presentation.main.orders.detail.status;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.List;

/**
 * The recorded setCollections call of OrderStatusView$$State; only the latest one is kept.
 */
public final class OrderStatusView$$State$SetCollectionsCommand extends ViewCommand<OrderStatusView> {
    /**
     * Both lists are kept by reference, not copied, so any later change the caller makes to them
     * is what a replay delivers.
     */
    public final List collections;
    public final List statuses;

    public OrderStatusView$$State$SetCollectionsCommand(List collections, List statuses) {
        super("setCollections", AddToEndSingleStrategy.class);
        this.collections = collections;
        this.statuses = statuses;
    }

    @Override
    public void apply(OrderStatusView view) {
        view.setCollections(collections, statuses);
    }
}
