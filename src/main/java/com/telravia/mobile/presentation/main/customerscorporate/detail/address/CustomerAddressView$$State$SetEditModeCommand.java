/*
 * Carries the address editor's setEditMode and showLoading calls through the Moxy view state. Each
 * instance pairs one flag with a commandType. The base ViewCommand files the command under the tag
 * and strategy that commandType selects, and apply later passes the flag to the matching view
 * method. Both kinds use AddToEndSingleStrategy, so the call stays in the view state and is
 * replayed to a view that attaches afterwards.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.address;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * The one-flag calls of the address editor, told apart by commandType: 0 setEditMode, 1 showLoading.
 */
public final class CustomerAddressView$$State$SetEditModeCommand extends ViewCommand {
    /**
     * Passed unchanged to whichever view method commandType selects.
     */
    public final boolean flag;
    public final int commandType;

    public CustomerAddressView$$State$SetEditModeCommand(boolean flag, int commandType) {
        // tagOf and strategyOf are static because super must run before any field is set. An
        // unknown commandType, such as 2, throws IllegalArgumentException here, so no command with
        // that value is ever built.
        super(tagOf(commandType), strategyOf(commandType));
        this.flag = flag;
        this.commandType = commandType;
    }

    private static String tagOf(int commandType) {
        switch (commandType) {
            case 0:
                return "setEditMode";
            case 1:
                return "showLoading";
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    private static Class strategyOf(int commandType) {
        switch (commandType) {
            case 0:
                return AddToEndSingleStrategy.class;
            case 1:
                return AddToEndSingleStrategy.class;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // This cast throws ClassCastException if the view is not a CustomerAddressView.
        CustomerAddressView view = (CustomerAddressView) mvpView;
        switch (commandType) {
            case 0:
                view.setEditMode(flag);
                return;
            case 1:
                view.showLoading(flag);
                return;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }
}
