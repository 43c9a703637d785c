/*
 * Records a range-picker call from the customer filter presenter so Moxy's view state can hand it
 * to the view. The constructor turns commandType into the command's tag and strategy through tagOf
 * and strategyOf, and apply switches on the same value to call the matching view method. Both
 * types use OneExecutionStateStrategy, which in Moxy delivers the command once to the attached
 * view and then drops it, so a reattached view does not reopen the picker.
 */
package com.telravia.mobile.presentation.main.customers.filter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs;

/**
 * The range pickers the customer filter opens, told apart by commandType: 0 pickRange, 1 pickCurrencyRange.
 */
public final class CustomerFilterView$$State$PickRangeCommand extends ViewCommand {
    /**
     * Handed to the view method unchanged; its contents are not checked here.
     */
    public final PickRangeArgs args;
    public final int commandType;

    public CustomerFilterView$$State$PickRangeCommand(PickRangeArgs args, int commandType) {
        // super must run first, so the static helpers derive tag and strategy; a commandType other
        // than 0 or 1 throws IllegalArgumentException here, before the command can be queued.
        super(tagOf(commandType), strategyOf(commandType));
        this.args = args;
        this.commandType = commandType;
    }

    private static String tagOf(int commandType) {
        switch (commandType) {
            case 0:
                return "pickRange";
            case 1:
                return "pickCurrencyRange";
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    /**
     * The two types share one strategy.
     */
    private static Class strategyOf(int commandType) {
        switch (commandType) {
            case 0:
                return OneExecutionStateStrategy.class;
            case 1:
                return OneExecutionStateStrategy.class;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // The cast assumes a CustomerFilterView; any other MvpView throws ClassCastException.
        CustomerFilterView view = (CustomerFilterView) mvpView;
        switch (commandType) {
            case 0:
                view.pickRange(args);
                return;
            case 1:
                view.pickCurrencyRange(args);
                return;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }
}
