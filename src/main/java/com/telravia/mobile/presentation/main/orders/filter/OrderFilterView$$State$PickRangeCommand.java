/*
 * One class stands for three view calls. kind indexes both the tag handed to the base class and
 * the branch apply takes, so each replay calls the same method that was recorded, with the same
 * args.
 */
package com.telravia.mobile.presentation.main.orders.filter;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs;

/**
 * The recorded pickRange (kind 0), pickCurrencyRange (kind 1) or pickTimeRange (kind 2) call of
 * OrderFilterView$$State.
 */
public final class OrderFilterView$$State$PickRangeCommand extends ViewCommand<OrderFilterView> {
    private static final String[] TAGS = {"pickRange", "pickCurrencyRange", "pickTimeRange"};

    public final PickRangeArgs args;
    public final int kind;

    public OrderFilterView$$State$PickRangeCommand(PickRangeArgs args, int kind) {
        // SkipStrategy runs the command only on views attached now and keeps nothing for later
        // ones. A kind outside 0 to 2 fails this TAGS lookup.
        super(TAGS[kind], SkipStrategy.class);
        this.args = args;
        this.kind = kind;
    }

    @Override
    public void apply(OrderFilterView view) {
        switch (kind) {
            case 0:
                view.pickRange(args);
                return;
            case 1:
                view.pickCurrencyRange(args);
                return;
            // Only kind 2 can reach here, since the constructor has already rejected every other
            // value.
            default:
                view.pickTimeRange(args);
                return;
        }
    }
}
