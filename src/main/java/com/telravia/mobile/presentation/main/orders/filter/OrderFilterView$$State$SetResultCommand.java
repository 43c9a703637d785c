/*
 * Two one-shot calls that both carry an OrderFilter share this class. kind picks the tag and the
 * branch in apply, so the tag always matches the call that is replayed.
 */
package com.telravia.mobile.presentation.main.orders.filter;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.filter.OrderFilter;

/**
 * The recorded setResult (kind 0) or showStatuses (kind 1) call of OrderFilterView$$State.
 */
public final class OrderFilterView$$State$SetResultCommand extends ViewCommand<OrderFilterView> {
    private static final String[] TAGS = {"setResult", "showStatuses"};

    public final OrderFilter filter;
    public final int kind;

    public OrderFilterView$$State$SetResultCommand(OrderFilter filter, int kind) {
        // SkipStrategy stores nothing for views that attach later, so a reattached view is neither
        // handed the result again nor sent to the picker again. Any kind other than 0 or 1 fails
        // the TAGS lookup.
        super(TAGS[kind], SkipStrategy.class);
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public void apply(OrderFilterView view) {
        switch (kind) {
            case 0:
                view.setResult(filter);
                return;
            // Only kind 1 can reach here.
            default:
                view.showStatuses(filter);
                return;
        }
    }
}
