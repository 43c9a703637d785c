/*
 * Carries the company editor's showMain, setEditMode and showLoading calls through the Moxy view
 * state. One boolean flag and a commandType are kept. commandType chooses the tag, the strategy
 * and the view method, and apply passes the flag straight to that method.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.company;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * The one-flag calls of the company editor, told apart by commandType: 0 showMain, 1 setEditMode, 2 showLoading.
 */
public final class EditCompanyView$$State$ShowMainCommand extends ViewCommand {
    /**
     * Passed unchanged to showMain, setEditMode or showLoading.
     */
    public final boolean flag;
    public final int commandType;

    public EditCompanyView$$State$ShowMainCommand(boolean flag, int commandType) {
        // tagOf runs before super as a static helper. Any commandType outside 0 to 2 throws
        // IllegalArgumentException here, so apply's default branch is never reached.
        super(tagOf(commandType), strategyOf(commandType));
        this.flag = flag;
        this.commandType = commandType;
    }

    private static String tagOf(int commandType) {
        switch (commandType) {
            case 0:
                return "showMain";
            case 1:
                return "setEditMode";
            case 2:
                return "showLoading";
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    /**
     * All three kinds use AddToEndSingleStrategy, so the command stays in the view state and is
     * replayed to a view that attaches later.
     */
    private static Class strategyOf(int commandType) {
        switch (commandType) {
            case 0:
                return AddToEndSingleStrategy.class;
            case 1:
                return AddToEndSingleStrategy.class;
            case 2:
                return AddToEndSingleStrategy.class;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // This cast throws ClassCastException if the view is not an EditCompanyView.
        EditCompanyView view = (EditCompanyView) mvpView;
        switch (commandType) {
            case 0:
                view.showMain(flag);
                return;
            case 1:
                view.setEditMode(flag);
                return;
            case 2:
                view.showLoading(flag);
                return;
            default:
                throw new IllegalArgumentException("commandType " + commandType);
        }
    }
}
